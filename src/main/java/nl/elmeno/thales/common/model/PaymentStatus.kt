/*
 * Wraps a payment status string and maps it to the title, message and icon of an empty-state
 * screen.
 */
package nl.elmeno.thales.common.model

import ma.lib.androidcomponents.view.ResEmptyContent
import nl.elmeno.thales.R

data class PaymentStatus(val paymentStatus: String) {

    fun isUnknown() = paymentStatus == "unknown"

    fun isExpired() = paymentStatus == "expired"

    /**
     * Only "paid" and "canceled" get their own content; any other value, including "unknown" and
     * "expired", falls back to the in-progress content.
     */
    fun getContent() = when (paymentStatus) {
        "paid" -> ResEmptyContent(R.string.event_payment_status_paid, R.string.event_payment_status_paid_message, R.drawable.ic_payment_succesful)
        "canceled" -> ResEmptyContent(R.string.event_payment_status_cancelled, R.string.event_payment_status_cancelled_message, R.drawable.ic_payment_failed)
        else -> ResEmptyContent(R.string.event_payment_status_in_progress, R.string.event_payment_status_in_progress_message, R.drawable.ic_payment_pending)
    }
}
