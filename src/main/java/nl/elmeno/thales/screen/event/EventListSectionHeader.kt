/*
 * A list row model for a section header that shows one title. It can be built from a date, which
 * it formats as the title. It binds to the header layout through EventListSectionHeaderType.
 */
package nl.elmeno.thales.screen.event

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.ItemViewType
import ma.lib.core.entity.CharText
import ma.lib.core.entity.Text

import nl.elmeno.thales.databinding.EventListSectionHeaderBinding

data class EventListSectionHeader(val title: Text) : ItemViewModel<EventListSectionHeader, EventListSectionHeaderBinding>(){
    /**
     * Uses full weekday and month names, unlike the abbreviated row dates.
     */
    constructor(date: Date) : this(CharText(SimpleDateFormat("EEEE d MMMM yyyy", Locale.getDefault()).format(date)))

    override val itemViewType: ItemViewType<EventListSectionHeader, EventListSectionHeaderBinding>
        get() = EventListSectionHeaderType

    override fun bind(binding: EventListSectionHeaderBinding, position: Int): EventListSectionHeaderBinding {
        // The Text is resolved with the view's context when the row is bound.
        binding.titleView.text = title.value(binding.root.context)
        return binding
    }
}
