package nl.elmeno.html;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A replacement span to make sure the prefix is not wrapped with the first line of text
 */
@SuppressWarnings({"WeakerAccess", "NullableProblems"})
class LiFirstLineOffset extends ReplacementSpan {
    // Covers the one-space placeholder and reports a negative width, so the first line moves back
    // over the leading margin.
    private SharedIndentationState indent;

    LiFirstLineOffset(SharedIndentationState indent) {
        this.indent = indent;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Returns the negative of the last measured prefix width, or 0 if it was never measured.
        return indent.getDiff();
    }

    // Paints nothing; the placeholder only shifts the text.
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
