/*
 * A Destination holding a nullable integer id, compared by value.
 */
package ma.lib.androidcomponents.navigation

data class NewsDetail(val id: Int?) : Destination()
