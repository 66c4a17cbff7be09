/*
 * Exposes an integer identifier for stored entities.
 */
package ma.lib.androidcomponents.database

interface Id {

    val id: Int
}
