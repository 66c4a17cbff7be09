/*
 * Pairs an event with its registration message and an optional registration flag.
 */
package nl.elmeno.thales.screen.event

import nl.elmeno.thales.common.model.Event

data class EventRegistrationResult(
  val event: Event,
  val message: EventRegistrationMessage,
  val didRegistration: Boolean?
)
