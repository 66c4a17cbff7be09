/*
 * Fades a view in once the app bar is fully collapsed, or once a list has scrolled further than
 * the view's height, and fades it out otherwise. Both callbacks share one state field and start a
 * fade only when that state changes, so repeated callbacks in the same range start no new
 * animation. Each fade cancels the one still running, so the newest target alpha wins from the
 * view's current alpha.
 */
package nl.elmeno.thales.screen.home.news.view

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

class AppBarTitleFadeListener(
    private val titleView: View
) : RecyclerView.OnScrollListener(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as STATE_UNKNOWN, which matches neither branch, so the first offset or scroll
     * callback always starts a fade.
     */
    private var state = STATE_UNKNOWN
    /**
     * Holds the fade in progress so the next fade can cancel it. Reset to null when a fade ends.
     */
    private var runningAnimation: ViewPropertyAnimator? = null

    companion object {
        private const val STATE_UNKNOWN = 2
        private const val STATE_EXPANDED = 1
        private const val STATE_COLLAPSED = 0

        const val INVISIBLE = 0.0f
        const val VISIBLE = 1.0f
        const val DEFAULT_DURATION = 300
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Collapsed means the offset has reached the full scroll range. For example, with
        // totalScrollRange 200, an offset of -200 gives 200 >= 200 and the view fades in, while
        // -150 fades it out.
        if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (state != STATE_COLLAPSED) {
                state = STATE_COLLAPSED
                fadeTitleView(VISIBLE)
            }
        } else if (state != STATE_EXPANDED) {
            state = STATE_EXPANDED
            fadeTitleView(INVISIBLE)
        }
    }

    fun fadeTitleView(visibility: Float) {
        // Cancelling first lets an opposite fade start at once from the current alpha, instead of
        // waiting for the earlier fade to finish.
        runningAnimation?.cancel()

        runningAnimation = titleView.animate()
            .alpha(visibility)
            .setDuration(DEFAULT_DURATION.toLong())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    runningAnimation = null
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
        runningAnimation!!.start()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollOffset = recyclerView.computeVerticalScrollOffset()
        val titleHeight = titleView.height

        // For example, with a view 48 px tall, a scroll offset of 60 fades the view in, and an
        // offset of 48 or less fades it out.
        if (abs(scrollOffset) > titleHeight) {
            if (state != STATE_COLLAPSED) {
                state = STATE_COLLAPSED
                fadeTitleView(VISIBLE)
            }
        } else if (state != STATE_EXPANDED) {
            state = STATE_EXPANDED
            fadeTitleView(INVISIBLE)
        }
    }
}
