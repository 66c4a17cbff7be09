/*
 * Shows an event's registration questions in a list below an event header, and lets the user
 * accept the event or go on to payment. The view model is built in onCreateView from the event id
 * in the fragment arguments and scoped to the host activity, so onStart depends on onCreateView
 * having run first. Each event the view model emits rebuilds the whole list and the submit button.
 * Answering a question refreshes only the button, using the view model's latest event. Submitting
 * sets attendance, and the registration result comes back as a message and, on success, a calendar
 * entry.
 */
package nl.elmeno.thales.screen.event

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ma.lib.androidcomponents.recycler.GenericRecyclerAdapter
import ma.lib.androidcomponents.recycler.ItemViewModel
import ma.lib.androidcomponents.recycler.decorator.BlockSpacingDecorator
import ma.lib.androidcomponents.recycler.decorator.DividerDecoration
import ma.lib.androidcomponents.system.saveToCalendar
import ma.lib.androidcomponents.utility.toPx
import ma.lib.androidcomponents.view.context
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.setToolbar
import ma.lib.androidcomponents.viewcontroller.supportActionBar
import nl.elmeno.thales.Injection
import nl.elmeno.thales.R
import nl.elmeno.thales.common.model.Event
import nl.elmeno.thales.common.model.question.Question
import nl.elmeno.thales.common.service.services
import nl.elmeno.thales.common.util.IntentUtil
import nl.elmeno.thales.common.util.MessageUtil
import nl.elmeno.thales.databinding.FragmentEventRegistrationQuestionBinding
import nl.elmeno.thales.screen.survey.DidAnswerSurveyQuestionListener
import nl.elmeno.thales.screen.survey.SurveyViewModelFactory
import timber.log.Timber
import kotlin.math.roundToInt

class EventRegistrationQuestionFragment : AbstractFragment<FragmentEventRegistrationQuestionBinding>() {

    private val adapter = GenericRecyclerAdapter<ItemViewModel<*, *>>()

    private lateinit var viewModel: EventDetailViewModel

    companion object {

        private const val KEY_EVENT_ID = "EventId"

        fun create(eventId: Int): EventRegistrationQuestionFragment {

            val fragment = EventRegistrationQuestionFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_EVENT_ID, eventId)

            fragment.arguments = bundle
            return fragment
        }

        /**
         * Falls back to 0 when the fragment was created without arguments or without the key, so
         * use create to build it.
         */
        val EventRegistrationQuestionFragment.eventId: Int
            get() = arguments?.getInt(KEY_EVENT_ID, 0) ?: 0
    }

    private val didAnswerSurveyQuestionListener = object : DidAnswerSurveyQuestionListener {
        override fun onDidAnswerSurveyQuestion() {
            // Recomputes the button's enabled state, text and click handler from the last known
            // event; does nothing while no event has arrived yet.
            viewModel.latest?.let { setSubmitButton(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        dataBind.recycler.adapter = adapter
        dataBind.recycler.layoutManager = LinearLayoutManager(
            dataBind.context, RecyclerView.VERTICAL, false
        )

        activity?.setToolbar(dataBind.toolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.supportActionBar?.setDisplayShowTitleEnabled(false)

        val spacing = DividerDecoration(
            paddingLeft =  20.toPx(dataBind.context).roundToInt(),
            paddingRight = 20.toPx(dataBind.context).roundToInt()
        ).apply {
            // Position 0 is the event header that showQuestions puts first, so it gets no divider.
            skipPosition(0)
            skipPosition(-1)
        }

        dataBind.recycler.addItemDecoration(spacing)
        dataBind.recycler.addItemDecoration(BlockSpacingDecorator { _, position, itemCount ->
            val top = if (position == 0) 0 else 16
            val bottom = if (position == itemCount) 32 else 16

            Rect(0, top, 0, bottom)
        })

        val modelProvider = EventDetailViewModelFactory(eventId, services.eventService)

        // Using the activity as the owner means fragments of the same activity get the same view
        // model instance and its latest event.
        viewModel = ViewModelProvider(activity as AppCompatActivity, modelProvider).get(EventDetailViewModel::class.java)

        return view
    }

    override fun onStart() {
        super.onStart()

        // Every emission replaces the full item list, so the question views are rebuilt whenever
        // the event changes.
        clearOnStop += viewModel.event().subscribeBy(
            onNext = { event ->
                showQuestions(event)
                setSubmitButton(event)

                if (event.isWaitingForPayment && !event.paymentUrl.isNullOrEmpty()) {
                    // An event that is waiting for payment and has a payment URL sends the user to
                    // that URL and closes this screen, instead of leaving the questions open.
                    IntentUtil.startIntentForURL(dataBind.context, event.paymentUrl)

                    activity?.finish()
                }
            },
            onError = {
                Timber.e(it)
            }
        )

        // Each result is shown as a message; didRegistration is compared with true because it may
        // be null, and only then is the user offered a calendar entry with the event's start and
        // end times.
        clearOnStop += viewModel.registrationResults().subscribeBy(
            onNext = {
                val message = it.message

                MessageUtil.showMessage(context!!, context?.getString(message.messageId) ?: "", message.error, message.duration)
                if (it.didRegistration == true) {
                    activity?.saveToCalendar(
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

    private fun showQuestions(event: Event) {

        val totalQuestions = event.registrationQuestions.size

        // The header comes first, then one item per question labelled by its place in the list, so
        // the third of five questions reads "3 / 5". filterNotNull drops questions the factory
        // returns no item for, but the total still counts them.
        val questions = listOf(EventHeaderViewModel(event)) +
            event.registrationQuestions
                .mapIndexed { i, question ->
                    SurveyViewModelFactory.create(
                        question as Question,
                        "${i + 1} / $totalQuestions",
                        true,
                        Injection.provideSurveyRatingStyle(dataBind.context),
                        didAnswerSurveyQuestionListener
                    )
                }
                .filterNotNull()

        adapter.setItems(questions)
    }

    private fun setSubmitButton(event: Event) {

        // The enabled state and the click handler both come from canAccept, so a disabled button
        // also has no listener. The text depends only on isFree: accept for free events, payment
        // otherwise.
        dataBind.submitButton.isEnabled = event.canAccept()
        dataBind.submitButton.setText(
            if (event.isFree) R.string.event_accept
            else R.string.event_to_payment
        )
        dataBind.submitButton.setOnClickListener(
            if (!event.canAccept()) null
            else View.OnClickListener {
                // Only records attendance in the view model; the outcome arrives through the event
                // and registration-result streams subscribed in onStart.
                viewModel.setEventAttendance(true)
            }
        )
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_event_registration_question
    }
}
