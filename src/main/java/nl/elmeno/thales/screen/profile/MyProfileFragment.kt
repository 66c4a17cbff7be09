/*
 * Adapts the profile screen to the signed-in user's own profile. The profile always comes from the
 * profile service, the toolbar's right button opens the edit screen, and the compliment button
 * leads to the compliments list. While the fragment is resumed, a Realm change listener rebinds
 * the view whenever the profile object changes, and it hides the upload progress bar once the
 * service stops reporting a picture update. onPause and logout both detach those listeners, and
 * logout also clears the profile before the service call.
 */
package nl.elmeno.thales.screen.profile

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmChangeListener
import ma.lib.androidcomponents.navigation.Compliments
import ma.lib.androidcomponents.viewcontroller.Navigable
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import ma.lib.profile.Profile
import nl.elmeno.thales.R
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.util.MessageUtil
import ma.lib.androidcomponents.navigation.Intents

class MyProfileFragment : ProfileFragment(), ToolbarFragment.RightButton {

    /**
     * Holds the view made by getRightToolbarButton and is replaced each time that method runs.
     */
    private var editButton: View? = null

    /**
     * Replaces the base action (giving a compliment) with a move to the compliments list. It does
     * nothing when no profile is loaded or the host activity is not Navigable.
     */
    override val onComplimentClick = View.OnClickListener {
        profile?.let { profile ->
            profile.id
            (activity as? Navigable)?.showDestination(Compliments())
        }
    }

    /**
     * Coming back from the edit activity runs onResume, which reloads and rebinds the profile.
     */
    override fun getRightButtonClickListener(): View.OnClickListener {
        return View.OnClickListener {
            startActivity(Intent(activity, ProfileEditActivity::class.java))
        }
    }

    override fun getRightToolbarButton(inflater: LayoutInflater, root: ViewGroup): View? {
        // The view is inflated without being attached, so the toolbar that receives it decides
        // where it goes.
        editButton = inflater.inflate(R.layout.item_toolbar_right_textview_button, root, false)
        DataBindingUtil.bind<ViewDataBinding>(editButton!!)
        return editButton
    }

    /**
     * Runs on every rebind, including each Realm change, so these own-profile tweaks are applied
     * on top of the base bindings every time.
     */
    override fun setupProfile(profile: Profile?) {
        super.setupProfile(profile)
        dataBind.complimentButtonText.setText(R.string.compliment_my)
        dataBind.logoutButton.visibility = View.VISIBLE
        dataBind.logoutButton.setOnClickListener { logout() }
    }

    /**
     * Asks for confirmation first. Only the positive button logs out, while cancel or dismissal
     * leaves everything as it is.
     */
    private fun logout() {
        AlertDialog.Builder(context!!)
            .setMessage(this@MyProfileFragment.getString(R.string.logout_confirmation))
            .setPositiveButton(this@MyProfileFragment.getString(R.string.yes)) { _, _ ->
                profile?.removeAllChangeListeners()
                // Listeners are removed and the field is cleared before the service call, so no
                // change listener can rebind the screen while the logout runs.
                profile = null
                services!!
                    .profileService
                    .logout()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The activity is read once because the fragment may be detached when the
                        // callback arrives. In that case nothing happens.
                        val activity = activity
                        if (activity != null) {
                            activity.startActivity(Intents.login(activity, true))
                            // Finishing this activity removes it from the back stack after the
                            // login screen is opened.
                            activity.finish()
                        }
                    }, {
                        // On failure the error message is shown with the throwable, but only if
                        // the fragment still has a context.
                        val context = context
                        if (context != null) {
                            MessageUtil.showMessage(
                                context,
                                context.getString(R.string.logout_error),
                                it,
                                null
                            )
                        }
                    })
            }
            .setCancelable(true)
            .setNegativeButton(this@MyProfileFragment.getString(R.string.general_cancel), null)
            .show()
    }

    override fun onResume() {
        // The base onResume calls setProfile and setupProfile first, so the profile field is
        // loaded before a listener is attached below.
        super.onResume()

        val service = services!!.profileService

        // Covers an upload that started while the fragment was away, such as from the edit screen.
        if (service.isUpdatingProfilePicture) {
            dataBind.progressBar.visibility = View.VISIBLE
        }

        // Listeners are attached only to a valid Realm object, and a null or invalid profile is
        // skipped.
        profile?.takeIf { it.isValid }
            ?.addChangeListener(RealmChangeListener<Profile> { _ ->
                if (dataBind.progressBar.visibility == View.VISIBLE) {
                    val service = services!!.profileService
                    // The progress bar is hidden only once it is showing and the service no longer
                    // reports an update.
                    if (!service.isUpdatingProfilePicture) {
                        dataBind.progressBar.visibility = View.GONE
                    }
                }
                // Rebinds from the field, not the listener argument, so it becomes a no-op after
                // logout sets the field to null.
                setupProfile(profile)
            })
    }

    override fun onPause() {
        // removeAllChangeListeners drops every listener on this Realm object, not only the one
        // added in onResume.
        profile?.takeIf { it.isValid }
            ?.removeAllChangeListeners()
        super.onPause()
    }

    /**
     * Unlike the base version, this always fetches from the service on each resume and replaces
     * any profile set earlier.
     */
    override fun setProfile() {
        val service = services!!.profileService
        val profile = service.getMyProfile()
        this.profile = profile
    }
}
