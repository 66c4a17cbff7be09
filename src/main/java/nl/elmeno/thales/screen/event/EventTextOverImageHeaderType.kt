/*
 * Ties the extended text-over-image event header to its layout resource through one shared
 * view-type object.
 */
package nl.elmeno.thales.screen.event

import ma.lib.androidcomponents.recycler.ItemViewType
import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.EventHeaderExtendedTextOverImageBinding

object EventTextOverImageHeaderType :
  ItemViewType<EventTextOverImageHeader, EventHeaderExtendedTextOverImageBinding>(R.layout.event_header_extended_text_over_image)
