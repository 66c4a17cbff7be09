/*
 * Base for event item view models that must supply the Event they display.
 */
package nl.elmeno.thales.screen.event

import androidx.databinding.ViewDataBinding

import ma.lib.androidcomponents.recycler.ItemViewModel

import nl.elmeno.thales.common.model.Event

abstract class EventItem<VM : ItemViewModel<VM, D>, D : ViewDataBinding> : ItemViewModel<VM, D>() {
    abstract val event: Event
}
