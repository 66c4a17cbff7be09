/*
 * Shows or hides the soft keyboard through the InputMethodManager system service, doing nothing
 * when that service is unavailable.
 */
package ma.lib.androidcomponents.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.requestKeyboard() {
    context?.let {
        // Focus comes first because the input method shows itself for the focused view.
        requestFocus()

        (it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}
