/*
 * Hosts the compliment screens and routes navigation between them. On a fresh start, the
 * destination read from the launching intent picks the first fragment. Later requests arrive
 * through showDestination, which swaps fragments, opens the profile activity or finishes. Each
 * start also triggers a service load whose subscription is tied to clearOnStop.
 */
package ma.feature.compliments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import io.reactivex.rxkotlin.plusAssign

import ma.feature.compliments.databinding.ActivityComplimentBinding
import ma.lib.androidcomponents.navigation.Compliment
import ma.lib.androidcomponents.navigation.Compliments
import ma.lib.androidcomponents.navigation.Destination
import ma.lib.androidcomponents.navigation.GiveCompliment
import ma.lib.androidcomponents.navigation.Intents
import ma.lib.androidcomponents.navigation.Profile
import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import ma.lib.androidcomponents.viewcontroller.initialFragment
import ma.lib.androidcomponents.viewcontroller.replaceFragment
import ma.lib.androidcomponents.viewcontroller.Navigable

import timber.log.Timber

class ComplimentActivity : AbstractActivity<ActivityComplimentBinding>(), Navigable {
    override fun getLayoutId() = R.layout.activity_compliment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.w("Starting compliment activity")

        // Skipped when state is restored, so the fragments the system already recreated are not
        // set up again.
        if (savedInstanceState == null) {
            val destination = getDestination(intent)

            when (destination) {
                is Compliment -> {
                    Timber.w("Compliment ID = ${destination.id}")
                    // The list pager is set up first and then replaced by the detail for the given
                    // id.
                    initialFragment(ComplimentListPagerFragment.create())
                    replaceFragment(ComplimentDetailFragment.create(destination.id))
                }
                is GiveCompliment -> {
                    initialFragment(GiveComplimentFragment.create(destination))
                }
                is Compliments -> {
                    initialFragment(ComplimentListPagerFragment.create())
                }
                else -> {
                    initialFragment(ComplimentListPagerFragment.create())
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, not only the first, so compliments load again each time the screen
        // returns to the foreground; the returned disposable goes into clearOnStop.
        clearOnStop += ComplimentDI.complimentService.load()
    }

    override fun selectMenuItem(menuItem: Int) {}

    override fun showHomeScreen() {}

    override fun showDestination(destination: Destination) {
        // Profile alone launches a separate activity; any destination not listed closes this
        // activity.
        when (destination) {
            is Compliment -> replaceFragment(ComplimentDetailFragment.create(destination.id))
            is GiveCompliment -> replaceFragment(GiveComplimentFragment.create(destination))
            is Compliments -> replaceFragment(ComplimentListPagerFragment.create())
            is Profile -> startActivity(Intents.profile(this, destination.id))
            else -> finish()
        }
    }

    /**
     * A parcelable under the key that is not a Destination also yields the overview, because the
     * safe cast gives null.
     */
    companion object {
        // Falls back to the compliment overview when the intent carries no destination
        fun getDestination(intent: Intent?) =
            intent?.getParcelableExtra<Parcelable>("compliment_destination") as? Destination
                ?: Compliments()
    }
}
