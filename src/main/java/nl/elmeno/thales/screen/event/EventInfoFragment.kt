/*
 * Shows one event's details and the actions the user can take on it. onCreateView sets up the
 * toolbar and a horizontal list of participant thumbnails, then gets an EventDetailViewModel
 * scoped to the hosting activity for the event id in the fragment arguments. onStart subscribes to
 * the view model's event stream and its registration results, adding both subscriptions to
 * clearOnStop. Each emitted event is rendered by updateEvent, which picks up to two action buttons
 * through buttons and applyButton and may leave the screen for a payment URL. Each registration
 * result shows a message and, when a registration happened, saves the event to the calendar.
 */
package nl.elmeno.thales.screen.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import ma.lib.androidcomponents.navigation.Intents
import ma.lib.androidcomponents.system.saveToCalendar
import ma.lib.androidcomponents.view.CustomButton
import ma.lib.androidcomponents.view.context
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.supportActionBar
import ma.lib.androidcomponents.viewcontroller.setToolbar

import nl.elmeno.thales.R
import nl.elmeno.thales.common.adapter.ProfileThumbAdapter
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.common.service.services
import nl.elmeno.thales.common.util.IntentUtil
import nl.elmeno.thales.common.util.MessageUtil
import nl.elmeno.thales.databinding.FragmentEventInfoBinding

import timber.log.Timber

/**
 * Fragment for displaying an event.
 */
class EventInfoFragment : AbstractFragment<FragmentEventInfoBinding>() {

    /**
     * Assigned in onCreateView and read in onStart and by button click listeners, so onCreateView
     * must run first or the lateinit access throws.
     */
    private lateinit var viewModel: EventDetailViewModel

    /**
     * Starts empty; updateEvent replaces its items with each event's accepted employees.
     */
    private val profileThumbAdapter: ProfileThumbAdapter = ProfileThumbAdapter(emptyList())

    /**
     * @suppress
     */
    override fun getScreenName(): Int =
        R.string.screen_event_detail

    /**
     * @suppress
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_event_info
    }

    /**
     * @suppress
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar and recycler setup below read dataBind, so they come after the superclass
        // call.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The toolbar becomes the action bar with an up arrow and without the default title
        // display.
        activity?.setToolbar(dataBind.toolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.supportActionBar?.setDisplayShowTitleEnabled(false)

        dataBind.eventParticipantRecycler.adapter = profileThumbAdapter
        dataBind.eventParticipantRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Tapping a thumbnail opens that person's profile by id.
        profileThumbAdapter.onItemClickListener = { item, _, _ ->
            startActivity(Intents.profile(activity, item.id))
        }

        // eventId comes from the companion extension and is 0 when no id was passed.
        val factory = EventDetailViewModelFactory(
            eventId = eventId,
            eventService = services.eventService
        )
        // The provider is owned by the activity, so an existing instance for that activity is
        // returned and the factory is used only when none exists yet.
        viewModel = ViewModelProvider(activity as AppCompatActivity, factory).get(EventDetailViewModel::class.java)

        return view
    }

    /**
     * @suppress
     */
    override fun onStart() {
        super.onStart()

        // Every emitted event is rendered through updateEvent.
        clearOnStop += viewModel.event().subscribeBy(
            onError = {},
            onNext = { this.updateEvent(it!!) }
        )

        // The message text is resolved from its resource id, or is empty when there is no context;
        // only didRegistration == true saves the event, so null and false do not.
        clearOnStop += viewModel.registrationResults().subscribeBy(
            onNext = {
                val messageInfo = it.message

                MessageUtil.showMessage(
                    context!!,
                    context?.getString(messageInfo.messageId) ?: "",
                    messageInfo.error,
                    messageInfo.duration
                )

                if (it.didRegistration == true) {
                    this.activity?.saveToCalendar(
                        it.event.title,
                        it.event.location,
                        it.event.description,
                        it.event.unixStartDate,
                        it.event.eventEndDate.time
                    )
                }
            }
        )
    }

    /**
     * Rebinds the whole screen for one event and may run many times as the stream emits.
     */
    private fun updateEvent(event: Event) {
        dataBind.event = event
        dataBind.eventOrganiser.item = event.organiser
        // Tapping the organiser row opens the organiser's profile.
        dataBind.eventOrganiser.root.setOnClickListener {
            startActivity(Intents.profile(context, event.organiser.id))
        }

        val acceptedEmployees = event.acceptedEmployees
        profileThumbAdapter.items = acceptedEmployees

        activity.supportActionBar?.title = event.title

        val buttonPair = buttons(event)
        Timber.d(buttonPair.toString())
        applyButton(dataBind.primaryButton, buttonPair.first)
        applyButton(dataBind.secondaryButton, buttonPair.second)

        // Only when payment is pending and the URL is non-empty does the screen open the URL and
        // finish; a null or empty URL leaves the PaymentRequired button shown.
        val paymentUrl = event.paymentUrl
        if (event.isWaitingForPayment) {
            if (!paymentUrl.isNullOrEmpty()) {
                IntentUtil.startIntentForURL(dataBind.context, paymentUrl)
                this.activity?.finish()
            }
        }
    }

    /**
     * Null hides the view and clears its text and listener; a non-null but disabled button stays
     * visible with no listener.
     */
    private fun applyButton(customButton: CustomButton, button: Button?) {
        if (button != null) {
            customButton.setText(button.text)
            if (button.enabled) {
                customButton.isEnabled = true
                customButton.setOnClickListener(button.clickListener(activity!!, viewModel))
            } else {
                customButton.isEnabled = false
                customButton.setOnClickListener(null)
            }
            customButton.visibility = View.VISIBLE
        } else {
            customButton.text = ""
            customButton.setOnClickListener(null)
            customButton.visibility = View.GONE
        }
    }

    /**
     * Branches are checked in order and the first match wins. For example, an event that is not
     * accepted, has questions and is not declined gives RegistrationQuestions plus Archive. One
     * with no questions and not free gives PaymentRequired alone. A declined free event gives
     * SignUp alone.
     */
    private fun buttons(event: Event): Pair<Button?, Button?> {
        return when {
            event.isWaitingForPayment -> Button.PaymentRequired() to null
            event.isAccepted -> Button.SignOut(event.isFree) to null
            !event.isAccepted && event.registrationQuestions.isNotEmpty() -> Button.RegistrationQuestions(event.hasPlacesAvailable()) to (if (!event.isDeclined) Button.Archive() else null)
            !event.isAccepted && !event.isFree -> Button.PaymentRequired() to null
            event.isDeclined -> Button.SignUp(event.hasPlacesAvailable()) to null
            else -> Button.SignUp(event.hasPlacesAvailable()) to Button.Archive()
        }
    }

    /**
     * @suppress
     */
    companion object {
        /**
         * Argument key shared by create and the eventId extension.
         */
        private const val KEY_EVENT_ID = "EventId"

        /**
         * Creates a new instance of [EventInfoFragment].
         *
         * @param eventId the id of the event we want to see info over
         * @return a new instance of [EventInfoFragment].
         */
        fun create(eventId: Int): EventInfoFragment {
            return EventInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_EVENT_ID, eventId)
                }
            }
        }

        /**
         * The event id passed in the fragment arguments, or 0 when absent.
         */
        val EventInfoFragment.eventId: Int
            get() {
                // Missing arguments or a missing key both yield 0.
                return arguments?.getInt(KEY_EVENT_ID, 0) ?: 0
            }
    }
}
