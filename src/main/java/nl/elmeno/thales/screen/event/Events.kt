/*
 * Input that carries a new list of events for the screen.
 */
package nl.elmeno.thales.screen.event

import nl.elmeno.thales.common.model.Event

data class Events(val items: List<Event>) : Input()
