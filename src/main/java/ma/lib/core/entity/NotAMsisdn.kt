/*
 * Fallback for input that matched neither pattern; it reports invalid and compares by its
 * digit-only string.
 */
package ma.lib.core.entity

internal class NotAMsisdn(private val number: String) : Msisdn() {

    override val valid: Boolean
        get() = false

    override fun is097(): Boolean {
        return false
    }

    override fun format(format: Format): String {
        // Any format returns the stripped digits as stored, with no prefix added.
        return number
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` == null || javaClass != `object`.javaClass) return false

        val notAMsisdn = `object` as NotAMsisdn

        return number == notAMsisdn.number
    }

    override fun hashCode(): Int {
        return number.hashCode()
    }
}
