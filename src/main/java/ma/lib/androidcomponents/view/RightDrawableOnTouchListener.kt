package ma.lib.androidcomponents.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Calls onTouch when a touch on a TextView is lifted over its right compound drawable; other
 * touches are left to the view.
 */
class RightDrawableOnTouchListener(private val onTouch: () -> Unit) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Index 2 of compoundDrawables is the right drawable. When there is none, or the view is
        // not a TextView, the touch goes to the view.
        val drawable = (view as? TextView)?.compoundDrawables?.get(2) ?: return false
        // The hit area runs from the drawable's left edge to the view's right edge, padding
        // included. For example, width 300, padding 16 and drawable 48 give x ≥ 236.
        if (event.action == MotionEvent.ACTION_UP && event.x >= view.width - view.paddingRight - drawable.bounds.width()) {
            onTouch()
            return true
        }
        return false
    }
}
