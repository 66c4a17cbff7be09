/*
 * Hosts a single profile screen inside a toolbar layout. onCreate takes a profile id from an
 * intent extra or a view deep link and asks the profile service for that profile. On success it
 * shows ProfileFragment, on HTTP 403 it shows LockedFragment, and on any other error it shows a
 * toast and finishes. Fragments are swapped through the ToolbarFragment in the layout, whose
 * toolbar then becomes the action bar with an up arrow that closes the activity. As a Navigable it
 * starts the compliment activity for compliment destinations and ignores all others.
 */
package nl.elmeno.thales.screen.profile

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import ma.lib.androidcomponents.navigation.Compliments
import ma.lib.androidcomponents.navigation.Destination
import ma.lib.androidcomponents.navigation.GiveCompliment
import ma.lib.androidcomponents.navigation.Intents
import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.Navigable
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import ma.lib.profile.Profile
import nl.elmeno.thales.R
import nl.elmeno.thales.common.Application
import nl.elmeno.thales.databinding.ActivityToolbarBinding
import retrofit2.HttpException
import timber.log.Timber

class ProfileActivity : AbstractActivity<ActivityToolbarBinding>(), Navigable {

    /**
     * An int extra wins; otherwise a view intent's last path segment is parsed, so a path ending
     * in 42 gives 42. A non-numeric segment is logged and gives -1, as does an intent with neither
     * source, and -1 is still passed on to the service.
     */
    private fun getProfileIdFromIntent(): Int {
        if (intent.hasExtra("profile_id")) {
            return intent.getIntExtra("profile_id", -1)
        } else if (Intent.ACTION_VIEW == intent.action) {
            val uri = intent.data!!
            val profileId = uri.pathSegments[uri.pathSegments.size - 1]
            try {
                return Integer.parseInt(profileId)
            } catch (e: NumberFormatException) {
                Timber.e(RuntimeException("Last path segment of deeplink to profile not an id, but $profileId", e))
            }

        }
        return -1
    }

    override fun getScreenName(): String {
        return getString(R.string.screen_profile)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The subscription is registered with the base activity's clearOnStop. No observeOn is
        // applied here, so the callbacks run on whatever thread getProfileById emits on.
        clearOnStop.add(
            (application as Application).services.profileService
                .getProfileById(getProfileIdFromIntent())
                .subscribe({
                    initProfile(it)
                }, {
                    // A 403 means the profile exists but may not be viewed, so the locked screen
                    // is shown and the activity stays open.
                    if (it is HttpException && it.code() == 403) {
                        showLockedFragment()
                    } else {
                        Timber.e(it)
                        // Without a profile there is nothing to show, so the error is shown and the
                        // activity is closed.
                        Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_LONG).show()
                        finish()
                    }
                })
        )
    }

    private fun showLockedFragment() {
        showFragment(LockedFragment())
    }

    private fun initProfile(profile: Profile?) {
        // A fresh fragment gets the loaded profile before it is shown. Its own setProfile() runs
        // on resume, sees a non-null field and keeps this profile instead of loading the user's
        // own.
        val fragment = ProfileFragment()
        fragment.setProfile(profile!!)
        showFragment(fragment)
    }

    private fun showFragment(fragment: AbstractFragment<*>) {
        // If no ToolbarFragment is found, no fragment is shown, although the action bar below is
        // still configured if one exists.
        val toolbarFragment = supportFragmentManager.findFragmentById(R.id.toolbar_fragment) as ToolbarFragment?
        toolbarFragment?.setFragment(fragment)
        toolbarFragment?.setupFragment()

        // The toolbar becomes the action bar only after setupFragment, and the title is hidden so
        // that only the up arrow is shown.
        toolbarFragment?.dataBind?.toolbar?.let { setSupportActionBar(it) }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the activity rather than navigating to a parent.
            android.R.id.home ->
                finish()
            else -> // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_toolbar
    }

    override fun showHomeScreen() {
        // Do nothing. ProfileActivity has no home menu item.
    }

    override fun selectMenuItem(menuItem: Int) {
        // Do nothing. ProfileActivity has no home menu item.
    }

    override fun showDestination(destination: Destination) {
        // Both compliment destinations go to the same compliment intent, and any other destination
        // is silently ignored.
        when(destination) {
            is GiveCompliment -> startActivity(Intents.compliment(this, destination))

            is Compliments -> startActivity(Intents.compliment(this, destination))
            else -> {}
        }
    }
}
