/*
 * Runs the privacy consent step of login. The screen is built with create(email), which stores the
 * email in the fragment arguments. Tapping Yes reads that email back, calls loginEmployee, and on
 * success opens LoginEmailFragment. Failures are reported in MessageUtil dialogs. Tapping No
 * navigates to the news screen, and tapping the terms text opens the privacy terms link.
 */
package nl.elmeno.thales.screen.login

import android.os.Bundle
import android.view.View

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment.ColorSchemeSetting
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment.ToolbarSetting

import nl.elmeno.thales.Injection
import nl.elmeno.thales.R
import nl.elmeno.thales.common.activity.AbstractNavigableActivity
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.util.IntentUtil
import nl.elmeno.thales.common.util.MessageUtil
import nl.elmeno.thales.databinding.FragmentLoginPrivacyBinding

import retrofit2.HttpException

import timber.log.Timber

class LoginPrivacyFragment : AbstractFragment<FragmentLoginPrivacyBinding>(), ToolbarSetting,
    ColorSchemeSetting {
    override fun getColorScheme() = Injection.provideLoginToolbarColorScheme()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBind.privacyButtonYes.setOnClickListener { confirmTerms() }
        dataBind.privacyButtonNo.setOnClickListener { returnToNews() }
        // context!! throws if the fragment is not attached when the tap arrives.
        dataBind.messageTermsWithLink.setOnClickListener { IntentUtil.startIntentForURL(context!!, getString(R.string.link_privacy_terms)) }
    }

    private fun confirmTerms() {
        // A missing argument or a null value both become "". A fragment made without create()
        // therefore shows the activation error and sends no request.
        val email = arguments?.getString(KEY_EMAIL, "") ?: ""
        if (email.isEmpty()) {
            MessageUtil.showMessage(activity!!, R.string.general_oops, R.string.login_activation_error)
        } else {
            clearOnStop.add(
                services!!.apiService.loginEmployee(email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer {
                            // Here the host must be an AbstractNavigableActivity, not just an
                            // AbstractActivity.
                            if (activity is AbstractNavigableActivity<*>) {
                                (activity as AbstractNavigableActivity<*>).replaceFragment(
                                    ToolbarFragment().setFragment(LoginEmailFragment()),
                                    "LoginEmailFragment"
                                )
                            }
                        },
                        Consumer { t ->
                            if (t is HttpException) {
                                // A 400 shows login_activation_error and a 422 shows
                                // activation_blocked_error. Every other code, including 500, is
                                // logged and shows unknown_error with the throwable passed along.
                                // In LoginFragment, by contrast, a 500 maps to the activation
                                // error.
                                when (t.code()) {
                                    400 -> MessageUtil.showMessage(activity!!, R.string.general_oops, R.string.login_activation_error)
                                    422 -> MessageUtil.showMessage(activity!!, R.string.general_oops, R.string.activation_blocked_error)
                                    else -> {
                                        Timber.e(t)
                                        MessageUtil.showMessage(activity!!, R.string.general_oops, R.string.unknown_error, t)
                                    }
                                }
                            } else {
                                Timber.e(t)
                                MessageUtil.showMessage(activity!!, R.string.general_oops, R.string.unknown_error, t)
                            }
                        })
            )
        }
        // Called right after subscribing, without waiting for the reply, and also on the
        // empty-email path. Terms acceptance is therefore recorded whether or not the login
        // succeeds. The safe calls skip it when services or settingsService is null.
        services?.settingsService?.setTermsAccepted()
    }

    private fun returnToNews() {
        // With any other host activity, tapping No does nothing.
        if (activity is AbstractNavigableActivity<*>) {
            (activity as AbstractNavigableActivity<*>).navigate(R.id.nav_news)
        }
    }

    override fun getScreenName(): Int = R.string.screen_privacy
    override fun getTitleId(): Int = R.string.login_privacy
    override fun getLayoutId(): Int = R.layout.fragment_login_privacy

    companion object {
        const val TAG = "LoginPrivacyFragment"
        private const val KEY_EMAIL = "email"

        /**
         * Stores the email under KEY_EMAIL, which is the only place confirmTerms reads it from.
         */
        fun create(email: String) = LoginPrivacyFragment().also { fragment ->
            fragment.arguments = Bundle().also {
                it.putString(KEY_EMAIL, email)
            }
        }
    }
}
