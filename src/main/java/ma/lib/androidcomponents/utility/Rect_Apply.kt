/*
 * Applies a Rect's four sides as a view's padding or margins, or copies them into another Rect,
 * passing each side through toPx and rounding it. The View extensions just swap the receiver, so
 * either the spacing or the view can make the call.
 */
package ma.lib.androidcomponents.utility

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import kotlin.math.roundToInt

/**
 * Writes into the given rect and leaves the receiver unchanged. roundToInt rounds halves up, so
 * 2.5 becomes 3.
 */
fun Rect.applyToRect(context: Context, rect: Rect) {
    rect.top    = top.toPx(context).roundToInt()
    rect.bottom = bottom.toPx(context).roundToInt()
    rect.left   = left.toPx(context).roundToInt()
    rect.right  = right.toPx(context).roundToInt()
}

fun Rect.applyAsPadding(view: View) {
    view.setPadding(
        left.toPx(view.context).roundToInt(),
        top.toPx(view.context).roundToInt(),
        right.toPx(view.context).roundToInt(),
        bottom.toPx(view.context).roundToInt()
    )
}

/**
 * Does nothing when the layout params are null or are not margin params.
 */
fun Rect.applyAsMargins(view: View) {
    view.layoutParams
        .takeIf { it is ViewGroup.MarginLayoutParams }
        ?.let  { it as ViewGroup.MarginLayoutParams }
        ?.run {
            topMargin    = top.toPx(view.context).roundToInt()
            bottomMargin = bottom.toPx(view.context).roundToInt()
            leftMargin   = left.toPx(view.context).roundToInt()
            rightMargin  = right.toPx(view.context).roundToInt()
            // Assigning the params back makes the view request a new layout with the new margins.
            view.layoutParams = this
        }
}

/**
 * Also sets the other three margins to zero, so any earlier side margins are lost.
 */
fun View.setTopMargin(marginTop: Int) {
    layoutParams
        .takeIf { it is ViewGroup.MarginLayoutParams }
        ?.let  { it as ViewGroup.MarginLayoutParams }
        ?.run {
            topMargin    = marginTop
            bottomMargin = 0
            leftMargin   = 0
            rightMargin  = 0
            layoutParams = this
        }
}

fun View.applyMargins(margins: Rect) = margins.applyAsMargins(this)

fun View.applyPadding(padding: Rect) = padding.applyAsPadding(this)

/**
 * Unlike applyToRect, here the receiver is the target and the argument supplies the values.
 */
fun Rect.applySpacing(context: Context, margins: Rect) {
    margins.applyToRect(context, this)
}
