/*
 * Singleton navigation target for the event list.
 */
package ma.lib.androidcomponents.navigation

object Events : Destination()
