/*
 * A singleton Destination without arguments, distinct from the id-carrying Survey.
 */
package ma.lib.androidcomponents.navigation

object Surveys : Destination() {

}
