/*
 * Models the action button on the event detail screen as a closed set of kinds. Each kind fixes
 * its label string resource and builds its own click listener. Four kinds set attendance on
 * EventDetailViewModel: true for PaymentRequired and SignUp, false for Archive and SignOut.
 * RegistrationQuestions instead replaces the current fragment with the registration question
 * fragment for the view model's event id. Every kind carries its own enabled flag, which defaults
 * to true.
 */
package nl.elmeno.thales.screen.event

import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

import ma.lib.androidcomponents.viewcontroller.replaceFragment

import nl.elmeno.thales.R

sealed class Button(
    @StringRes
    val text: Int
) {

    abstract val enabled: Boolean

    /**
     * Receives the hosting activity and the view model, but only RegistrationQuestions uses the
     * activity, to swap in its fragment.
     */
    abstract fun clickListener(activity: FragmentActivity, viewModel: EventDetailViewModel): View.OnClickListener

    /**
     * Because these are data classes, two buttons of the same kind with the same enabled flag
     * compare equal.
     */
    data class PaymentRequired(override val enabled: Boolean = true) : Button(R.string.event_to_payment) {

        override fun clickListener(
            activity: FragmentActivity,
            viewModel: EventDetailViewModel
        ): View.OnClickListener {
            return View.OnClickListener {
                viewModel.setEventAttendance(true)
            }
        }

    }

    data class SignUp(override val enabled: Boolean = true) : Button(R.string.event_accept) {

        override fun clickListener(
            activity: FragmentActivity,
            viewModel: EventDetailViewModel
        ): View.OnClickListener {
            return View.OnClickListener {
                viewModel.setEventAttendance(true)
            }
        }

    }

    data class Archive(override val enabled: Boolean = true) : Button(R.string.event_archive) {

        override fun clickListener(
            activity: FragmentActivity,
            viewModel: EventDetailViewModel
        ): View.OnClickListener {
            return View.OnClickListener {
                viewModel.setEventAttendance(false)
            }
        }

    }

    data class SignOut(override val enabled: Boolean = true) : Button(R.string.event_decline) {

        override fun clickListener(
            activity: FragmentActivity,
            viewModel: EventDetailViewModel
        ): View.OnClickListener {
            return View.OnClickListener {
                viewModel.setEventAttendance(false)
            }
        }

    }

    data class RegistrationQuestions(override val enabled: Boolean = true) :
        Button(R.string.event_to_registration_questions) {

        override fun clickListener(
            activity: FragmentActivity,
            viewModel: EventDetailViewModel
        ): View.OnClickListener {
            return View.OnClickListener {
                activity.replaceFragment(EventRegistrationQuestionFragment.create(viewModel.eventId))
            }
        }

    }
}
