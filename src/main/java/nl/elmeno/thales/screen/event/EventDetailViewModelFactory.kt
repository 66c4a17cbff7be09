/*
 * Ignores modelClass and always returns a new EventDetailViewModel built from the stored id and
 * service, cast unchecked to T.
 */
package nl.elmeno.thales.screen.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import nl.elmeno.thales.common.service.dataservice.event.EventService

class EventDetailViewModelFactory(val eventId: Int, val eventService: EventService) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventDetailViewModel(eventId, eventService) as T
    }
}
