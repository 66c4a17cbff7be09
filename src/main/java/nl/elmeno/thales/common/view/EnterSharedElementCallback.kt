package nl.elmeno.thales.common.view

import android.app.SharedElementCallback
import android.content.Context
import android.view.View

/**
 * Enter callback of the detail screens: once the transition has placed the shared views, they are
 * laid out again at their own size, so text and images settle in the final layout.
 */
class EnterSharedElementCallback(context: Context) : SharedElementCallback() {

    override fun onSharedElementEnd(
        sharedElementNames: MutableList<String>?,
        sharedElements: MutableList<View>?,
        sharedElementSnapshots: MutableList<View>?
    ) {
        // A null list is skipped. requestLayout only schedules a new layout pass; it does not
        // measure right away.
        sharedElements?.forEach { it.requestLayout() }
    }
}
