/*
 * A singleton Destination with no arguments and one shared instance.
 */
package ma.lib.androidcomponents.navigation

object Search : Destination() {

}
