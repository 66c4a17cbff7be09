/*
 * A Destination for one item identified by a nullable integer id.
 */
package ma.lib.androidcomponents.navigation

data class Survey(
    val id: Int?
) : Destination()
