/*
 * Resolves a string resource id, falling back to empty without a context.
 */
package ma.lib.core.entity

import android.content.Context

data class ResText(val id: Int) : Text() {

  override fun value(context: Context?): CharSequence = context?.getString(id) ?: ""
}
