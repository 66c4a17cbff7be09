/*
 * Polls whether the account has been activated while the screen is resumed. Each check is a posted
 * runnable. A false result posts it again after a delay, a true result loads the profile and then
 * goes home, and an error shows a message and then goes home. Pausing removes pending checks,
 * clears any request still running and dismisses the dialog, and resuming starts polling again
 * from the beginning. A long press on the logo shows the device id, and the renew email button
 * resets the logged-in setting and pops back to before this fragment.
 */
package nl.elmeno.thales.screen.login

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import io.reactivex.android.schedulers.AndroidSchedulers

import ma.lib.androidcomponents.navigation.Intents
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import ma.lib.core.setup.DI

import nl.elmeno.thales.Injection
import nl.elmeno.thales.R
import nl.elmeno.thales.common.activity.AbstractNavigableActivity
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.util.MessageUtil
import nl.elmeno.thales.common.util.NotificationUtil
import nl.elmeno.thales.databinding.FragmentLoginEmailBinding

class LoginEmailFragment : AbstractFragment<FragmentLoginEmailBinding>(), ToolbarFragment.ToolbarSetting, ToolbarFragment.ColorSchemeSetting {

    companion object {
        const val TAG = "LoginEmailFragment"

        private const val TWO_MINUTES = 120000
        /**
         * The pause between checks is 3000 ms, which is three seconds.
         */
        private const val DELAY = 3000L
    }

    override fun getLayoutId(): Int = R.layout.fragment_login_email

    override fun getScreenName(): Int = R.string.screen_mail_activation
    override fun getTitleId(): Int = R.string.login_activate_account
    override fun getColorScheme(): ToolbarFragment.ColorScheme = Injection.provideLoginToolbarColorScheme()

    private var dialog: AlertDialog? = null
    private var handler: Handler? = null
    /**
     * Kept as a field so onReturnLogin can post the same runnable again and
     * stopTryingToLoadProfile can remove it.
     */
    private var tryLoadingProfile: Runnable? = null
    private var numberOfTries = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // The bound views are used only when the superclass has actually created a view.
        if (result != null) {
            dataBind.renewEmail.setOnClickListener { returnToLogin() }
            dataBind.logoView.setOnLongClickListener {
                dataBind.deviceId.text = DI.injector.tokenStore.deviceId
                dataBind.deviceId.visibility = View.VISIBLE
                // Returning true consumes the long press.
                true
            }
        }
        return result
    }

    override fun onPause() {
        super.onPause()
        // Pending checks are removed before the request is cleared. Clearing it means a result
        // arriving later cannot post the runnable again while the screen is paused.
        stopTryingToLoadProfile()
        clearOnStop.clear()
        numberOfTries = 0
        dialog?.dismiss()
        dialog = null
    }

    override fun onResume() {
        super.onResume()
        startTryingToLoadProfile()
    }

    private fun returnToLogin() {
        // Without services, nothing changes: the logged-in setting stays as it is and the back
        // stack is not popped.
        services ?: return
        services?.settingsService?.setUserLoggedIn(0)
        // The inclusive flag also pops the entry named TAG. If no back stack entry has that name,
        // the call returns false and nothing is popped.
        activity?.supportFragmentManager?.popBackStackImmediate(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    internal fun returnToHome() {
        val activity = activity
        // Set home nav item if from within bottom view, otherwise restart from login screen
        when (activity) {
            is AbstractNavigableActivity<*> -> activity.navigate(R.id.nav_news)
            else ->
            {
                activity?.startActivity(Intents.login(activity))
                activity?.finish()
            }
        }
    }

    private fun startTryingToLoadProfile() {
        // A no-argument Handler uses the looper of the calling thread, here the main thread,
        // because onResume calls it.
        handler = Handler()
        tryLoadingProfile = Runnable {
            // services!! throws if services is null when the runnable runs.
            clearOnStop.add(services!!.apiService.isAccountActivated()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onReturnLogin(it) },
                    {
                        // The error message and the navigation happen only while the fragment is
                        // still attached to an activity.
                        activity?.let { activity ->
                            MessageUtil.showMessage(activity, R.string.general_oops, R.string.login_check_call_not_working, it)
                            returnToHome()
                        }
                    }
                ))
        }

        // A plain post runs the first check on the next loop pass, without the delay.
        handler?.post(tryLoadingProfile!!)
    }

    internal fun onReturnLogin(accountIsActive: Boolean) {
        // Call this endpoint every three seconds
        if (accountIsActive) {
            getProfileAndInternalNewsThenHome()
        } else {
            // The checks run at about 0 s, 3 s, 6 s and so on. Polling ends on a true result, on
            // an error, or on pause.
            handler?.postDelayed(tryLoadingProfile!!, DELAY)
        }
    }

    private fun getProfileAndInternalNewsThenHome() {
        services ?: return
        // The profile fetch is not awaited, so navigation continues right away.
        services?.profileService?.fetchProfile()
        services?.newsService?.setLastUpdateTime(0)

        val context = context
        // The context is passed through even when the fragment is detached and it is null. An
        // empty channel list is used when the settings lookup yields null.
        NotificationUtil.setUpNotificationChannels(
            context,
            services?.settingsService?.getNotificationChannelList(true) ?: emptyList()
        )

        returnToHome()
    }

    private fun stopTryingToLoadProfile() {
        // Only pending posts are removed here. A request already running is cleared separately in
        // onPause.
        tryLoadingProfile?.let { handler?.removeCallbacks(it) }
    }
}
