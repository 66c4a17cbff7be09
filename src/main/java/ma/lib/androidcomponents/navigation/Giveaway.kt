/*
 * Navigation target for one giveaway; id may be null.
 */
package ma.lib.androidcomponents.navigation

data class Giveaway(
    val id: Int?
) : Destination()
