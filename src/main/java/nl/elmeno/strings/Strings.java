package nl.elmeno.strings;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * A collection of static Strings (or similar) helper methods to make those otherwise cumbersome actions easier.
 */
public final class Strings {

    private Strings() {}

    public static String firstNonEmpty(String... inputs) {

        for (String input : inputs) {
            if (notEmpty(input)) {
                return input;
            }
        }

        // Returns "" rather than null when every input is null or empty, and also when none are
        // given.
        return "";
    }

    public static boolean notEmpty(CharSequence input) {
        return !isEmpty(input);
    }

    public static boolean isEmpty(CharSequence input) {
        return input == null || input.length() < 1;
    }

    public static boolean notEqual(String input, String other) {
        return !isEqual(input, other);
    }

    /**
     * Check if the provides Strings are equal to eachother, or both are null.
     */
    public static boolean isEqual(String input, String other) {
        if (input == null && other == null) {
            return true;
        }

        if (input == null || other == null) {
            return false;
        }

        return input.equals(other);
    }

    public static boolean notEqualIgnoreCase(String input, String other) {
        return !isEqualIgnoreCase(input, other);
    }

    /**
     * Check if the provides Strings are equal to eachother, or both are null, ignoring the case of the String.
     */
    public static boolean isEqualIgnoreCase(String input, String other) {
        if (input == null && other == null) {
            return true;
        }

        if (input == null || other == null) {
            return false;
        }

        return input.equalsIgnoreCase(other);
    }

    public static String formatWithoutNewlines(CharSequence input) {

        if (isEmpty(input)) {
            // Null stays null while an empty input becomes "", so callers can still tell the two
            // apart.
            return input == null ? null : "";
        }

        // Only '\n' is replaced; '\r' and tabs are left as they are.
        return input.toString().replaceAll("\n", " ");
    }

    public static String formatWithNewLines(CharSequence input) {

        if (isEmpty(input)) {
            return input == null ? null : "";
        }

        // Every whitespace character, spaces included, becomes its own newline, so "a b" gives
        // "a\nb".
        return input.toString().replaceAll("\\s", "\n");
    }

    public static String getString(WeakReference<Context> context, int id) {
        // A cleared reference falls through to the Context overload, whose null check returns "".
        return context == null || id == 0 ? "" : getString(context.get(), id);
    }

    public static String getString(Context context, int id) {
        // Resource id 0 is treated as no string and returns "" without asking the Context.
        return context == null || id == 0 ? "" : context.getString(id);
    }

    public static SpannedString formatWithColor(String string, String data, int color) {

        SpannableString coloredValue = new android.text.SpannableString(data);
        // The span covers the whole value and does not grow when text is inserted at its end.
        coloredValue.setSpan(new ForegroundColorSpan(color), 0, data.length(), android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // ENGLISH keeps number formatting independent of the device locale; the colored value is
        // inserted through %s so the span survives.
        return format(Locale.ENGLISH, string, coloredValue);
    }

    /**
     * Similar to {@link String#format(String, Object...)} except that a String like style is supported so it supports formatting Spanned items
     */
    public static SpannedString format(Locale locale, CharSequence source, Object... vars) {
        return SpanFormatter.format(locale, source, vars);
    }

    public static String capitalize(CharSequence source) {

        if (Strings.isEmpty(source)) {
            return "";
        }

        String sourceString = source.toString();

        if (source.length() == 1) {
            return sourceString.toUpperCase(Locale.ENGLISH);
        } else {
            // Only the first char is uppercased; the rest keep their case.
            return sourceString.substring(0, 1).toUpperCase(Locale.ENGLISH) + sourceString.substring(1);
        }
    }

    /**
     * Similar to {@link String#format(String, Object...)} except that a String like style is supported so it supports formatting Spanned items
     */
    public static SpannedString format(CharSequence source, Object... vars) {
        return SpanFormatter.format(Locale.getDefault(), source, vars);
    }

    /**
     * Create a SpannableString from a text and markup text, where the markup text has to be part of the complete text.
     * For easy of use and readability: If the style text is empty, then the text becomes a simple SpannableString, if the generated String is empty, then the result will be an empty SpannableString
     */
    public static SpannableString addMarkup(Context context, int text, int markupText, Object... what) {

        if (context == null || text == 0) {
            return new android.text.SpannableString("");
        }

        if (markupText == 0) {
            return new android.text.SpannableString(context.getString(text));
        }

        String data = context.getString(text);
        String markup = context.getString(markupText);

        // Both resources are looked up only after the zero-id and null checks above.
        return addMarkup(data, markup, what);
    }

    public static SpannableString addMarkup(String data, String markup, Object... what) {

        if (data == null) {
            return new android.text.SpannableString("");
        }

        if (markup == null || what == null || what.length == 0) {
            return new android.text.SpannableString(data);
        }

        SpannableString summary = new android.text.SpannableString(data);

        // Only the first occurrence of the markup is styled.
        int charStart = data.indexOf(markup);

        if (charStart < 0) {
            return summary;
        }

        // Every span covers the same range; a single span object can only be attached once, so
        // reusing one here keeps only the last setSpan.
        for (Object span : what) {
            summary.setSpan(span, charStart, charStart + markup.length(), android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return summary;
    }


    /**
     * Return the 'data' if it is not null, or an empty String if it is.
     */
    public static CharSequence emptyIfNull(CharSequence data) {
        return data == null ? "" : data;
    }
}
