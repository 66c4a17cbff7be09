/*
 * Navigation target for one event; id may be null.
 */
package ma.lib.androidcomponents.navigation

data class Event(
    val id: Int?
) : Destination()
