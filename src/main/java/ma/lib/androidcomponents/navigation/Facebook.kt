/*
 * Navigation target for a Facebook account, which may be null.
 */
package ma.lib.androidcomponents.navigation

data class Facebook(
        val account: String?
) : Destination()
