/*
 * A singleton Destination with no parameters and an empty body.
 */
package ma.lib.androidcomponents.navigation

object MyProfile : Destination() {

}
