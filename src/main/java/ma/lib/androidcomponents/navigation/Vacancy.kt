/*
 * A Destination carrying a nullable integer id; two with equal ids are equal.
 */
package ma.lib.androidcomponents.navigation

data class Vacancy(
    val id: Int?
) : Destination()
