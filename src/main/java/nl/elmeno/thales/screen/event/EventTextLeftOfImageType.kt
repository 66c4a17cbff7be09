/*
 * Ties the text-left-of-image event row to its layout resource through one shared view-type
 * object.
 */
package nl.elmeno.thales.screen.event

import ma.lib.androidcomponents.recycler.ItemViewType
import nl.elmeno.thales.R
import nl.elmeno.thales.databinding.EventItemTextLeftOfImageBinding

object EventTextLeftOfImageType :
  ItemViewType<EventTextLeftOfImageItem, EventItemTextLeftOfImageBinding>(R.layout.event_item_text_left_of_image)
