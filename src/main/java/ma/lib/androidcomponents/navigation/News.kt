/*
 * A Destination whose showFavorites flag defaults to false when omitted.
 */
package ma.lib.androidcomponents.navigation

data class News(
    val showFavorites: Boolean = false
) : Destination()
