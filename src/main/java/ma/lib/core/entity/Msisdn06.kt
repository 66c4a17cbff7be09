/*
 * Valid 06 mobile number identified only by its last eight digits, so "0612345678" and
 * "+31612345678" are equal and hash alike.
 */
package ma.lib.core.entity

internal class Msisdn06 internal constructor(number: String) : Msisdn() {

    /** The 8 digits following the 6, excluding +31 (or 0031 or 0). */
    private val digits = number.substring(number.length - 8)

    override val valid: Boolean
        get() = true

    override fun format(format: Format): String {
        // Rebuilds from the stored tail, e.g. digits "12345678" with INTERNATIONAL gives
        // "+31612345678".
        return format.prefix("6" + digits)
    }

    override fun is097(): Boolean {
        return false
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` == null || javaClass != `object`.javaClass) return false

        val msisdn06 = `object` as Msisdn06

        return digits == msisdn06.digits
    }

    override fun hashCode(): Int {
        return digits.hashCode()
    }
}
