/*
 * A single shared view-type object that ties section header rows to their layout.
 */
package nl.elmeno.thales.screen.event

import ma.lib.androidcomponents.recycler.ItemViewType

import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.EventListSectionHeaderBinding

object  EventListSectionHeaderType : ItemViewType<EventListSectionHeader, EventListSectionHeaderBinding>(R.layout.event_list_section_header)
