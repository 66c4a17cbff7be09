/*
 * Tracks the stack of open HTML lists while a document is read, so each list item takes its marker
 * from the innermost list. Start and end calls must come in matching pairs: each end pops the top
 * of the stack, and endOl also lowers the count of open ordered lists that picks the default
 * marker style. handleLiEnd inserts into the text a placeholder space carrying an offset span,
 * followed by the item's prefix. It returns a margin span sharing the same indentation state, for
 * the caller to attach.
 */
package nl.elmeno.html;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;

import java.util.Stack;

import org.xml.sax.Attributes;

@SuppressWarnings({"WeakerAccess", "unused"})
class ListState {
    private Stack<HtmlList> htmlListStack;
    // Counts only ordered lists, so an ordered list inside an unordered one is still at depth 0
    // and uses numbers.
    private int orderedListDepth;

    ListState() {
        htmlListStack = new Stack<>();
        orderedListDepth = 0;
    }

    void startUl() {
        htmlListStack.push(new HtmlList.Unordered());
    }

    void endUl() {
        // Pops the top entry; Stack.pop throws EmptyStackException if no list is open.
        htmlListStack.pop();
    }

    void startOl(Attributes attributes) {
        htmlListStack.push(new HtmlList.Ordered(
            getCharSet(attributes, orderedListDepth),
            getListStart(attributes)
        ));
        // Raised after the char set is chosen, so the outermost ordered list is read at depth 0.
        orderedListDepth++;
    }

    private HtmlList.OrderedListCharSet getCharSet(Attributes attributes, int nesting) {
        // With no attributes an empty type is used, which forType maps to null, so the nesting
        // depth decides.
        String typeAsConstants = attributes != null ? attributes.getValue("", "type") : "";
        return HtmlList.OrderedListCharSet.forTypeOrNesting(typeAsConstants, nesting);
    }

    private int getListStart(Attributes attributes) {
        if (attributes != null) {
            String val = attributes.getValue("", "start");
            if (val != null && !val.isEmpty()) {
                int listStart;
                try {
                    // Stored one lower because openItem adds one before the first prefix, e.g.
                    // start="5" stores 4 and the first item shows 5; a non-numeric value gives 0,
                    // so numbering starts at 1.
                    listStart = Integer.valueOf(val) - 1;
                } catch (NumberFormatException e) {
                    // Not spec conform
                    return 0;
                }
                return listStart;
            }
        }
        return 0;
    }

    void endOl() {
        htmlListStack.pop();
        orderedListDepth--;
    }

    String startLi() {
        // peek throws EmptyStackException when an li appears outside any list.
        HtmlList parent = htmlListStack.peek();
        parent.openItem();
        return parent.prefix();
    }

    LiLeadingMarginSpan handleLiEnd(String prefix, int length, Editable editable, TextPaint textPaint) {
        // find start of new paragraph to hook indent up to later
        int index = length;
        // Skips the newlines from length onward, so the placeholder lands at the start of the
        // following text.
        while (editable.length() > index && editable.charAt(index) == '\n') {
            index++;
        }
        // decide how much indentation this item should have
        SharedIndentationState indent = new SharedIndentationState();

        SpannableString indentSpanPlaceHolder = new SpannableString(" ");
        // The offset span covers only this one space and reads the width the margin span later
        // stores in indent.
        indentSpanPlaceHolder.setSpan(new LiFirstLineOffset(indent), 0, indentSpanPlaceHolder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        editable.insert(index, indentSpanPlaceHolder);
        // add bullet span
        index++;
        editable.insert(index, prefix);

        return new LiLeadingMarginSpan(prefix, indent, textPaint);
    }
}
