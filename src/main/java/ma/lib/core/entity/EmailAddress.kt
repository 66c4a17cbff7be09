package ma.lib.core.entity

import android.util.Patterns

/**
 * An e-mail address as typed; candidate is the text, valid tells whether it has the form of an
 * address.
 */
data class EmailAddress(val candidate: String?) {

  /**
   * A null candidate is never valid, and the whole text must match the pattern.
   */
  val valid: Boolean
    get() = candidate != null && Patterns.EMAIL_ADDRESS.matcher(candidate).matches()
}
