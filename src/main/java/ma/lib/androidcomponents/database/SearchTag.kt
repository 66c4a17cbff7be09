/*
 * An identified entity that also has a display title.
 */
package ma.lib.androidcomponents.database

interface SearchTag : Id {
    val title: String
}
