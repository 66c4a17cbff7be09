/*
 * Normalises Dutch mobile numbers: parse strips every non-digit and then picks Msisdn06 or
 * Msisdn097 by regex, returning null otherwise. parseNonNull wraps a failed parse in NotAMsisdn,
 * so callers always get an object and check valid.
 */
package ma.lib.core.entity

sealed class Msisdn {

  abstract fun format(format: Format): String

  abstract val valid: Boolean

  abstract fun is097(): Boolean

  enum class Format(private val prefix: String) {
    NATIONAL(prefix = "0"),
    INTERNATIONAL(prefix = "+31"),
    INTERNATIONAL_NUMERIC(prefix = "0031");

    fun prefix(number: String) = prefix + number
  }

  companion object {
    private const val REGEX_06 = "^((00)?31|0)6\\d{8}"
    private const val REGEX_097 = "^((00)?31|0)97\\d{9}"

    fun parseNonNull(number: String?): Msisdn {
      // A null input becomes a NotAMsisdn holding no digits.
      return parse(number) ?: NotAMsisdn(number = number?.replace(Regex("[^0-9]"), "") ?: "")
    }

    fun parse(number: String?): Msisdn? {
      number ?: return null
      val digits = number.replace(Regex("[^0-9]"), "")
      return when {
        // Both patterns must match the whole digit string, e.g. "+31 6 1234 5678" becomes
        // "31612345678" and matches REGEX_06.
        digits.matches(Regex(REGEX_06)) -> Msisdn06(number = digits)
        digits.matches(Regex(REGEX_097)) -> Msisdn097(number = digits)
        else -> null
      }
    }
  }
}
