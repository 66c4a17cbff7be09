package ma.lib.androidcomponents.utility

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import kotlin.math.roundToInt

/**
 * Treats this rect's values as dp and writes the pixel values into rect, e.g. 8 at density 2
 * becomes 16.
 */
fun Rect.applyToRect(context: Context, rect: Rect) {
    rect.top    = toPx(top,     context).roundToInt()
    rect.bottom = toPx(bottom, context).roundToInt()
    rect.left   = toPx(left,   context).roundToInt()
    rect.right  = toPx(right,  context).roundToInt()
}

fun Rect.applyAsPadding(view: View) {
    view.setPadding(
        toPx(left,    view.context).roundToInt(),
        toPx(top,     view.context).roundToInt(),
        toPx(right,   view.context).roundToInt(),
        toPx(bottom,  view.context).roundToInt()
    )
}

fun Rect.applyAsMargins(view: View) {
    // Layouts whose params lack margins are left unchanged.
    view.layoutParams
        .takeIf { it is ViewGroup.MarginLayoutParams }
        ?.let  { it as ViewGroup.MarginLayoutParams }
        ?.run {
            topMargin    = toPx(top,       view.context).roundToInt()
            bottomMargin = toPx(bottom,    view.context).roundToInt()
            leftMargin   = toPx(left,      view.context).roundToInt()
            rightMargin  = toPx(right,     view.context).roundToInt()
            // Reassigning layoutParams triggers a relayout so the new margins take effect.
            view.layoutParams = this
        }
}

fun View.setTopMargin(marginTop: Int) {
    layoutParams
        .takeIf { it is ViewGroup.MarginLayoutParams }
        ?.let  { it as ViewGroup.MarginLayoutParams }
        ?.run {
            topMargin    = marginTop
            // Other margins are reset to zero, not preserved.
            bottomMargin = 0
            leftMargin   = 0
            rightMargin  = 0
            layoutParams = this
        }
}

fun View.applyMargins(margins: Rect) = margins.applyAsMargins(this)

fun View.applyPadding(padding: Rect) = padding.applyAsPadding(this)

/**
 * Converts margins from dp and stores the result in this rect, overwriting its values.
 */
fun Rect.applySpacing(context: Context, margins: Rect) {
    margins.applyToRect(context, this)
}
