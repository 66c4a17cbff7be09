/*
 * Formats dates as day-month-year with dashes and no leading zeros, using one shared Dutch-locale
 * formatter.
 */
package nl.valsaro.ceo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static SimpleDateFormat format = new SimpleDateFormat("d-M-yyyy", new Locale("nl", "NL"));

    public static String showDate(Date date) {
        return format.format(date);
    }
}
