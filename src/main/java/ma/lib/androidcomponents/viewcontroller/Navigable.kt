/*
 * Callbacks that a host activity offers to fragments for menu selection, showing destinations and
 * returning home.
 */
package ma.lib.androidcomponents.viewcontroller

import ma.lib.androidcomponents.navigation.Destination

interface Navigable {
    fun selectMenuItem(menuItem: Int)
    fun showDestination(destination: Destination)
    fun showHomeScreen()
}
