/*
 * Reserves a leading margin as wide as the list prefix and, whenever the text is measured or
 * drawn, stores that width in the SharedIndentationState it shares with the item's
 * LiFirstLineOffset. That offset span sizes itself at minus the stored width, so it offsets the
 * first line against the margin reserved here.
 */
package nl.elmeno.html;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;

/**
 * An indent for the prefix of the list item (so without the first line of text)
 */
class LiLeadingMarginSpan extends MetricAffectingSpan implements LeadingMarginSpan {
    private String prefix;
    private TextPaint textPaint;
    private SharedIndentationState indent;

    LiLeadingMarginSpan(String prefix, SharedIndentationState indent, TextPaint textPaint) {
        this.prefix = prefix;
        this.indent = indent;
        this.textPaint = textPaint;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Gives the same width for first and later lines; it truncates, while the shared state
        // gets the rounded value, so the two can differ by one pixel, e.g. 12.6 gives 12 here and
        // 13 there.
        return (int) this.textPaint.measureText(prefix);
    }

    /**
     * Draws nothing, because the prefix itself is inserted into the text as characters.
     */
    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // Keeps the latest paint, so getLeadingMargin measures with the same font as the text.
        this.textPaint = tp;
        indent.setRest(measuredText(prefix));
    }

    private int measuredText(String prefix) {
        return Math.round(this.textPaint.measureText(prefix));
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        this.textPaint = tp;
        indent.setRest(measuredText(prefix));
    }
}
