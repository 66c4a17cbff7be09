/*
 * Converts an HTML string into Android Spanned text and holds the settings the conversion uses:
 * option flags, a factory for link spans, an optional image getter and tag handler, and the paint
 * used for measuring. Settings come from a constructor or from the chained setters, each of which
 * returns the same instance. toSpanned builds a new TagSoup parser bound to a shared HTML schema,
 * passes it with every setting to HtmlToSpannedConverter and returns that converter's result.
 * Settings are read at each toSpanned call, so changing them affects only later conversions.
 */
package nl.elmeno.html;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

@SuppressWarnings({"deprecation", "unused"})
public class Html {
    // Compact 0x3f equals the OR of the six separator bits 0x01 through 0x20 below, so it sets all
    // of them at once; the CSS colour option sits apart at 0x100.
    public static final int FROM_HTML_MODE_LEGACY = 0x00000000;
    public static final int FROM_HTML_OPTION_USE_CSS_COLORS = 0x00000100;
    public static final int FROM_HTML_MODE_COMPACT = 0x0000003f;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH = 0x00000001;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_HEADING = 0x00000002;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM = 0x00000004;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_LIST = 0x00000008;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_DIV = 0x00000010;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE = 0x00000020;

    private int flags = 0;
    // The default factory wraps each href in a plain URLSpan; the five-argument constructor
    // replaces it with whatever it is given, null included.
    private URLSpanFactory urlSpanFactory = new URLSpanFactory() {
        @Override
        public URLSpan forUrl(String href) {
            return new URLSpan(href);
        }
    };
    private ImageGetter imageGetter = null;
    private TagHandler tagHandler = null;
    // Has no default; it is handed to the converter, which can pass it on to the tag handler.
    private TextPaint textPaint;

    @SuppressWarnings("unused")
    public Html(int flags, ImageGetter imageGetter, TagHandler tagHandler, URLSpanFactory urlSpanFactory, TextPaint textPaint) {
        this.flags = flags;
        this.imageGetter = imageGetter;
        this.tagHandler = tagHandler;
        this.urlSpanFactory = urlSpanFactory;
        this.textPaint = textPaint;
    }

    // Leaves flags at legacy 0, keeps the default URLSpan factory and sets no image getter or tag
    // handler.
    @SuppressWarnings("WeakerAccess")
    public Html(TextPaint textPaint) {
        this.textPaint = textPaint;
    }

    // Setters return this so calls can be chained, e.g. new
    // Html(paint).flags(FROM_HTML_MODE_COMPACT).toSpanned(html).
    public Html flags(int flags) {
        this.flags = flags;
        return this;
    }

    @SuppressWarnings("unused")
    public Html urlSpanFactory(URLSpanFactory urlSpanFactory) {
        this.urlSpanFactory = urlSpanFactory;
        return this;
    }

    @SuppressWarnings("unused")
    public Html imageGetter(ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    @SuppressWarnings("unused")
    public Html tagHandler(TagHandler tagHandler) {
        this.tagHandler = tagHandler;
        return this;
    }

    @SuppressWarnings("unused")
    public Html textPaint(TextPaint paint) {
        this.textPaint = paint;
        return this;
    }

    @SuppressWarnings("unused")
    public interface ImageGetter {
        Drawable getDrawable(String source);
    }

    @SuppressWarnings("unused")
    public interface TagHandler {
        /**
         * Receives whether the tag opens or closes, its name, the text built so far, the reader
         * and the paint.
         */
        boolean handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader, TextPaint textPaint);
    }

    public interface URLSpanFactory {
        URLSpan forUrl(String href);
    }

    // Holder class, so the HTMLSchema is built once, on the first toSpanned call, and reused by
    // every later parser.
    private static class HtmlParser {
        private static final HTMLSchema schema = new HTMLSchema();
    }

    public Spanned toSpanned(String source) {
        // A fresh parser per call, so conversions do not share parser state.
        Parser parser = new Parser();
        try {
            // The schema property is one TagSoup's own Parser defines, so the checked SAX
            // exceptions are rethrown unchecked rather than declared.
            parser.setProperty(Parser.schemaProperty, HtmlParser.schema);
        } catch (SAXNotRecognizedException e) {
            // Should not happen.
            throw new RuntimeException(e);
        } catch (SAXNotSupportedException e) {
            // Should not happen.
            throw new RuntimeException(e);
        }

        HtmlToSpannedConverter converter =
            new HtmlToSpannedConverter(source, imageGetter, tagHandler, urlSpanFactory, textPaint, parser, flags);

        return converter.convert();
    }
}
