/*
 * Checks the Strings helpers: null and empty handling in the plain ones, and string lookup that
 * gives empty for a missing context or id. It also checks formatting that keeps the spans of
 * Spanned arguments or colours one argument, and markup applied to the first match of a substring.
 */
package nl.elmeno.strings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringsTest {

    @Test
    public void plainHelpersTreatNullAndEmptyAlike() {
        assertEquals("x", Strings.firstNonEmpty(null, "", "x", "y"));
        // When no value is non-empty, the result is empty rather than null.
        assertEquals("", Strings.firstNonEmpty(null, ""));
        assertTrue(Strings.isEqual(null, null));
        assertFalse(Strings.isEqual(null, "a"));
        assertTrue(Strings.isEqualIgnoreCase("aB", "Ab"));
        assertNull(Strings.formatWithoutNewlines(null));
        assertEquals("a b", Strings.formatWithoutNewlines("a\nb"));
        // Spaces and tabs both become newlines.
        assertEquals("a\nb\nc", Strings.formatWithNewLines("a b\tc"));
        assertEquals("AbC", Strings.capitalize("abC"));
        assertEquals("", Strings.capitalize(null));
    }

    @Test
    public void getStringGivesEmptyForMissingContextOrId() {
        Context context = RuntimeEnvironment.getApplication();
        // An id of 0 gives empty even with a real context.
        assertEquals("", Strings.getString(context, 0));
        assertEquals("", Strings.getString((Context) null, android.R.string.ok));
        // A weak reference whose context is gone is treated like a null context.
        assertEquals("", Strings.getString(new WeakReference<Context>(null), android.R.string.ok));
        assertEquals(context.getString(android.R.string.ok), Strings.getString(new WeakReference<>(context), android.R.string.ok));
    }

    @Test
    public void formatKeepsSpansOfSpannedArgumentsAndFormatsTheRest() {
        SpannableString bold = new SpannableString("bold");
        bold.setSpan(new StyleSpan(1), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // %2$s takes bold, and %.1f still takes the first argument, since explicit indices do not
        // advance the ordinary ones; %<.3f reuses 1.25.
        SpannedString result = Strings.format(Locale.ENGLISH, "%2$s %.1f %<.3f%% %n", 1.25, bold);

        // 1.25 rounds half-up to 1.3, and the bold text lands at 0 to 4.
        assertEquals("bold 1.3 1.250% \n", result.toString());
        StyleSpan span = result.getSpans(0, result.length(), StyleSpan.class)[0];
        assertArrayEquals(new int[]{0, 4}, new int[]{result.getSpanStart(span), result.getSpanEnd(span)});

        SpannedString colored = Strings.formatWithColor("%s credits", "12", Color.RED);
        ForegroundColorSpan color = colored.getSpans(0, colored.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, color.getForegroundColor());
        // Only the argument is coloured, not the text around it.
        assertEquals("12", colored.subSequence(colored.getSpanStart(color), colored.getSpanEnd(color)).toString());
    }

    @Test
    public void addMarkupStylesOnlyTheFirstOccurrence() {
        // Of the two a's, only the first, at 0 to 1, gets the span.
        SpannableString marked = Strings.addMarkup("a b a", "a", new StyleSpan(1));
        StyleSpan span = marked.getSpans(0, marked.length(), StyleSpan.class)[0];
        assertEquals(0, marked.getSpanStart(span));
        assertEquals(1, marked.getSpanEnd(span));

        // With no match, the text carries no spans at all.
        assertEquals(0, Strings.addMarkup("a b", "c", new StyleSpan(1)).getSpans(0, 3, Object.class).length);
        assertEquals("", Strings.addMarkup((String) null, "a").toString());
        // A resource id of 0 gives empty text.
        assertEquals("", Strings.addMarkup(RuntimeEnvironment.getApplication(), 0, 0).toString());
    }
}
