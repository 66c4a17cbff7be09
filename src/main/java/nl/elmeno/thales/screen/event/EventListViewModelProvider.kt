package nl.elmeno.thales.screen.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import nl.elmeno.thales.common.service.dataservice.event.EventService

/**
 * Holds the one EventService that every view model made by this factory shares.
 */
class EventListViewModelProvider(val eventService: EventService) : ViewModelProvider.Factory {
    /**
     * Always builds an EventListViewModel on the given event service, whatever modelClass is
     * asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventListViewModel(eventService) as T
    }
}
