// Stand-in for the Notificare SDK's pass helpers: colours, barcode shape, expiry and field formatting.
package re.notifica.passbook;

import android.graphics.Color;
import android.view.View;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import re.notifica.util.ISODateFormatter;

public class PassbookUtils {

    private static final Pattern RGB = Pattern.compile("rgba?\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+).*\\)");

    /**
     * Reads a pass colour, "rgb(r, g, b)" or "#rrggbb"; anything else is black.
     */
    public static int getPassbookColor(String color) {
        Matcher m = RGB.matcher(color.trim());
        if (m.matches()) {
            return Color.rgb(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    public static void handleBackgroundColor(Passbook pass, View view) {
        if (pass.getBackgroundColor() != null) {
            view.setBackgroundColor(getPassbookColor(pass.getBackgroundColor()));
        }
    }

    /**
     * QR and Aztec codes are square; the others (PDF417, Code 128) are wide.
     */
    public static boolean isSquareBarcode(Passbook pass) {
        if (pass.getBarcodes() == null || pass.getBarcodes().isEmpty()) {
            return false;
        }
        PassbookBarcode.Format format = pass.getBarcodes().get(0).getFormat();
        return format == PassbookBarcode.Format.PKBarcodeFormatQR || format == PassbookBarcode.Format.PKBarcodeFormatAztec;
    }

    /**
     * A voided pass is expired, and so is one whose expiration date has passed.
     */
    public static boolean isExpiredPass(Passbook pass) {
        if (pass.isVoided()) {
            return true;
        }
        String expiration = pass.getExpirationDate();
        if (expiration == null || expiration.isEmpty()) {
            return false;
        }
        try {
            return ISODateFormatter.parse(expiration).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Shows the date and/or time part of the value in the field's styles. With ignoresTimeZone the
     * time is shown in the offset written in the value, else in the device's time zone.
     */
    public static String formatDate(PassbookField field) throws ParseException {
        Date date = ISODateFormatter.parse(field.getValue());
        int dateStyle = toDateFormatStyle(field.getDateStyle());
        int timeStyle = toDateFormatStyle(field.getTimeStyle());
        DateFormat format;
        if (dateStyle < 0 && timeStyle < 0) {
            return field.getValue();
        } else if (timeStyle < 0) {
            format = DateFormat.getDateInstance(dateStyle);
        } else if (dateStyle < 0) {
            format = DateFormat.getTimeInstance(timeStyle);
        } else {
            format = DateFormat.getDateTimeInstance(dateStyle, timeStyle);
        }
        String value = field.getValue();
        if (field.isIgnoresTimeZone() && !value.endsWith("Z")) {
            format.setTimeZone(TimeZone.getTimeZone("GMT" + value.substring(23)));
        }
        return format.format(date);
    }

    private static int toDateFormatStyle(PassbookField.DateStyle style) {
        if (style == null) {
            return -1;
        }
        switch (style) {
            case PKDateStyleShort:
                return DateFormat.SHORT;
            case PKDateStyleMedium:
                return DateFormat.MEDIUM;
            case PKDateStyleLong:
                return DateFormat.LONG;
            case PKDateStyleFull:
                return DateFormat.FULL;
            default:
                return -1;
        }
    }

    public static String formatCurrency(PassbookField field) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(field.getCurrencyCode()));
        return format.format(Double.parseDouble(field.getValue()));
    }

    public static String formatNumber(PassbookField field) {
        double value = Double.parseDouble(field.getValue());
        switch (field.getNumberStyle()) {
            case PKNumberStylePercent:
                return NumberFormat.getPercentInstance().format(value);
            case PKNumberStyleScientific:
                return new DecimalFormat("0.###E0").format(value);
            case PKNumberStyleSpellOut:
                return new android.icu.text.RuleBasedNumberFormat(Locale.getDefault(), android.icu.text.RuleBasedNumberFormat.SPELLOUT).format(value);
            default:
                return NumberFormat.getNumberInstance().format(value);
        }
    }
}
