/*
 * A Destination holding a nullable integer id; equal ids mean equal instances.
 */
package ma.lib.androidcomponents.navigation

data class Profile(val id: Int?) : Destination()
