/*
 * A Destination carrying a nullable account string, equal by value.
 */
package ma.lib.androidcomponents.navigation

data class Twitter(
    val account: String?
) : Destination()
