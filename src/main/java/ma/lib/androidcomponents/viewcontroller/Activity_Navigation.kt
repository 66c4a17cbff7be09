/*
 * Extension functions on a nullable Activity that set up the support toolbar, an optional drawer
 * toggle and fragment swaps in R.id.fragment_container. Each does nothing unless the receiver is
 * an AppCompatActivity, so a null or plain Activity receiver is a no-op. The replace helpers tag
 * the fragment and optionally add a back stack entry, using either the given tag or the fragment's
 * simple class name. initialFragment never adds a back stack entry.
 */
package ma.lib.androidcomponents.viewcontroller

import android.app.Activity
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import ma.lib.androidcomponents.R

fun Activity?.setToolbar(toolbar: Toolbar?) {
    val activity = this
    if (activity is AppCompatActivity) {
        toolbar?.let {
            activity.setSupportActionBar(it)
            (activity.findViewById<View>(R.id.drawer_layout) as? DrawerLayout)?.let { drawerLayout ->
                val toggle = ActionBarDrawerToggle(
                    activity,
                    drawerLayout,
                    it,
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close
                )
                drawerLayout.addDrawerListener(toggle)
                // This matches the toolbar's drawer icon to the drawer's current open or closed
                // state.
                toggle.syncState()
            }
        }
    }
}

fun Activity?.getSupportActionBar(): ActionBar? {
    val activity = this
    return if (activity is AppCompatActivity) {
        activity.supportActionBar
    } else {
        // This is the result for a null receiver or a non-AppCompat activity.
        null
    }
}

fun Activity?.replaceFragment(
    fragment: Fragment,
    tag: String?,
    addToBackStack: Boolean = true
) {
    val activity = this
    if (activity is AppCompatActivity) {
        // commit schedules the transaction instead of running it at once.
        activity.supportFragmentManager.beginTransaction().also {
            it.replace(R.id.fragment_container, fragment, tag)
            if (addToBackStack) {
                it.addToBackStack(tag)
            }
        }.commit()
    }
}

fun Activity?.replaceFragment(
    fragment: Fragment,
    addToBackStack: Boolean = true
) {
    val activity = this
    if (activity is AppCompatActivity) {
        activity.supportFragmentManager.beginTransaction().also {
            it.replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            it.replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            if (addToBackStack) {
                it.addToBackStack(fragment.javaClass.simpleName)
            }
        }.commit()
    }
}

fun Activity?.initialFragment(fragment: Fragment) {
    val activity = this
    if (activity is AppCompatActivity) {
        activity.supportFragmentManager.beginTransaction().also {
            // It has a null tag and no back stack entry, so Back has no entry to pop for this
            // first fragment.
            it.replace(R.id.fragment_container, fragment, null)
        }.commit()
    }
}
