/*
 * Shows the home screen in a navigation drawer, with the news fragment placed on first creation
 * and the event list selected when the launch intent carries the activity-list flag. During
 * creation it also fetches the Firebase instance ID token for a registration service. If the
 * extras describe a push notification, it rebuilds a back stack of home plus the notification
 * target and finishes itself. The profile stream fills the drawer header on create, start and
 * drawer open, and an error sends the user to login. While resumed, a date/time error stream may
 * show a one-time warning whose settings button leads back through onActivityResult to refresh the
 * token store.
 */
package nl.elmeno.thales.screen.home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.TaskStackBuilder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ma.lib.androidcomponents.navigation.Intents
import ma.lib.core.Content
import ma.lib.core.LCE
import ma.lib.core.LCError
import ma.lib.core.Loading
import ma.lib.core.setup.DI
import ma.lib.profile.Profile
import nl.elmeno.thales.R
import nl.elmeno.thales.common.activity.AbstractNavigableActivity
import nl.elmeno.thales.common.util.PushNotification
import nl.elmeno.thales.databinding.ActivityHomeBinding
import nl.elmeno.thales.notifications.GcmRegisterIntentService
import nl.elmeno.thales.screen.home.news.NewsFragment

class HomeActivity : AbstractNavigableActivity<ActivityHomeBinding>() {
  companion object {
    const val FLAG_ACTIVITY_LIST = "SHOW_ACTIVITY_LIST"

    private const val SETTINGS_REQUEST = 400

    /**
     * Builds an intent for this activity with the flag that onCreate reads to switch to the event
     * list.
     */
    fun getIntentForActivityList(context: Context): Intent {
      val intent = Intent(context, HomeActivity::class.java)
      intent.putExtra(FLAG_ACTIVITY_LIST, true)
      return intent
    }
  }

  override fun onDrawerOpened() {
    setupProfile()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme must be set before super.onCreate so that it applies when the layout is inflated.
    setTheme(R.style.AppTheme_NoActionBar)
    super.onCreate(savedInstanceState)

    // With no back-stack entries, the news item is marked selected and the news fragment is placed
    // in the container; replace discards any fragment already there.
    if (supportFragmentManager.backStackEntryCount <= 0) {
      dataBind.navView.navNews.select()
      supportFragmentManager.beginTransaction()
              .disallowAddToBackStack()
              .replace(R.id.fragment_container, NewsFragment())
              .commit()
    }
    registerPushNotificationToken()
    setupProfile()
    if (intent.getBooleanExtra(FLAG_ACTIVITY_LIST, false)) {
      navigateToFragment(R.id.nav_event)
    }

    // Opened from a push notification: show its target on top of the home screen
    PushNotification.createIntent(this, intent.extras)?.let {
      // Home is added first so that Back from the notification target returns to it. This instance
      // finishes because the stack starts a fresh copy of home.
      val taskStackBuilder = TaskStackBuilder.create(this)
      taskStackBuilder.addNextIntent(Intent(this@HomeActivity, HomeActivity::class.java))
      taskStackBuilder.addNextIntent(it)
      taskStackBuilder.startActivities()
      finish()
    }
  }

  private fun registerPushNotificationToken() {
    // A failed task or a null token is dropped without a message. Otherwise the token goes to the
    // registration service under the extra key shown. If startService throws
    // IllegalStateException, the token is simply not sent this time.
    OnCompleteListener<InstanceIdResult> { task ->
      if (!task.isSuccessful) return@OnCompleteListener
      val newToken = task.result?.token
      if (newToken != null) {
        val intent = Intent(this@HomeActivity, GcmRegisterIntentService::class.java)
        intent.putExtra("KeyForTheToken", newToken)
        try {
          startService(intent)
        } catch (e: IllegalStateException) {
          // ignored
        }
      }
    }.let {
      FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(it)
    }
  }

  override fun onStart() {
    super.onStart()
    setupProfile()
  }

  override fun onResume() {
    super.onResume()
    // The subscription is added to clearOnPause, and errors are ignored. Only a true emission
    // leads to the warning, which still checks the settings flag.
    clearOnPause += DI.injector.tokenStore.dateTimeError.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { },
            onNext = { shouldShow ->
              if (shouldShow) showDateTimeWarning()
            }
    )

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only the date settings screen is launched with this code, so the token store is refreshed on
    // return whatever the result code is.
    if (requestCode == SETTINGS_REQUEST) {
      DI.injector.tokenStore.refresh()
    }
  }

  private fun setupProfile() {
    // Loading clears the drawer profile and Content shows it. LCError opens the login screen and
    // finishes this activity.
    clearOnStop += (application as nl.elmeno.thales.common.Application).services.profileService.me.subscribeBy(
            onError = { },
            onNext = {
              when (it) {
                is Loading -> dataBind.navView.setProfile(null)
                is Content -> dataBind.navView.setProfile(it.value)
                is LCError -> {
                  startActivity(Intents.login(this, true))
                  finish()
                }
              }
            }
    )
  }


  private fun showDateTimeWarning() {
    // The flag is cleared before the dialog is shown, so later true emissions return early here
    // until something sets the flag again.
    if (!(application as nl.elmeno.thales.common.Application).services.settingsService.isShouldShowDateTimeWarning) {
      return
    }
    (application as nl.elmeno.thales.common.Application).services.settingsService.isShouldShowDateTimeWarning = false

    AlertDialog.Builder(this)
            .setTitle(R.string.general_oops)
            .setMessage(R.string.error_incorrect_timestamp)
            .setPositiveButton(R.string.open_settings_button) { di, _ ->
              di.dismiss()
              val intent = Intent(Settings.ACTION_DATE_SETTINGS)
              startActivityForResult(intent, SETTINGS_REQUEST)
            }.setNegativeButton(R.string.general_cancel) { _, _ -> }
            .show()
  }

  override fun getLayoutId(): Int = R.layout.activity_home
}
