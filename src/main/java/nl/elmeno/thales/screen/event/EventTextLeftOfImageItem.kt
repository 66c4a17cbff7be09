/*
 * Shows one event as a list row with its text beside the image, filling the layout tied to
 * EventTextLeftOfImageType. bind puts the event into the binding and sets the date, times, group
 * size and price. It styles the participant line by whether places remain, then applies the
 * binding at once. compareItem lets the list treat two rows as the same when they show the same
 * event id.
 */
package nl.elmeno.thales.screen.event

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType
import ma.lib.androidcomponents.view.context
import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.databinding.EventItemTextLeftOfImageBinding

data class EventTextLeftOfImageItem(
  override val event: Event
) : EventItem<EventTextLeftOfImageItem, EventItemTextLeftOfImageBinding>() {

  override val itemViewType: ItemViewType<EventTextLeftOfImageItem, EventItemTextLeftOfImageBinding> = EventTextLeftOfImageType

  override fun bind(binding: EventItemTextLeftOfImageBinding, position: Int): EventItemTextLeftOfImageBinding {
    binding.event = event

    binding.dateView.text = event.formattedDate
    binding.timeView.text = event.formattedTimes
    binding.participantView.text = event.groupSize(binding.root.context)

    // Highlight the participant count once the event is full
    binding.participantView.setTextColor(ContextCompat.getColor(binding.participantView.context, when (event.hasPlacesAvailable()) {
      true -> R.color.darker_gray
      false -> R.color.colorAccent
    }))

    // The font and leading icon follow the same availability check as the color: medium and gray
    // while places remain, ultra and colored once the event is full.
    binding.participantView.typeface = ResourcesCompat.getFont(binding.context, when (event.hasPlacesAvailable()) {
      true -> R.font.medium
      false -> R.font.ultra
    })
    binding.participantView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(binding.root.context, when (event.hasPlacesAvailable()) {
      true -> R.drawable.ic_event_group_gray
      false -> R.drawable.ic_event_group_color
    }), null, null, null)

    binding.eventListItemPrice.text = event.formattedPrice(binding.root.context)

    binding.executePendingBindings()
    return binding
  }

  /**
   * Only the type and the event id are compared, so an event whose other fields changed still
   * counts as the same row.
   */
  override fun compareItem(other: ItemViewModel<*, *>) = other is EventTextLeftOfImageItem
    && other.event.id == event.id
}
