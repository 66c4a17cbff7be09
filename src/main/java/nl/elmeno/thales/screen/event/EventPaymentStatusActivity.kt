/*
 * Shows the status of an event payment for the payment id given as the "id" query parameter of the
 * launching intent's URI. On every start it asks the API for that status and, on the main thread,
 * fills the empty-content view with the result. If the request fails, it shows an in-progress
 * message with a compliment icon rather than an error. The call-to-action button only closes the
 * screen.
 */
package nl.elmeno.thales.screen.event

import android.os.Bundle
import androidx.annotation.LayoutRes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ma.lib.androidcomponents.view.ResEmptyContent
import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import nl.elmeno.thales.R
import nl.elmeno.thales.common.service.services
import nl.elmeno.thales.databinding.ActivityEventPaymentStatusBinding

class EventPaymentStatusActivity: AbstractActivity<ActivityEventPaymentStatusBinding>() {

    private val id by lazy {
        intent?.data?.getQueryParameter("id")?.toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBind.callToActionButton.setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

        // If the intent carries no URI or no "id" parameter, no request is made and the layout
        // keeps whatever it shows by default.
        val id = id ?: return

        clearOnStop += services
            .apiService
            .getPaymentStatus(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    dataBind.emptyContent.setContent(it.getContent())
                },
                onError = {
                    dataBind.emptyContent.setContent(
                        ResEmptyContent(
                            R.string.event_payment_status_in_progress,
                            R.string.event_payment_status_in_progress_message,
                            R.drawable.ic_compliment
                        )
                    )
                }
            )
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.activity_event_payment_status
}
