/*
 * Wraps one event as a recycler item that sets that event on an EventHeaderBinding and takes its
 * layout type from EventHeaderViewType.
 */
package nl.elmeno.thales.screen.event

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.databinding.EventHeaderBinding

internal class EventHeaderViewModel(val event: Event) : ItemViewModel<EventHeaderViewModel, EventHeaderBinding>() {

    override val itemViewType: ItemViewType<EventHeaderViewModel, EventHeaderBinding> get() = EventHeaderViewType

    override fun bind(binding: EventHeaderBinding, position: Int): EventHeaderBinding =
        binding.apply {
            binding.event = this@EventHeaderViewModel.event
        }

    override fun compareItem(other: ItemViewModel<*, *>): Boolean {
        // Two items count as the same when both are header items with equal event ids, even if
        // other event fields differ.
        return other is EventHeaderViewModel && other.event.id == event.id

    }
}
