/*
 * A closed set of navigation targets, one subclass per screen or link.
 */
package ma.lib.androidcomponents.navigation

sealed class Destination
