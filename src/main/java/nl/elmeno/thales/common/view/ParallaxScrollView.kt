package nl.elmeno.thales.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

/**
 * Scroll view of the detail screens. A view given a factor through [show] moves at that fraction
 * of the scroll as it leaves the top of the window, in this view or in any other scrolling parent.
 */
class ParallaxScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A single scratch array shared by every view, so there is no allocation per scroll event.
         * It is only used from scroll callbacks on the main thread.
         */
        private val location = IntArray(2)

        /**
         * Keeps the view's top edge at factor times the distance it was scrolled past the top of
         * its window: 0 scrolls it normally, 1 holds it in place. A second call only changes the
         * factor.
         */
        @JvmStatic
        fun show(view: View, factor: Float) {
            // Whether a tag was present is read before it is overwritten, to tell a first call
            // from a repeat.
            val known = view.getTag(nl.elmeno.thales.R.id.parallax_factor) != null
            view.setTag(nl.elmeno.thales.R.id.parallax_factor, factor)
            // The listener is added once per view; a repeat call has only updated the factor tag.
            if (known) return
            val listener = ViewTreeObserver.OnScrollChangedListener { applyParallax(view) }
            // The listener is added on every attach and removed on detach, because each window has
            // its own ViewTreeObserver.
            view.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.viewTreeObserver.addOnScrollChangedListener(listener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnScrollChangedListener(listener)
                }
            })
            // A view that is already attached gets no attach callback, so the listener is added
            // now.
            if (view.isAttachedToWindow) view.viewTreeObserver.addOnScrollChangedListener(listener)
        }

        private fun applyParallax(view: View) {
            // A missing or non-Float tag leaves the view untouched.
            val factor = view.getTag(nl.elmeno.thales.R.id.parallax_factor) as? Float ?: return
            view.getLocationInWindow(location)
            // The location includes the current translation, so take it out first.
            val top = location[1] - view.translationY
            // For example, top -100 with factor 0.5 gives translationY 50, so the view shows at
            // -50. Below the top, it resets to 0.
            view.translationY = if (top < 0) -top * factor else 0f
        }
    }
}
