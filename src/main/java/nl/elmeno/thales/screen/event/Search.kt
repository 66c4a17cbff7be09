/*
 * Input that carries the current search query text.
 */
package nl.elmeno.thales.screen.event

data class Search(val search: String) : Input()
