/*
 * Holds a message string resource id, plus an optional error and display duration.
 */
package nl.elmeno.thales.screen.event

data class EventRegistrationMessage(
    val messageId: Int,
    val error: Throwable?,
    val duration: Long?,
) {
}
