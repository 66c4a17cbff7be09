/*
 * Runs the email login screen. A tap on the login button hides the keyboard, checks that the email
 * field is not empty, and calls apiService.loginEmployee with that email. A successful reply swaps
 * in a ToolbarFragment that wraps LoginEmailFragment. A failed reply is turned into an error
 * string, which is shown in errorView through showError. The request's subscription is added to
 * clearOnStop.
 */
package nl.elmeno.thales.screen.login

import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment.ColorSchemeSetting
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment.ToolbarSetting
import ma.lib.androidcomponents.viewcontroller.replaceFragment

import nl.elmeno.thales.Injection
import nl.elmeno.thales.R
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.util.hideKeyboard
import nl.elmeno.thales.databinding.FragmentLoginBinding

import retrofit2.HttpException

import timber.log.Timber

class LoginFragment : AbstractFragment<FragmentLoginBinding>(), ToolbarSetting,
    ColorSchemeSetting {
    override fun getColorScheme() = Injection.provideLoginToolbarColorScheme()

    companion object {
        const val TAG = "LoginFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every tap runs the whole login flow again, including the emptiness check and a new
        // request.
        dataBind.loginButton.setOnClickListener { login() }
    }

    private fun login() {
        activity.hideKeyboard()
        val email = dataBind.inputEmail.text.toString()
        // Only an empty string is rejected here, so an email made only of spaces still goes to the
        // server.
        if (email.isEmpty()) {
            showError(R.string.login_empty_fields)
            return
        }
        // Clears any earlier message before the request, so an old error does not stay visible
        // while the call runs.
        showError(null)

        // services!! throws if services is null. Results are observed on the main thread because
        // both handlers change views or fragments.
        clearOnStop.add(services!!.apiService.loginEmployee(email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // If the host is any other activity type, a successful login changes nothing
                    // on screen.
                    if (activity is AbstractActivity<*>) {
                        (activity as AbstractActivity<*>).replaceFragment(
                            ToolbarFragment().setFragment(LoginEmailFragment()),
                            "LoginEmailFragment"
                        )
                    }
                },
                Consumer { throwable ->
                    @StringRes val stringResId: Int
                    // For example, a 400 or 500 response shows login_activation_error and a 422
                    // shows activation_blocked_error. Any other code, such as 401, shows
                    // unknown_error and is logged, as are errors that are not HTTP errors.
                    if (throwable is HttpException) {
                        when (throwable.code()) {
                            400, 500 -> stringResId = R.string.login_activation_error
                            422 -> stringResId = R.string.activation_blocked_error
                            else -> {
                                stringResId = R.string.unknown_error
                                Timber.e(throwable)
                            }
                        }
                    } else {
                        Timber.e(throwable)
                        stringResId = R.string.unknown_error
                    }
                    showError(stringResId)
                })
        )
    }

    /**
     * A null errorRes clears the text and sets the view to GONE, so it takes no space. A resource
     * id sets the text and makes the view visible.
     */
    private fun showError(@StringRes errorRes: Int?) {
        if (errorRes != null) {
            dataBind.errorView.setText(errorRes)
            dataBind.errorView.visibility = View.VISIBLE
        } else {
            dataBind.errorView.text = ""
            dataBind.errorView.visibility = View.GONE
        }
    }

    override fun getScreenName(): Int = R.string.screen_login
    override fun getTitleId(): Int = R.string.login_login
    override fun getLayoutId(): Int = R.layout.fragment_login
}
