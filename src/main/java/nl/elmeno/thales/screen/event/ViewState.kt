/*
 * What the screen renders: the search and loading flags plus ready row models.
 */
package nl.elmeno.thales.screen.event

import ma.lib.androidcomponents.recycler.ItemViewModel

data class ViewState(
  val isSearching: Boolean,
  val isLoading: Boolean,
  val items: List<ItemViewModel<*, *>>
)
