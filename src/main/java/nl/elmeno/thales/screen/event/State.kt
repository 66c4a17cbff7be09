/*
 * Starts out loading, with no events, search off and an empty query.
 */
package nl.elmeno.thales.screen.event

import nl.elmeno.thales.common.model.Event

internal data class State(
  val loading: Boolean = true,
  val items: List<Event> = emptyList(),
  val isSearching: Boolean = false,
  val search: String = ""
)
