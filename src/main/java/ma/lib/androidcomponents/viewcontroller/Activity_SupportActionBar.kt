package ma.lib.androidcomponents.viewcontroller

import android.app.Activity
import androidx.appcompat.app.ActionBar

/**
 * The support action bar of an AppCompat activity, null for any other or no activity.
 */
val Activity?.supportActionBar: ActionBar?
    get() = getSupportActionBar()
