/*
 * Closed set of text sources, each resolved to characters through value.
 */
package ma.lib.core.entity

import android.content.Context

sealed class Text {

  abstract fun value(context: Context?): CharSequence
}
