/*
 * Valid 097 number identified only by its last nine digits, so any of the three prefixes yields
 * equal objects with the same hash.
 */
package ma.lib.core.entity

internal class Msisdn097 internal constructor(number: String) : Msisdn() {

    /** The 9 digits following the 97, excluding +31 (or 0031 or 0). */
    private val digits = number.substring(number.length - 9)

    override val valid: Boolean
        get() = true

    override fun is097(): Boolean {
        return true
    }

    override fun format(format: Format): String {
        // E.g. parsing "097123456789" keeps "123456789", and NATIONAL formats it back to
        // "097123456789".
        return format.prefix("97" + digits)
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` == null || javaClass != `object`.javaClass) return false

        val msisdn097 = `object` as Msisdn097

        return digits == msisdn097.digits
    }

    override fun hashCode(): Int {
        return digits.hashCode()
    }
}
