/*
 * A Destination carrying a nullable url string, compared by value.
 */
package ma.lib.androidcomponents.navigation

data class Website(
    val url: String?
) : Destination()
