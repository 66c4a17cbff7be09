package nl.elmeno.thales.common.view

import android.os.Build
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import ma.lib.core.entity.ComplexUnit

/**
 * Converts the given dp values to pixels and applies them through [resolvePaddingPx].
 */
internal fun resolvePaddingDp(view: AppCompatTextView, startDp: Int, topDp: Int, endDp: Int, bottomDp: Int) {
    // The DP unit conversion to pixels depends on the device density, so the same dp call can
    // yield different pixel values per device.
    val start = ComplexUnit.DP.toPx(view.context, startDp)
    val top = ComplexUnit.DP.toPx(view.context, topDp)
    val end = ComplexUnit.DP.toPx(view.context, endDp)
    val bottom = ComplexUnit.DP.toPx(view.context, bottomDp)
    resolvePaddingPx(view, start, top, end, bottom)
}

/**
 * Converts the given dp values to pixels and applies them through [resolvePaddingPx].
 */
private fun resolvePaddingDp(view: AppCompatEditText, startDp: Int, topDp: Int, endDp: Int, bottomDp: Int) {
    val start = ComplexUnit.DP.toPx(view.context, startDp)
    val top = ComplexUnit.DP.toPx(view.context, topDp)
    val end = ComplexUnit.DP.toPx(view.context, endDp)
    val bottom = ComplexUnit.DP.toPx(view.context, bottomDp)
    resolvePaddingPx(view, start, top, end, bottom)
}


/**
 * Applies the given padding only to sides that have no padding yet.
 * Relative padding requires API level 17, older versions fall back to left/right padding.
 */
internal fun resolvePaddingPx(view: AppCompatTextView, start: Int, top: Int, end: Int, bottom: Int) {
    var startPadding = start
    var topPadding = top
    var endPadding = end
    var bottomPadding = bottom

    // Only a padding of zero is treated as unset, so a padding explicitly set to 0 is still
    // replaced by the default.
    if (view.paddingStartOrLeft() > 0) startPadding = view.paddingStartOrLeft()
    if (view.paddingTop > 0) topPadding = view.paddingTop
    if (view.paddingEndOrRight() > 0) endPadding = view.paddingEndOrRight()
    if (view.paddingBottom > 0) bottomPadding = view.paddingBottom

    // From API 17 the values are applied as start and end, so they swap sides in right-to-left
    // layouts; below API 17 start always maps to left.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        view.setPaddingRelative(startPadding, topPadding, endPadding, bottomPadding)
    } else {
        view.setPadding(startPadding, topPadding, endPadding, bottomPadding)
    }
}

/**
 * Applies the given padding only to sides that have no padding yet.
 * Relative padding requires API level 17, older versions fall back to left/right padding.
 */
internal fun resolvePaddingPx(view: AppCompatEditText, start: Int, top: Int, end: Int, bottom: Int) {
    var startPadding = start
    var topPadding = top
    var endPadding = end
    var bottomPadding = bottom

    if (view.paddingStartOrLeft() > 0) startPadding = view.paddingStartOrLeft()
    if (view.paddingTop > 0) topPadding = view.paddingTop
    if (view.paddingEndOrRight() > 0) endPadding = view.paddingEndOrRight()
    if (view.paddingBottom > 0) bottomPadding = view.paddingBottom

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        view.setPaddingRelative(startPadding, topPadding, endPadding, bottomPadding)
    } else {
        view.setPadding(startPadding, topPadding, endPadding, bottomPadding)
    }
}

/**
 * `paddingStart` requires API level 17
 * In order to maintain API level on older version utility methods below will help.
 */
private fun View.paddingStartOrLeft(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.paddingStart
        } else {
            this.paddingLeft
        }

/**
 * `paddingEnd` requires API level 17
 * In order to maintain API level on older version utility methods below will help.
 */
private fun View.paddingEndOrRight(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.paddingEnd
        } else {
            this.paddingRight
        }
