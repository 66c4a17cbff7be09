package nl.elmeno.thales.screen.login

import android.os.Bundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import ma.lib.androidcomponents.navigation.Intents
import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import ma.lib.androidcomponents.viewcontroller.replaceFragment
import ma.lib.core.Optional
import ma.lib.core.asOptional

import nl.elmeno.thales.R
import nl.elmeno.thales.common.Application
import nl.elmeno.thales.databinding.ActivityLoginBinding

/**
 * Launcher activity. Shows the home screen when a profile is available, otherwise the login screen.
 * When started with the "logged_out" extra in the intent, the login screen is shown directly.
 */
class LoginActivity : AbstractActivity<ActivityLoginBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A logout skips the profile lookup so a cached profile cannot send the user straight back
        // home.
        if (intent.getBooleanExtra("logged_out", false)) {
            showLogin(savedInstanceState)
        } else {
            savedState = savedInstanceState
            lookupPending = true
        }
    }

    private var savedState: Bundle? = null
    private var lookupPending = false

    override fun onResume() {
        super.onResume()
        if (lookupPending) lookupProfile()
    }

    private fun lookupProfile() {
        // Emits only a present profile, at most once. Timeout, error or completion without one
        // falls back to Absent and shows login. Disposed on pause and restarted on resume.
        clearOnPause += (application as Application).services.profileService.me
            .map { it.asOptional() }
            .filter { it is Optional.Present }
            .take(1)
            .defaultIfEmpty(Optional.Absent)
            .timeout(3, TimeUnit.SECONDS)
            .onErrorReturnItem(Optional.Absent)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    lookupPending = false
                    if (it is Optional.Present) {
                        showHome()
                    } else {
                        showLogin(savedState)
                    }
                }
            )
    }

    private fun showHome() {
        // Forwards the launch extras so home can act on data the launcher was started with.
        startActivity(Intents.home(this, intent.extras))
        // Finishing removes the launcher from the back stack.
        finish()
    }

    private fun showLogin(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(R.color.white)
        // After recreation the fragment manager already restored LoginFragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) replaceFragment(LoginFragment(), "LoginFragment", false)
    }

}
