/*
 * Single shared item type that ties EventHeaderViewModel items to the event_header layout.
 */
package nl.elmeno.thales.screen.event

import ma.lib.androidcomponents.recycler.ItemViewType
import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.EventHeaderBinding

internal object EventHeaderViewType : ItemViewType<EventHeaderViewModel, EventHeaderBinding>(R.layout.event_header)
