/*
 * Converts between Date and ISO 8601 text with milliseconds, adjusting the offset between the
 * colon form and the form SimpleDateFormat's Z pattern reads.
 */
package re.notifica.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ISODateFormatter {

    private static String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public static Date parse(String dateString) throws ParseException {
        if (dateString.length() < 24) {
            throw new ParseException("invalid date format", 0);
        }

        // turn the offset into a form without colon
        dateString = dateString.replace("Z", "+00:00");
        // Drops the character at index 26, the colon of an offset starting at index 23: "+01:00"
        // becomes "+0100", and a trailing "Z" first becomes "+00:00", then "+0000".
        dateString = dateString.substring(0, 26) + dateString.substring(27);

        // set locale
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.US);

        return format.parse(dateString);
    }

    public static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // In UTC the pattern ends in "+0000"; the first 23 characters stop after the milliseconds,
        // and "Z" replaces the offset.
        return format.format(date).substring(0, 23) + "Z";
    }
}
