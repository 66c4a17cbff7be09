/*
 * Email target with an optional recipient and subject line.
 */
package ma.lib.androidcomponents.navigation

data class Email(
        val recipient: String?,
        val subjectLine: String? = null
) : Destination()
