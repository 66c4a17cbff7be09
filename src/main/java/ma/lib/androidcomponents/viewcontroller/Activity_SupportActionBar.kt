package ma.lib.androidcomponents.viewcontroller

import android.app.Activity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

/**
 * The support action bar of an AppCompat activity, null for any other or no activity.
 */
val Activity?.supportActionBar: ActionBar?
    get() = (this as? AppCompatActivity)?.supportActionBar
