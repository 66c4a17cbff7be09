/*
 * Builds a SpannableStringBuilder as a SAX ContentHandler while an XMLReader parses the source.
 * startElement and endElement pass each local name to handleStartTag or handleEndTag. A start tag
 * leaves a zero-width marker object at the current end of the text. The matching end tag swaps
 * that marker for real style spans that cover everything appended since. characters appends text
 * with runs of whitespace collapsed, block elements pad the text with one or two newlines
 * according to the separator flags, and convert finally trims and reflags every paragraph span.
 */
package nl.elmeno.html;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ParagraphStyle;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Converts HTML to spans in the manner of android.text.Html, with numbered and nested lists
 * (ListState), the separator flags of Html, a URLSpanFactory for links and a TagHandler that is
 * asked first for every tag: when it returns true the tag is not handled here.
 */
class HtmlToSpannedConverter implements ContentHandler {
    /**
     * Indexed by headingLevel: h1 gives index 0 and 1.5f, h2 gives 1.4f, and h6 gives 1f, so h6 is
     * only bolded.
     */
    private static final float[] HEADING_SIZES = {1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f};

    /**
     * A property matches only at the start of the style string or after whitespace, so "color" is
     * not found inside "background-color". The value capture backs off to a word boundary, so
     * "color: #336699;" yields "#336699" without the semicolon.
     */
    private static final Pattern TEXT_ALIGN = Pattern.compile("(?:\\s+|\\A)text-align\\s*:\\s*(\\S*)\\b");
    private static final Pattern FOREGROUND_COLOR = Pattern.compile("(?:\\s+|\\A)color\\s*:\\s*(\\S*)\\b");
    private static final Pattern BACKGROUND_COLOR = Pattern.compile("(?:\\s+|\\A)background(?:-color)?\\s*:\\s*(\\S*)\\b");
    private static final Pattern TEXT_DECORATION = Pattern.compile("(?:\\s+|\\A)text-decoration\\s*:\\s*(\\S*)\\b");

    // CSS names whose values differ from the HTML ones; used with FROM_HTML_OPTION_USE_CSS_COLORS.
    private static final Map<String, Integer> CSS_COLORS = new HashMap<>();

    static {
        CSS_COLORS.put("darkgray", 0xFFA9A9A9);
        CSS_COLORS.put("gray", 0xFF808080);
        CSS_COLORS.put("lightgray", 0xFFD3D3D3);
        CSS_COLORS.put("darkgrey", 0xFFA9A9A9);
        CSS_COLORS.put("grey", 0xFF808080);
        CSS_COLORS.put("lightgrey", 0xFFD3D3D3);
        CSS_COLORS.put("green", 0xFF008000);
    }

    private final String source;
    private final XMLReader reader;
    /**
     * This is both the output and the place where unfinished tags live as marker spans until their
     * end tag.
     */
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private final Html.ImageGetter imageGetter;
    private final Html.TagHandler tagHandler;
    private final Html.URLSpanFactory urlSpanFactory;
    private final TextPaint textPaint;
    private final int flags;
    /**
     * Tracks ul/ol nesting across tags; li start and end consult it for prefixes and margins.
     */
    private final ListState listState = new ListState();

    HtmlToSpannedConverter(String source, Html.ImageGetter imageGetter, Html.TagHandler tagHandler,
                           Html.URLSpanFactory urlSpanFactory, TextPaint textPaint, XMLReader parser, int flags) {
        this.source = source;
        this.imageGetter = imageGetter;
        this.tagHandler = tagHandler;
        this.urlSpanFactory = urlSpanFactory;
        this.textPaint = textPaint;
        this.reader = parser;
        this.flags = flags;
    }

    Spanned convert() {
        // The handler must be registered before parse, or no callback reaches this object.
        reader.setContentHandler(this);
        try {
            reader.parse(new InputSource(new StringReader(source)));
        } catch (IOException | SAXException e) {
            // Parse failures surface unchecked, so convert never returns a partial result.
            throw new RuntimeException(e);
        }

        // Paragraph spans get their final range and flag: a blank last line is left out.
        for (Object span : text.getSpans(0, text.length(), ParagraphStyle.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // For example, a span ending in "text\n\n" is pulled back by one, so it stops after
            // the first newline and does not cover the blank line.
            if (end - 2 >= 0 && text.charAt(end - 1) == '\n' && text.charAt(end - 2) == '\n') {
                end--;
            }
            // A span trimmed to nothing is dropped rather than set with zero width.
            if (end == start) {
                text.removeSpan(span);
            } else {
                // Android requires SPAN_PARAGRAPH ends to fall on paragraph boundaries or the text
                // end; the newline padding of block elements provides these.
                text.setSpan(span, start, end, Spannable.SPAN_PARAGRAPH);
            }
        }
        return text;
    }

    /**
     * A tag that matches no branch is skipped, although its text content is still appended by
     * characters.
     */
    private void handleStartTag(String tag, Attributes attributes) {
        // When the custom handler claims a tag, nothing below runs for it, including the newline
        // that br would add.
        if (tagHandler != null && tagHandler.handleTag(true, tag, text, reader, textPaint)) {
            return;
        }
        if (tag.equalsIgnoreCase("br")) {
            // TagSoup closes every <br>; the line break is added on the closing tag.
        } else if (tag.equalsIgnoreCase("p")) {
            startBlockElement(attributes, margin(Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
            startCssStyle(attributes);
        } else if (tag.equalsIgnoreCase("ul")) {
            startBlockElement(attributes, margin(Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
            listState.startUl();
        } else if (tag.equalsIgnoreCase("ol")) {
            startBlockElement(attributes, margin(Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST));
            listState.startOl(attributes);
        } else if (tag.equalsIgnoreCase("li")) {
            startBlockElement(attributes, margin(Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
            // The prefix from ListState waits in the marker until endLi, when the item's text is
            // complete.
            start(new ListItem(listState.startLi()));
            startCssStyle(attributes);
        } else if (tag.equalsIgnoreCase("div")) {
            startBlockElement(attributes, margin(Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV));
        } else if (tag.equalsIgnoreCase("span")) {
            startCssStyle(attributes);
        } else if (tag.equalsIgnoreCase("strong") || tag.equalsIgnoreCase("b")) {
            start(new Bold());
        } else if (tag.equalsIgnoreCase("em") || tag.equalsIgnoreCase("cite")
            || tag.equalsIgnoreCase("dfn") || tag.equalsIgnoreCase("i")) {
            start(new Italic());
        } else if (tag.equalsIgnoreCase("big")) {
            start(new Big());
        } else if (tag.equalsIgnoreCase("small")) {
            start(new Small());
        } else if (tag.equalsIgnoreCase("font")) {
            startFont(attributes);
        } else if (tag.equalsIgnoreCase("blockquote")) {
            startBlockElement(attributes, margin(Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));
            start(new Blockquote());
        } else if (tag.equalsIgnoreCase("tt")) {
            start(new Monospace());
        } else if (tag.equalsIgnoreCase("a")) {
            // The href may be null; the end tag drops such a marker without creating a link.
            start(new Href(attributes.getValue("", "href")));
        } else if (tag.equalsIgnoreCase("u")) {
            start(new Underline());
        } else if (tag.equalsIgnoreCase("del") || tag.equalsIgnoreCase("s") || tag.equalsIgnoreCase("strike")) {
            start(new Strikethrough());
        } else if (tag.equalsIgnoreCase("sup")) {
            start(new Super());
        } else if (tag.equalsIgnoreCase("sub")) {
            start(new Sub());
        } else if (headingLevel(tag) >= 0) {
            startBlockElement(attributes, margin(Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING));
            start(new Heading(headingLevel(tag)));
        } else if (tag.equalsIgnoreCase("img")) {
            startImg(attributes);
        }
    }

    private void handleEndTag(String tag) {
        if (tagHandler != null && tagHandler.handleTag(false, tag, text, reader, textPaint)) {
            return;
        }
        if (tag.equalsIgnoreCase("br")) {
            // This always adds exactly one newline, whatever precedes it, unlike block ends, which
            // only top up to a minimum.
            text.append('\n');
        } else if (tag.equalsIgnoreCase("p")) {
            // CSS spans close before the padding is added, so colours and strikethrough stop short
            // of the trailing newlines.
            endCssStyle();
            endBlockElement();
        } else if (tag.equalsIgnoreCase("ul")) {
            // The list state closes first, then the block's newline padding and alignment are
            // applied.
            listState.endUl();
            endBlockElement();
        } else if (tag.equalsIgnoreCase("ol")) {
            listState.endOl();
            endBlockElement();
        } else if (tag.equalsIgnoreCase("li")) {
            endLi();
        } else if (tag.equalsIgnoreCase("div")) {
            endBlockElement();
        } else if (tag.equalsIgnoreCase("span")) {
            endCssStyle();
        } else if (tag.equalsIgnoreCase("strong") || tag.equalsIgnoreCase("b")) {
            end(Bold.class, new StyleSpan(Typeface.BOLD));
        } else if (tag.equalsIgnoreCase("em") || tag.equalsIgnoreCase("cite")
            || tag.equalsIgnoreCase("dfn") || tag.equalsIgnoreCase("i")) {
            end(Italic.class, new StyleSpan(Typeface.ITALIC));
        } else if (tag.equalsIgnoreCase("big")) {
            end(Big.class, new RelativeSizeSpan(1.25f));
        } else if (tag.equalsIgnoreCase("small")) {
            end(Small.class, new RelativeSizeSpan(0.8f));
        } else if (tag.equalsIgnoreCase("font")) {
            Font font = getLast(Font.class);
            if (font != null) {
                setSpanFromMark(font, new TypefaceSpan(font.face));
            }
            // The colour from a font tag's color attribute is closed separately from the face.
            endForeground();
        } else if (tag.equalsIgnoreCase("blockquote")) {
            // Padding comes first here, so the QuoteSpan covers the trailing newlines; convert
            // then trims a blank last line off it because it is a paragraph style.
            endBlockElement();
            end(Blockquote.class, new QuoteSpan());
        } else if (tag.equalsIgnoreCase("tt")) {
            end(Monospace.class, new TypefaceSpan("monospace"));
        } else if (tag.equalsIgnoreCase("a")) {
            Href href = getLast(Href.class);
            if (href != null && href.href != null) {
                // A URLSpanFactory lets the caller choose the link span type; without one, a plain
                // URLSpan is used.
                setSpanFromMark(href, urlSpanFactory != null ? urlSpanFactory.forUrl(href.href) : new URLSpan(href.href));
            } else if (href != null) {
                text.removeSpan(href);
            }
        } else if (tag.equalsIgnoreCase("u")) {
            end(Underline.class, new UnderlineSpan());
        } else if (tag.equalsIgnoreCase("del") || tag.equalsIgnoreCase("s") || tag.equalsIgnoreCase("strike")) {
            end(Strikethrough.class, new StrikethroughSpan());
        } else if (tag.equalsIgnoreCase("sup")) {
            end(Super.class, new SuperscriptSpan());
        } else if (tag.equalsIgnoreCase("sub")) {
            end(Sub.class, new SubscriptSpan());
        } else if (headingLevel(tag) >= 0) {
            // Size and weight stop before the newlines that end the heading.
            Heading heading = getLast(Heading.class);
            if (heading != null) {
                // For example, h2 has level 1 and gets 1.4f together with bold.
                setSpanFromMark(heading, new RelativeSizeSpan(HEADING_SIZES[heading.level]), new StyleSpan(Typeface.BOLD));
            }
            endBlockElement();
        }
    }

    /**
     * h1 gives 0 ... h6 gives 5; any other tag -1.
     */
    private static int headingLevel(String tag) {
        // For example, "H3" passes because only the 'h' is lowercased, giving '3' - '1' = 2; "h7",
        // "hr" and "h10" all give -1.
        if (tag.length() == 2 && Character.toLowerCase(tag.charAt(0)) == 'h' && tag.charAt(1) >= '1' && tag.charAt(1) <= '6') {
            return tag.charAt(1) - '1';
        }
        return -1;
    }

    /**
     * One line break when the separator flag is set, otherwise an empty line (two).
     */
    private int margin(int flag) {
        // For example, if the flags include the paragraph separator flag, p gets 1 newline;
        // otherwise it gets 2, which leaves a blank line.
        return (flags & flag) != 0 ? 1 : 2;
    }

    /**
     * Counts the newlines already at the end and only adds enough to reach minNewline, never
     * removing any. For example, "abc\n" with a minimum of 2 gets one more. Empty text gets none,
     * so a leading block adds no blank lines.
     */
    private void appendNewlines(int minNewline) {
        int len = text.length();
        if (len == 0) {
            return;
        }
        int existing = 0;
        for (int i = len - 1; i >= 0 && text.charAt(i) == '\n'; i--) {
            existing++;
        }
        for (int j = existing; j < minNewline; j++) {
            text.append("\n");
        }
    }

    private void startBlockElement(Attributes attributes, int margin) {
        appendNewlines(margin);
        // The Newline marker carries the same margin, so the end tag pads by the same amount.
        start(new Newline(margin));

        String style = attributes.getValue("", "style");
        if (style != null) {
            Matcher m = TEXT_ALIGN.matcher(style);
            // Only the first text-align is read; values other than start, center and end start no
            // Alignment marker.
            if (m.find()) {
                String alignment = m.group(1);
                if (alignment.equalsIgnoreCase("start")) {
                    start(new Alignment(Layout.Alignment.ALIGN_NORMAL));
                } else if (alignment.equalsIgnoreCase("center")) {
                    start(new Alignment(Layout.Alignment.ALIGN_CENTER));
                } else if (alignment.equalsIgnoreCase("end")) {
                    start(new Alignment(Layout.Alignment.ALIGN_OPPOSITE));
                }
            }
        }
    }

    private void endBlockElement() {
        Newline newline = getLast(Newline.class);
        if (newline != null) {
            appendNewlines(newline.count);
            // Removing the marker keeps an enclosing block's end tag from finding it again.
            text.removeSpan(newline);
        }
        Alignment alignment = getLast(Alignment.class);
        if (alignment != null) {
            // AlignmentSpan is a ParagraphStyle, so setSpanFromMark sets it INCLUSIVE_EXCLUSIVE.
            setSpanFromMark(alignment, new AlignmentSpan.Standard(alignment.alignment));
        }
    }

    /**
     * The item's prefix and hanging indent are put in by ListState once the item text is known.
     */
    private void endLi() {
        // The order is CSS spans, then padding, then the margin span, which therefore covers the
        // item's trailing newlines.
        endCssStyle();
        endBlockElement();
        ListItem item = getLast(ListItem.class);
        if (item != null) {
            // This is where the li tag opened, after the padding its start added.
            int where = text.getSpanStart(item);
            text.removeSpan(item);
            LiLeadingMarginSpan margin = listState.handleLiEnd(item.prefix, where, text, textPaint);
            text.setSpan(margin, where, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    private void startCssStyle(Attributes attributes) {
        String style = attributes.getValue("", "style");
        if (style == null) {
            return;
        }
        Matcher m = FOREGROUND_COLOR.matcher(style);
        if (m.find()) {
            int color = htmlColor(m.group(1));
            if (color != -1) {
                // htmlColor returns 24-bit RGB, so ORing in a full alpha makes the colour opaque.
                // For example, "#336699" becomes 0xFF336699.
                start(new Foreground(color | 0xFF000000));
            }
        }
        m = BACKGROUND_COLOR.matcher(style);
        if (m.find()) {
            int color = htmlColor(m.group(1));
            if (color != -1) {
                start(new Background(color | 0xFF000000));
            }
        }
        m = TEXT_DECORATION.matcher(style);
        // Only the value line-through starts a Strikethrough; other decorations are ignored.
        if (m.find() && m.group(1).equalsIgnoreCase("line-through")) {
            start(new Strikethrough());
        }
    }

    private void endCssStyle() {
        // Each kind is closed from its most recent open marker. This tag does not always open all
        // three, so a marker from an enclosing element can be closed here.
        Strikethrough strikethrough = getLast(Strikethrough.class);
        if (strikethrough != null) {
            setSpanFromMark(strikethrough, new StrikethroughSpan());
        }
        Background background = getLast(Background.class);
        if (background != null) {
            setSpanFromMark(background, new BackgroundColorSpan(background.color));
        }
        endForeground();
    }

    private void endForeground() {
        Foreground foreground = getLast(Foreground.class);
        if (foreground != null) {
            setSpanFromMark(foreground, new ForegroundColorSpan(foreground.color));
        }
    }

    private void startFont(Attributes attributes) {
        String color = attributes.getValue("", "color");
        String face = attributes.getValue("", "face");
        if (!TextUtils.isEmpty(color)) {
            int c = htmlColor(color);
            if (c != -1) {
                start(new Foreground(c | 0xFF000000));
            }
        }
        if (!TextUtils.isEmpty(face)) {
            start(new Font(face));
        }
    }

    private void startImg(Attributes attributes) {
        String src = attributes.getValue("", "src");
        // With no image getter, or a getter that returns null, the placeholder is used. A drawable
        // from the getter keeps whatever bounds it already has.
        Drawable drawable = imageGetter != null ? imageGetter.getDrawable(src) : null;
        if (drawable == null) {
            drawable = unknownImage();
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        int len = text.length();
        // A single object-replacement character gives the ImageSpan one character to draw over.
        text.append("\uFFFC");
        text.setSpan(new ImageSpan(drawable, src), len, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The placeholder lives in the app's resources and no Context is handed in, so the running
     * application's is used.
     */
    private static Drawable unknownImage() {
        try {
            // Any reflection failure becomes an IllegalStateException, which ends the whole
            // conversion.
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getDrawable(R.drawable.unknown_image);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * "#rrggbb" or a colour name; -1 when it is neither.
     */
    private int htmlColor(String color) {
        // CSS names are looked up first, and only when the flag is set. For example, "Grey" with
        // the flag comes from the table, while without the flag it goes to Color.parseColor.
        if ((flags & Html.FROM_HTML_OPTION_USE_CSS_COLORS) != 0) {
            Integer css = CSS_COLORS.get(color.toLowerCase(Locale.US));
            if (css != null) {
                return css;
            }
        }
        try {
            // Masking off alpha keeps every valid result within 0 to 0xFFFFFF, so -1 stays free to
            // mean failure.
            return Color.parseColor(color) & 0x00FFFFFF;
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }

    /**
     * Ended markers are removed, and SpannableStringBuilder lists spans in insertion order, so
     * this is the most recently opened marker of this kind that is still open.
     */
    private <T> T getLast(Class<T> kind) {
        T[] objs = text.getSpans(0, text.length(), kind);
        return objs.length == 0 ? null : objs[objs.length - 1];
    }

    private void start(Object mark) {
        int len = text.length();
        // An INCLUSIVE_EXCLUSIVE start stays put as text is appended at this position; only the
        // start is read later.
        text.setSpan(mark, len, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void end(Class<?> kind, Object replacement) {
        Object mark = getLast(kind);
        if (mark != null) {
            setSpanFromMark(mark, replacement);
        }
    }

    /**
     * Paragraph spans keep their start when a list prefix is put in front of their text.
     */
    private void setSpanFromMark(Object mark, Object... spans) {
        int where = text.getSpanStart(mark);
        text.removeSpan(mark);
        int len = text.length();
        // If no text was added since the tag opened, as in "<b></b>", no span is created.
        if (where != len) {
            for (Object span : spans) {
                // Character styles are exclusive at both ends, so text inserted later at their
                // edges does not take on the style.
                text.setSpan(span, where, len, span instanceof ParagraphStyle
                    ? Spannable.SPAN_INCLUSIVE_EXCLUSIVE : Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Only the local name is used, so namespace prefixes do not affect which branch runs.
        handleStartTag(localName, attributes);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        handleEndTag(localName);
    }

    /**
     * Whitespace right after other whitespace is dropped; newlines count as spaces.
     */
    @Override
    public void characters(char[] ch, int start, int length) {
        // Before the first appended character, the text's last character decides; empty text
        // counts as a newline, so leading whitespace is dropped. For example, with text ending
        // "a", the input "  b\n c" appends " b c".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = ch[i + start];
            if (c == ' ' || c == '\n') {
                char pred;
                int len = sb.length();
                if (len == 0) {
                    len = text.length();
                    pred = len == 0 ? '\n' : text.charAt(len - 1);
                } else {
                    pred = sb.charAt(len - 1);
                }
                if (pred != ' ' && pred != '\n') {
                    sb.append(' ');
                }
            } else {
                sb.append(c);
            }
        }
        // The collapsed run is added in one append.
        text.append(sb);
    }

    /**
     * The remaining ContentHandler callbacks are empty, so ignorableWhitespace and entities add
     * nothing; only characters feeds the text.
     */
    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) {
    }

    @Override
    public void endPrefixMapping(String prefix) {
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) {
    }

    @Override
    public void processingInstruction(String target, String data) {
    }

    @Override
    public void skippedEntity(String name) {
    }

    /**
     * Empty marker types identify an open tag by class alone; the ones with fields carry what
     * their end tag needs.
     */
    private static class Bold {
    }

    private static class Italic {
    }

    private static class Underline {
    }

    private static class Strikethrough {
    }

    private static class Big {
    }

    private static class Small {
    }

    private static class Monospace {
    }

    private static class Blockquote {
    }

    private static class Super {
    }

    private static class Sub {
    }

    private static class ListItem {
        /**
         * This is the list prefix, held until endLi passes it to ListState.
         */
        final String prefix;

        ListItem(String prefix) {
            this.prefix = prefix;
        }
    }

    private static class Font {
        final String face;

        Font(String face) {
            this.face = face;
        }
    }

    private static class Href {
        /**
         * May be null when the a tag has no href attribute.
         */
        final String href;

        Href(String href) {
            this.href = href;
        }
    }

    private static class Foreground {
        final int color;

        Foreground(int color) {
            this.color = color;
        }
    }

    private static class Background {
        final int color;

        Background(int color) {
            this.color = color;
        }
    }

    private static class Heading {
        /**
         * The index into HEADING_SIZES, from 0 to 5.
         */
        final int level;

        Heading(int level) {
            this.level = level;
        }
    }

    private static class Newline {
        /**
         * The margin chosen at the start tag: 1 or 2 newlines.
         */
        final int count;

        Newline(int count) {
            this.count = count;
        }
    }

    private static class Alignment {
        /**
         * Becomes an AlignmentSpan.Standard when the block ends.
         */
        final Layout.Alignment alignment;

        Alignment(Layout.Alignment alignment) {
            this.alignment = alignment;
        }
    }
}
