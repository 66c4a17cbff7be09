/*
 * Checks what Html turns markup into: the plain text it produces and the spans it sets on that
 * text. The cases are inline tags, lists, headings and paragraphs, a custom tag handler and an
 * image without a getter. Each test builds an Html on one TextPaint and reads the result with only
 * and range.
 */
package nl.elmeno.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlTest {
    private final TextPaint paint = new TextPaint();

    /**
     * Asserts that exactly one span of the kind overlaps start to end and returns it, so a test
     * fails on a missing or a duplicated span.
     */
    private static <T> T only(Spanned text, int start, int end, Class<T> kind) {
        T[] spans = text.getSpans(start, end, kind);
        assertEquals(1, spans.length);
        return spans[0];
    }

    /**
     * The text between a span's start and end, to check which characters it covers.
     */
    private static String range(Spanned text, Object span) {
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void inlineTagsBecomeStyleAndLinkSpans() {
        Spanned text = new Html(paint)
            .urlSpanFactory(href -> new URLSpan(href + "?app"))
            .toSpanned("<b>bold</b>  <i>it</i>\n<a href=\"https://x.nl\">link</a>");

        // The two spaces and the newline each collapse to one space, giving bold at 0 to 4, it at
        // 5 to 7 and link at 8 to 12.
        assertEquals("bold it link", text.toString());
        assertEquals("bold", range(text, only(text, 0, 4, StyleSpan.class)));
        assertEquals(Typeface.ITALIC, only(text, 5, 7, StyleSpan.class).getStyle());
        URLSpan link = only(text, 8, 12, URLSpan.class);
        // The query added by the factory shows that the span set on the link is the factory's,
        // built from the href.
        assertEquals("https://x.nl?app", link.getURL());
        assertEquals("link", range(text, link));
    }

    @Test
    public void listsAreNumberedPerNestingAndIndented() {
        Spanned text = new Html(paint).flags(13).toSpanned(
            "<ol><li>one</li><li>two<ol><li>sub</li></ol></li></ol>"
                + "<ul><li>dot</li></ul><ol type=\"I\" start=\"4\"><li>four</li></ol>");

        assertEquals("  1. one\n  2. two\n  a. sub\n   \u2022  dot\n  IV. four\n", text.toString());
        // One margin span and one first-line span per item, five items in all.
        assertEquals(5, text.getSpans(0, text.length(), LiLeadingMarginSpan.class).length);
        assertEquals(5, text.getSpans(0, text.length(), LiFirstLineOffset.class).length);
        // the nested item carries its own margin and that of the item around it
        int sub = text.toString().indexOf("sub");
        // A zero-width query at the nested item finds both margins.
        assertEquals(2, text.getSpans(sub, sub, LiLeadingMarginSpan.class).length);
    }

    @Test
    public void headingsAndParagraphsAreSeparatedByTheFlags() {
        String html = "<h1>Title</h1><p>a</p><p>b</p>";

        Spanned legacy = new Html(paint).toSpanned(html);
        // Without flags, each block ends in a blank line.
        assertEquals("Title\n\na\n\nb\n\n", legacy.toString());
        // The heading is scaled by 1.5 and made bold over its five characters.
        assertEquals(1.5f, only(legacy, 0, 5, RelativeSizeSpan.class).getSizeChange(), 0f);
        assertEquals(Typeface.BOLD, only(legacy, 0, 5, StyleSpan.class).getStyle());

        // FROM_HTML_MODE_COMPACT separates the blocks with a single newline.
        assertEquals("Title\na\nb\n", new Html(paint).flags(Html.FROM_HTML_MODE_COMPACT).toSpanned(html).toString());
    }

    @Test
    public void tagHandlerGoesFirstAndGetsThePaint() {
        Html.TagHandler handler = (opening, tag, output, reader, textPaint) -> {
            assertSame(paint, textPaint);
            if (tag.equals("x") && !opening) {
                output.append('!');
            }
            // Returning true takes the tag over, so b gets no StyleSpan and x appends ! at its
            // close.
            return tag.equals("b") || tag.equals("x");
        };

        Spanned text = new Html(paint).tagHandler(handler).toSpanned("<b>b</b><x>y</x>");

        assertEquals("by!", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), StyleSpan.class).length);
    }

    @Test
    public void imageWithoutGetterShowsTheUnknownImage() {
        Spanned text = new Html(paint).toSpanned("<img src=\"a.png\">");

        ImageSpan image = only(text, 0, 1, ImageSpan.class);
        assertEquals("a.png", image.getSource());
        // With no image getter the span still has a drawable, and its source keeps the src value.
        assertNotNull(image.getDrawable());
    }
}
