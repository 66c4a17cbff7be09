/*
 * Shows one event as the extended header, with its text over the image, using the layout tied to
 * EventTextOverImageHeaderType. bind fills in the date, times, group size and price from the
 * event. Unlike the list row, it applies no styling based on places left. It then applies the
 * binding at once.
 */
package nl.elmeno.thales.screen.event

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.databinding.EventHeaderExtendedTextOverImageBinding

data class EventTextOverImageHeader(
  override val event: Event
) : EventItem<EventTextOverImageHeader, EventHeaderExtendedTextOverImageBinding>() {

  override fun bind(binding: EventHeaderExtendedTextOverImageBinding, position: Int): EventHeaderExtendedTextOverImageBinding {
    binding.event = event

    binding.dateView.text = event.formattedDate
    binding.timeView.text = event.formattedTimes
    binding.participantView.text = event.groupSize(binding.root.context)
    binding.eventHeaderPrice.text = event.formattedPrice(binding.root.context)

    binding.executePendingBindings()
    return binding
  }

  override val itemViewType: ItemViewType<EventTextOverImageHeader, EventHeaderExtendedTextOverImageBinding> = EventTextOverImageHeaderType

  /**
   * Uses the same identity rule as the rows: the same type plus the same event id.
   */
  override fun compareItem(other: ItemViewModel<*, *>) = other is EventTextOverImageHeader
    && other.event.id == event.id
}
