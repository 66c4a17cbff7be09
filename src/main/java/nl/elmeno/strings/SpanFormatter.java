/*
 * Formats text in the manner of String.format while keeping Spanned arguments for %s as they are,
 * by editing a builder in place. Each pass finds the next format sequence from cursor i, replaces
 * it with its formatted value, and moves i past the inserted text, so that text is never scanned
 * again.
 */
package nl.elmeno.strings;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SpanFormatter {
    /**
     * Group 1 is an explicit index such as "2$", a "<" or empty; group 2 holds flags, width and
     * precision; group 3 is the conversion, two letters for t or T.
     */
    public static final Pattern FORMAT_SEQUENCE = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    private SpanFormatter() {}

    /**
     * Android doesn't understand Spannables when formatting strings.
     * Formats the given sequence, inserting Spanned arguments for %s as they are.
     */
    static SpannedString format(Locale locale, CharSequence format, Object... args) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(format);
        int i = 0;
        // Starts at -1 so the first implicit specifier pre-increments to index 0, and "<" reuses
        // the last one used.
        int argAux = -1;
        while (i < ssb.length()) {
            // A new matcher is made on each pass because the replace below changes the builder's
            // content.
            Matcher m = FORMAT_SEQUENCE.matcher(ssb);
            if (!m.find(i)) {
                break;
            }
            int start = m.start();
            int end = m.end();
            String argIndex = m.group(1);
            String flags = m.group(2);
            String fmtType = m.group(3);
            CharSequence replacement = "%";

            if (!fmtType.equals("%")) {
                if (fmtType.equals("n")) {
                    replacement = "\n";
                } else {
                    int index;
                    if (argIndex.equals("")) {
                        index = ++argAux;
                    } else if (argIndex.equals("<")) {
                        index = argAux;
                    } else {
                        // For "2$", "2" is parsed and 1 subtracted, giving zero-based index 1.
                        index = Integer.parseInt(argIndex.substring(0, argIndex.length() - 1)) - 1;
                    }
                    Object arg = args[index];
                    if (fmtType.equals("s") && arg instanceof Spanned) {
                        replacement = (Spanned) arg;
                    } else {
                        replacement = String.format(locale, "%" + flags + fmtType, arg);
                    }
                }
            }
            ssb.replace(start, end, replacement);
            // For "%s" at start 3 replaced by "abc", scanning resumes at 6.
            i = start + replacement.length();
        }
        return new SpannedString(ssb);
    }
}
