/*
 * Hides the soft keyboard for the activity's window. It does nothing if the activity, its window
 * token or the InputMethodManager is null.
 */
package nl.elmeno.thales.common.util

import android.app.Activity
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

fun Activity?.hideKeyboard() {
    // Get current window token
    val windowToken: IBinder? = this?.window?.decorView?.windowToken

    // Hide keyboard
    val inputMethodManager = this?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
    if (inputMethodManager != null && windowToken != null) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}
