/*
 * Holds a literal character sequence as Text; the context is ignored.
 */
package ma.lib.core.entity

import android.content.Context

data class CharText(val text: CharSequence) : Text() {

  override fun value(context: Context?): CharSequence = text
}
