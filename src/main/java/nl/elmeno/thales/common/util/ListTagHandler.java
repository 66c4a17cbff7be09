/*
 * Turns list markup and rgb color markup into styled spans while android.text.Html parses the
 * text. preprocess rewrites the HTML first: bare ol, ul and li tags are renamed, and rgb color
 * spans become tags whose names carry the three channels. The framework parser treats these as
 * unknown tags and passes them to handleTag. handleTag keeps a stack of open lists, a nesting
 * count for ordered lists and the indent of the open item, so one instance holds state across a
 * single parse. Each list writes a prefix per item and wraps the item in a LeadingMarginSpan.
 * Color tags mark a start and stretch a color span up to the closing tag.
 */
package nl.elmeno.thales.common.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;

import java.util.Locale;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {

    public static final String HTML_UNORDERED_LIST_TAG = "ul";
    public static final String HTML_ORDERED_LIST_TAG = "ol";
    public static final String HTML_LIST_ITEM_TAG = "li";
    /**
     * Regex with groups for the property name and for the red, green and blue numbers, matching
     * for example span style="color: rgb(12, 34, 56);".
     */
    public static final String HTML_FONT_COLOR_OPENING_TAG = "span style=\"(color|background-color):\\s?rgb\\(([0-9]+),\\s?([0-9]+),\\s?([0-9]+)\\);\"";
    public static final String HTML_BACKGROUND_COLOR_OPENING_TAG = "span style=\"background-color:";
    /**
     * Used as a regex with the matched numbers filled in, so replaceFirst finds the same span the
     * pattern found, with the optional spaces still allowed.
     */
    public static final String HTML_FONT_COLOR_OPENING_TAG_FORMAT = "span style=\"color:\\s?rgb\\(%1$d,\\s?%2$d,\\s?%3$d\\);\"";
    private static final String HTML_BACKGROUND_COLOR_OPENING_TAG_FORMAT = "span style=\"background-color:\\s?rgb\\(%1$d,\\s?%2$d,\\s?%3$d\\);\"";
    public static final String HTML_COLOR_CLOSING_TAG = "</span>";
    private static final String SKELETON_OPENING_TAG = "<%1$s>";
    private static final String SKELETON_CLOSING_TAG = "</%1$s>";

    public static final String REPLACEMENT_UNORDERED_LIST_TAG = "rul";
    public static final String REPLACEMENT_ORDERED_LIST_TAG = "rol";
    public static final String REPLACEMENT_LIST_ITEM_TAG = "rli";
    public static final String REPLACEMENT_STRONG_TAG = "strong";
    /**
     * The channels are joined by 'z' so handleColor can split them back out: rgb 12, 34, 56
     * becomes fontColorz12z34z56.
     */
    private static final String REPLACEMENT_FONT_COLOR_TAG = "fontColorz%1$dz%2$dz%3$d";
    private static final String REPLACEMENT_BACKGROUND_COLOR_TAG = "backgroundColorz%1$dz%2$dz%3$d";

    private TextPaint textPaint;

    private Stack<HtmlList> htmlListStack = new Stack<>();

    /**
     * Prefix width of the item that is currently open, or 0 after an item closes; a list opened
     * inside an item takes this as its first-line margin.
     */
    private int enclosingListsIndentSize;
    /**
     * Depth of the open ordered lists; its value when a list opens picks NUMBER at 0, LETTER at 1
     * and ROMAN beyond that.
     */
    private int orderedListCount = 0;

    /**
     * Must run on the HTML before it is parsed with this handler, because handleTag reacts only to
     * the renamed tags. A null input gives an empty string. "strong" becomes "b", which the
     * framework already renders as bold.
     */
    public static String preprocess(String html) {
        if (html == null) {
            return "";
        } else {
            html = replace(html, HTML_ORDERED_LIST_TAG, REPLACEMENT_ORDERED_LIST_TAG);
            html = replace(html, "strong", "b");
            html = replace(html, HTML_UNORDERED_LIST_TAG, REPLACEMENT_UNORDERED_LIST_TAG);
            html = replaceColorTags(html);

            return replace(html, HTML_LIST_ITEM_TAG, REPLACEMENT_LIST_ITEM_TAG);
        }
    }

    /**
     * Rewrites both the opening and the closing form. Only bare tags such as "<li>" match, so a
     * tag that carries attributes is left unchanged.
     */
    private static String replace(String html, String originalTag, String replacedTag) {
        html = replaceTag(html, originalTag, replacedTag, SKELETON_OPENING_TAG);
        html = replaceTag(html, originalTag, replacedTag, SKELETON_CLOSING_TAG);
        return html;
    }

    private static String replaceColorTags(String html) {
        Matcher m = Pattern.compile(HTML_FONT_COLOR_OPENING_TAG).matcher(html);
        // The matcher scans the string as it was before the loop. Each match then rewrites the
        // first remaining opening form in the current html, and the first remaining "</span>"
        // becomes the matching closing tag.
        while (m.find()) {
            // Group 1 is "color" or "background-color"; handleColor turns them into a
            // ForegroundColorSpan or a BackgroundColorSpan respectively.
            boolean isColorTag = m.group(1).equalsIgnoreCase("color");
            int r = Integer.parseInt(m.group(2));
            int g = Integer.parseInt(m.group(3));
            int b = Integer.parseInt(m.group(4));

            String openingHTML = String.format(
                    isColorTag ? HTML_FONT_COLOR_OPENING_TAG_FORMAT : HTML_BACKGROUND_COLOR_OPENING_TAG_FORMAT,
                    r,
                    g,
                    b);
            String openingAndroid = String.format(isColorTag ? REPLACEMENT_FONT_COLOR_TAG : REPLACEMENT_BACKGROUND_COLOR_TAG, r, g, b);
            html = html.replaceFirst(openingHTML, openingAndroid);

            String closingHTML = HTML_COLOR_CLOSING_TAG;
            // For example, the closing tag becomes </fontColorz12z34z56>.
            String closingAndroid = String.format(SKELETON_CLOSING_TAG, openingAndroid);
            html = html.replaceFirst(closingHTML, closingAndroid);
        }
        return html;
    }

    private static String replaceTag(String html, String tagToReplaceFrom, String tagToReplaceTo, String skeleton) {
        String tagToBeReplaced = String.format(skeleton, tagToReplaceFrom);
        String replacedTag = String.format(skeleton, tagToReplaceTo);

        // replaceAll treats the formatted tag as a regex; the tag names passed in here contain no
        // regex metacharacters.
        return html.replaceAll(tagToBeReplaced, replacedTag);
    }

    public ListTagHandler(TextPaint textPaint) {
        this.textPaint = textPaint;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals(REPLACEMENT_UNORDERED_LIST_TAG)) {
            if (opening) {
                htmlListStack.push(new UnorderedList(textPaint, enclosingListsIndentSize));
            } else {
                htmlListStack.pop();
            }
        } else if (tag.equals(REPLACEMENT_ORDERED_LIST_TAG)) {
            if (opening) {
                htmlListStack.push(new OrderedHtmlList(textPaint, orderedListCount++, enclosingListsIndentSize));
            } else {
                htmlListStack.pop();
                // This decrement pairs with the increment on opening, so a list that follows a
                // nested one gets the charset for its own depth.
                orderedListCount--;
            }
        } else if (tag.equals(REPLACEMENT_LIST_ITEM_TAG)) {
            handleListItem(opening, output);
        } else if (tag.startsWith("fontColor") || tag.startsWith("backgroundColor")) {
            handleColor(opening, tag, output);
        }
    }

    private void handleListItem(boolean opening, Editable output) {
        if (opening) {
            enclosingListsIndentSize = htmlListStack.peek().openItem(output);
        } else {
            enclosingListsIndentSize = 0;
            htmlListStack.peek().closeItem(output);
        }
    }

    private void handleColor(boolean opening, String tag, Editable output) {
        String[] s = tag.split("z");
        int len = output.length();
        boolean isBackground = tag.startsWith("backgroundColor");
        if (opening) {
            int color = Color.rgb(Integer.parseInt(s[1]), Integer.parseInt(s[2]), Integer.parseInt(s[3]));
            Object colorSpan = isBackground ? new BackgroundColorSpan(color) : new ForegroundColorSpan(color);
            // A zero-length MARK_MARK span only records where the color begins; appended text does
            // not widen it, which is why the closing tag sets it again over the text.
            output.setSpan(colorSpan, len, len, Spannable.SPAN_MARK_MARK);
        } else {
            Class<?> spanType = isBackground ? BackgroundColorSpan.class : ForegroundColorSpan.class;
            // Collects the spans of the matching type across the text and takes the last one
            // returned; its start is used as the point where this color began.
            Object[] colorSpans = output.getSpans(0, Math.max(0, output.length() - 1), spanType);
            Object colorSpan = colorSpans[colorSpans.length - 1];
            int where = output.getSpanStart(colorSpan);
            output.removeSpan(colorSpan);
            // If no text arrived between the opening and closing tags, the span is dropped instead
            // of being set with zero length.
            if (output.length() > where) {
                output.setSpan(
                        colorSpan,
                        where,
                        output.length(),
                        Spannable.SPAN_MARK_MARK);
            }
        }
    }

    /**
     * Shared item logic: each item starts on a new line and gets a prefix, and on close it is
     * wrapped in a margin span that covers the prefix and the text.
     */
    private static abstract class HtmlList {

        private final int enclosingListIndentSize;
        private int itemStart;
        private TextPaint textPaint;

        private HtmlList(TextPaint textPaint, int enclosingListIndentSize) {
            this.textPaint = textPaint;
            this.enclosingListIndentSize = enclosingListIndentSize;
        }

        abstract String prefix();

        int openItem(Editable output) {
            ensureWhiteSpace(output);
            itemStart = output.length();
            output.append(prefix());
            // The returned prefix width lets handleTag indent a list that is nested inside this
            // item.
            return measurePrefix();
        }

        void closeItem(Editable output) {
            ensureWhiteSpace(output);
            // The first line is indented by the enclosing item's prefix width and the following
            // lines by this list's prefix width, so wrapped text lines up after the marker.
            output.setSpan(
                    new LeadingMarginSpan.Standard(enclosingListIndentSize, measurePrefix()),
                    itemStart,
                    output.length(),
                    Spannable.SPAN_MARK_MARK);
        }

        private int measurePrefix() {
            return Math.round(textPaint.measureText(prefix()));
        }

        /**
         * Empty output gets no newline, so the first item does not begin with a blank line.
         */
        private void ensureWhiteSpace(Editable output) {
            if (output.length() < 1) {
                return;
            }
            char lastChar = output.charAt(output.length() - 1);
            if (lastChar != '\n') {
                output.append("\n");
            }
        }
    }

    private static class OrderedHtmlList extends HtmlList {

        private static final String ITEM_PREFIX = " %1$s. ";
        private final OrderedListCharSet charset;
        private int count = 0;

        private OrderedHtmlList(TextPaint textPaint, int listIndex, int enclosingListIndentSize) {
            super(textPaint, enclosingListIndentSize);
            switch (listIndex) {
                case 1:
                    this.charset = OrderedListCharSet.LETTER;
                    break;
                case 0:
                    this.charset = OrderedListCharSet.NUMBER;
                    break;
                default:
                    this.charset = OrderedListCharSet.ROMAN;
            }
        }

        @Override
        int openItem(Editable output) {
            // Counting before the prefix is built makes the first item 1. closeItem measures the
            // same prefix because count changes only here.
            count++;
            return super.openItem(output);
        }

        @Override
        String prefix() {
            // For example, the third item gives " 3. " in a top-level list and " c. " in a list
            // nested one ordered level deeper.
            return String.format(Locale.getDefault(), ITEM_PREFIX, charset.charForPlace(count));
        }
    }

    private static class UnorderedList extends HtmlList {

        private static final String ITEM_PREFIX = "  •  ";

        private UnorderedList(TextPaint textPaint, int enclosingListIndentSize) {
            super(textPaint, enclosingListIndentSize);
        }

        @Override
        String prefix() {
            return ITEM_PREFIX;
        }
    }

    private enum OrderedListCharSet {
        ROMAN() {
            final String[] options = {
                    "i", "ii", "iii", "iv", "v", "vi", "vii", "viii", "ix", "x",
                    "xi", "xii", "xiii", "xiv", "xv", "xvi", "xvii", "xviii", "xix", "xx",
                    "xxi", "xxii", "xxiii", "xxiv", "xxv", "xxvi", "xxvii", "xxviii", "xxix", "xxx"};

            @Override
            public String charForPlace(int place) {
                // Places beyond the 30 listed numerals fall back to plain digits.
                if (options.length < place) {
                    return super.charForPlace(place);
                } else {
                    return options[place - 1];
                }
            }
        },
        LETTER() {
            @Override
            public String charForPlace(int place) {
                // Places 1 to 26 map to the letters a to z, so 2 gives "b"; higher places fall
                // back to digits.
                if (place > 26) {
                    return super.charForPlace(place);
                } else {
                    return "abcdefghijklmnopqrstuvwxyz".substring(place - 1, place);
                }
            }
        },
        NUMBER();

        OrderedListCharSet() {

        }

        /**
         * The default, used by NUMBER and as the fallback for the other charsets.
         */
        public String charForPlace(int place) {
            return String.valueOf(place);
        }
    }

}
