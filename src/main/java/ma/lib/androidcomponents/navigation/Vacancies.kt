/*
 * A parameterless singleton Destination, distinct from the id-carrying Vacancy.
 */
package ma.lib.androidcomponents.navigation

object Vacancies : Destination()
