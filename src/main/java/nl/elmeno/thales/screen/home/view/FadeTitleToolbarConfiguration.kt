/*
 * Hides a view and attaches a fade listener to either an app bar or a list, so the view fades in
 * only once the app bar collapses or the list scrolls. Each call builds its own listener for the
 * view it is given.
 */
package nl.elmeno.thales.screen.home.view

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import android.view.View

import nl.elmeno.thales.screen.home.news.view.AppBarTitleFadeListener

class FadeTitleToolbarConfiguration {

    fun configure(appBarLayout: AppBarLayout, titleView: TextView) {
        // Starts at alpha 0, so the first callback, if expanded, fades to the alpha the view
        // already has and nothing visibly changes.
        titleView.alpha = AppBarTitleFadeListener.INVISIBLE
        appBarLayout.addOnOffsetChangedListener(AppBarTitleFadeListener(titleView))
    }

    fun configure(recyclerView: RecyclerView, fadingView: View) {
        fadingView.alpha = AppBarTitleFadeListener.INVISIBLE
        recyclerView.addOnScrollListener(AppBarTitleFadeListener(fadingView))
    }
}
