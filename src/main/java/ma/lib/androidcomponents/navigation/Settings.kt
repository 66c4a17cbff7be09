/*
 * A parameterless singleton Destination; every reference is the same instance.
 */
package ma.lib.androidcomponents.navigation

object Settings : Destination()
