/*
 * Shows a profile. It binds a Profile to the layout, wires the contact rows to phone, email and
 * social media intents, and makes the toolbar's right button add the person to the device
 * contacts. The profile is either handed in through setProfile(profile) before display or, when
 * still null on resume, loaded from the service as the user's own. Every onResume reruns
 * setProfile() and then setupProfile, so the bindings are refreshed on each return. Its open
 * members let MyProfileFragment change the profile source, the compliment action and the bindings.
 */
package nl.elmeno.thales.screen.profile

import android.content.Intent
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ma.lib.androidcomponents.navigation.GiveCompliment
import ma.lib.androidcomponents.viewcontroller.AbstractFragment
import ma.lib.androidcomponents.viewcontroller.Navigable
import ma.lib.androidcomponents.viewcontroller.ToolbarFragment
import ma.lib.core.SocialMedia
import ma.lib.profile.Profile
import nl.elmeno.thales.R
import nl.elmeno.thales.common.fragment.services
import nl.elmeno.thales.common.util.IntentUtil
import nl.elmeno.thales.databinding.FragmentProfileBinding
import nl.elmeno.thales.databinding.ViewAddToContactsBinding

open class ProfileFragment : AbstractFragment<FragmentProfileBinding>(), ToolbarFragment.ToolbarSetting, ToolbarFragment.RightButton {

    override fun getRightButtonClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // Passes the current field, so a null profile still opens the contact screen, only
            // with empty extras.
            addContact(profile)
        }
    }

    override fun getRightToolbarButton(inflater: LayoutInflater, root: ViewGroup): View? {
        // The button view is inflated unattached and returned, and its clicks come from
        // getRightButtonClickListener.
        val addContactsBind = ViewAddToContactsBinding.inflate(inflater, root, false)
        return addContactsBind.root
    }

    override fun getLayoutId() = R.layout.fragment_profile

    override fun getScreenName() = R.string.screen_profile

    override fun getTitleId() = R.string.profile_title

    /**
     * Builds a GiveCompliment from the profile, using an empty string when there is no job title.
     * Nothing happens when the profile is null or the activity is not Navigable.
     */
    open val onComplimentClick = View.OnClickListener {
        profile?.let { profile ->
            (activity as? Navigable)?.showDestination(GiveCompliment(
                profile.id, profile.fullName, profile.jobTitle?.title ?: "", profile.profilePicture
            ))
        }
    }

    /**
     * Reassigned and cleared by MyProfileFragment as well as by this class.
     */
    internal var profile: Profile? = null

    override fun onResume() {
        super.onResume()
        setProfile()
        setupProfile(profile)
    }

    open fun setupProfile(profile: Profile?) {
        // A null or invalid Realm object binds nothing and leaves any earlier bindings and click
        // listeners in place.
        profile?.takeIf { it.isValid }?.let { profile ->

            dataBind.profile = profile

            dataBind.complimentButton.setOnClickListener(onComplimentClick)

            dataBind.phoneContainer.setOnClickListener {
                IntentUtil.startIntentForPhoneNumber(context!!, profile.phoneNumber)
            }
            dataBind.emailContainer.setOnClickListener {
                IntentUtil.startIntentForEmail(context!!, profile.emailAddress)
            }
            // A missing account is passed to the intent builder as an empty string. A click while
            // the fragment is detached is ignored.
            dataBind.twitterContainer.setOnClickListener {
                context?.let { context ->
                    startActivity(SocialMedia.Twitter.getIntent(context, profile.twitterAccount ?: ""))
                }
            }
            dataBind.facebookContainer.setOnClickListener {
                context?.let { context ->
                    startActivity(SocialMedia.Facebook.getIntent(context, profile.facebookAccount ?: ""))
                }
            }
            dataBind.linkedinContainer.setOnClickListener {
                context?.let { context ->
                    startActivity(SocialMedia.LinkedIn.getIntent(context, profile.linkedinAccount ?: ""))
                }
            }
        }
    }

    /**
     * Must be called before the fragment resumes so that it shows this profile rather than the
     * user's own.
     */
    fun setProfile(profile: Profile) {
        this.profile =  profile
    }

    private fun addContact(profile: Profile?) {
        // An insert intent with the raw-contact type opens a pre-filled new-contact screen. The
        // company name comes from an app string resource, not from the profile.
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE

        with (intent) {
            putExtra(ContactsContract.Intents.Insert.NAME, profile?.fullName)
            putExtra(ContactsContract.Intents.Insert.PHONE, profile?.phoneNumber)
            putExtra(ContactsContract.Intents.Insert.EMAIL, profile?.emailAddress)
            putExtra(ContactsContract.Intents.Insert.JOB_TITLE, profile?.jobTitle?.title)
            putExtra(ContactsContract.Intents.Insert.COMPANY, context?.resources?.getText(R.string.company_name))
        }

        startActivity(intent)
    }

    internal open fun setProfile() {
        // Loads only when the field is still empty, so a profile handed in through
        // setProfile(profile) survives every resume.
        if (profile == null) {
            val myProfile = services!!.profileService.getMyProfile()
            profile = myProfile
        }
    }
}
