/*
 * Lets the user edit their profile: bio, three social-media handles, expertise and hobby tags, and
 * a square profile picture. A picture comes from a chooser that offers gallery and camera apps,
 * then goes through the cropper, and the cropped image is re-encoded as JPEG into a fixed cache
 * file. On Done, the profile, that cache file and a delete flag go to the profile service.
 * Recreation is survived through the saved bundle, which holds the profile parcel, whether the
 * cache file holds a new picture, the camera output Uri and the delete flag. Text fields are read
 * into the profile only when saving or saving state.
 */
package nl.elmeno.thales.screen.profile

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import io.reactivex.rxkotlin.plusAssign
import io.realm.RealmList

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import ma.lib.androidcomponents.database.Id
import ma.lib.androidcomponents.view.EditableProfileRow
import ma.lib.androidcomponents.viewcontroller.AbstractActivity
import ma.lib.core.SocialMedia
import ma.lib.profile.Expertise
import ma.lib.profile.Hobby
import ma.lib.profile.Profile

import nl.elmeno.thales.R
import nl.elmeno.thales.common.Application
import nl.elmeno.thales.common.util.FileUtil
import nl.elmeno.thales.databinding.ActivityProfileEditBinding

import timber.log.Timber

class ProfileEditActivity : AbstractActivity<ActivityProfileEditBinding>() {

    companion object {
        /**
         * Request code for the chooser result, used for gallery picks as well as camera captures.
         */
        private const val REQUEST_CAPTURE_CAMERA = 5434
        private const val ASK_PERMISSION_REQUEST = 1337

        const val KEY_PROFILE = "profile"
        /**
         * This key stores only a boolean saying whether a new picture was written to the cache
         * file, not the picture itself.
         */
        const val KEY_PROFILE_PICTURE_SET = "new_picture"
        private const val KEY_CAMERA_URI = "camera_uri"
        private const val KEY_DELETE_PROFILE_PICTURE = "delete_profile_picture"
        /**
         * Name of the file in cacheDir that holds the cropped picture; every crop overwrites it.
         */
        const val PROFILE_PICTURE_FILE_NAME = "profile_picture.jpg"
    }

    /**
     * Non-null once a cropped picture has been written, or after a restore whose flag says one
     * was. It is passed as-is to updateProfile.
     */
    private var cachedPhoto: File? = null
    internal var profile: Profile? = null

    /**
     * Source of the most recent pick. It is kept as a field because the crop may start later, from
     * the permission callback.
     */
    private var uri: Uri? = null
    /**
     * Created once on the first pick and reused after that. It is saved across recreation so a
     * capture result can still be found.
     */
    private var cameraUri: Uri? = null

    private var deleteProfilePicture: Boolean = false

    override fun getLayoutId() = R.layout.activity_profile_edit

    override fun getScreenName() : String{
        return getString(R.string.screen_profile_edit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)

        if (savedInstanceState != null) {
            profile = savedInstanceState.getParcelable(KEY_PROFILE)
            if (savedInstanceState.getBoolean(KEY_PROFILE_PICTURE_SET)) {
                // The path is rebuilt from the fixed name; the bundle only says whether the file
                // is valid.
                cachedPhoto = File(cacheDir, PROFILE_PICTURE_FILE_NAME)
            }
            // The containsKey check keeps the default of false when the key is absent.
            if (savedInstanceState.containsKey(KEY_DELETE_PROFILE_PICTURE)) {
                deleteProfilePicture = savedInstanceState.getBoolean(KEY_DELETE_PROFILE_PICTURE, false)
            }
            cameraUri = savedInstanceState.getParcelable(ProfileEditActivity.KEY_CAMERA_URI)
        } else {
            // On a fresh start the profile comes from the profile service. On recreation the
            // parceled copy is used instead, so unsaved edits survive.
            profile = (application as Application).services
                    .profileService.getNonRealmProfile()
        }

        setSupportActionBar(dataBind.toolbar)
        // The !! relies on setSupportActionBar having run on the line above.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        dataBind.profile = profile

        // Restore the new profile picture from the cache file (if one was set)
        if ((savedInstanceState != null
                        && savedInstanceState.getBoolean(KEY_PROFILE_PICTURE_SET))) {
            dataBind.profileImage.setImageURI(Uri.fromFile(cachedPhoto))
        }

        dataBind.toolbarCancel.setOnClickListener {
            // Leaves without saving; the slide-out transition is applied after the back press.
            onBackPressed()
            overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
        }
        dataBind.toolbarDone.setOnClickListener { saveNewProfile() }

        dataBind.editPhotoButton.setOnClickListener { showPickOrDeleteDialog() }
        dataBind.expertiseContainer.setOnClickListener { showExpertisePicker() }
        dataBind.hobbyContainer.setOnClickListener { showHobbyPicker() }

        // Each watcher keeps its row's text starting with that network's prefix.
        dataBind.facebookContainer.addTextChangedListener(getTextWatcher(SocialMedia.Facebook, dataBind.facebookContainer))
        dataBind.twitterContainer.addTextChangedListener(getTextWatcher(SocialMedia.Twitter, dataBind.twitterContainer))
        dataBind.linkedinContainer.addTextChangedListener(getTextWatcher(SocialMedia.LinkedIn, dataBind.linkedinContainer))
    }

    /**
     * Asks the user to pick a new picture or to delete the current one.
     */
    private fun showPickOrDeleteDialog() {
        // The -1 means no item is preselected. Picking an item acts at once and dismisses the
        // dialog.
        AlertDialog.Builder(this)
                .setSingleChoiceItems(R.array.edit_profile_picture_options, -1) { dialog, which ->
                    when (which) {
                        0 -> {
                            pickImage()
                            // The delete flag is cleared as soon as the pick option is chosen,
                            // before any picture arrives.
                            deleteProfilePicture = false
                        }
                        1 -> {
                            // Deletion only clears the image view and sets the flag; the profile
                            // service receives the flag on Done.
                            deleteProfilePicture = true
                            dataBind.profileImage.setImageDrawable(null)
                        }
                    }
                    dialog.dismiss()
                }
                .show()
    }

    private fun pickImage() {
        // Set up gallery intent
        val galleryIntent = Intent()
        galleryIntent.type = "image/*"
        galleryIntent.action = Intent.ACTION_GET_CONTENT

        // If no app handles the gallery intent, nothing is launched, even if a camera app exists.
        if (galleryIntent.resolveActivity(packageManager) != null) {
            // Set up camera intent
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // Reusing one Uri means repeated captures target the same file, and the restored Uri
            // still matches the camera's output after recreation.
            if (cameraUri == null) {
                cameraUri = FileUtil.getProfileFileUri(this)
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)

            // With a camera app present, the chooser lists gallery apps plus the camera intent as
            // an initial intent; otherwise the gallery intent is started directly.
            if (cameraIntent.resolveActivity(packageManager) != null) {
                // Pass a chooser of both intents to the user
                val chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.profile_edit_photo_title))
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(cameraIntent))
                startActivityForResult(chooserIntent, REQUEST_CAPTURE_CAMERA)
            } else {
                startActivityForResult(galleryIntent, REQUEST_CAPTURE_CAMERA)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destruction, including configuration changes. The Uri itself stays in the
        // bundle, so later picks reuse it.
        FileUtil.deleteByUri(cameraUri)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only READ_EXTERNAL_STORAGE entries are looked at. A denial does nothing and shows no
        // message.
        if (requestCode == ASK_PERMISSION_REQUEST) {
            for (i in permissions.indices) {
                if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE, ignoreCase = true)) {
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                        try{
                            // The crop starts once for each granted matching entry; any failure to
                            // launch shows the generic picture toast.
                            startCropImageForUri()
                        } catch (e: Exception) {
                            Toast.makeText(this,R.string.profile_edit_problem_profile_picture,Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CAPTURE_CAMERA ->
                if (resultCode == Activity.RESULT_OK) {
                    // Reset so that a Uri from an earlier pick is not reused.
                    uri = null

                    if (data != null) {
                        // A gallery app returns the picked content as data.data. A camera given
                        // EXTRA_OUTPUT usually returns no data Uri, so the code falls back to
                        // cameraUri.
                        uri = data.data
                    }
                    if (uri == null) {
                        uri = cameraUri
                    }

                    // Permission is requested only when the cropper library reports it is needed;
                    // the crop then continues in onRequestPermissionsResult. A null uri skips the
                    // check and goes straight to the crop.
                    if (uri != null && CropImage.isReadExternalStoragePermissionsRequired(this, uri!!)) {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), ASK_PERMISSION_REQUEST)
                    } else {
                        startCropImageForUri()
                    }
                } else
                    Toast.makeText(this, R.string.profile_edit_problem_profile_picture, Toast.LENGTH_SHORT).show()
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                // Reads the cropper's result from the returned intent. It is read before the
                // result code is checked so that the failure branch can log its error.
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    var bitmap: Bitmap? = null
                    val resultUri = result.uri
                    try {
                        // Uses the fixed cache name, so each successful crop replaces the previous
                        // picture.
                        cachedPhoto = File(cacheDir, PROFILE_PICTURE_FILE_NAME)
                        // The crop output is decoded and then re-encoded by saveBitmap at its
                        // default quality of 85. Only a FileNotFoundException from opening the
                        // stream is caught here; saveBitmap handles its own exceptions.
                        bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(resultUri))
                        saveBitmap(bitmap, cachedPhoto)
                    }catch (fnf: FileNotFoundException) {
                        Toast.makeText(this, R.string.profile_edit_problem_profile_picture, Toast.LENGTH_SHORT).show()
                    }
                    if (bitmap != null) {
                        // The profile's existing picture reference is cleared, and the view shows
                        // the decoded bitmap directly rather than reading back the cache file.
                        profile?.profilePicture = null
                        dataBind.profileImage.setImageBitmap(bitmap)
                    }
                } else {
                    // Reached on cancel as well as failure. An error, if the result carries one,
                    // is logged, and the toast is shown in every non-OK case.
                    if (result != null) {
                        val error = result.error
                        if (error != null) {
                            Timber.e(error)
                        }
                    }
                    Toast.makeText(this, R.string.profile_edit_problem_profile_picture, Toast.LENGTH_SHORT).show()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Called from both onActivityResult and the permission callback, and reads the uri field. It
     * opens the cropper with guidelines on and a fixed 1:1 aspect ratio; its result returns under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    fun startCropImageForUri() {
        // crop the image picked from either camera or gallery
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .setMaxZoom(0)
                .start(this)
    }

    /**
     * JvmOverloads adds a Java overload without quality. The quality is the JPEG quality passed to
     * compress, on a scale of 0 to 100.
     */
    @JvmOverloads
    fun saveBitmap(source: Bitmap?, file: File?, quality: Int = 85): Boolean {
        // Any exception, including one from a null source or file hitting !!, is printed and
        // reported as false.
        try {
            var out = FileOutputStream(file!!)
            source!!.compress(Bitmap.CompressFormat.JPEG, quality, out)
            out.flush()
            out.close()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun saveNewProfile() {
        // Typed fields are copied into the profile first, because the watchers only rewrite the
        // text rows and never touch the profile.
        updateLocalProfileWithUserInput()
        // plusAssign adds the subscription to the base activity's clearOnStop container.
        clearOnStop += (application as Application).services
                .profileService.updateProfile(profile, cachedPhoto, deleteProfilePicture)
                .doOnSubscribe {
                    // The spinner is shown on subscribe and hidden on the first item or on error.
                    dataBind.progressBar.visibility = android.view.View.VISIBLE
                }
                .doOnNext {
                    dataBind.progressBar.visibility = android.view.View.GONE
                }
                .doOnError { dataBind.progressBar.visibility = android.view.View.GONE }
                .subscribe(
                        {
                            // The first emitted item counts as success, closes the screen and
                            // plays the slide-out transition.
                            finish()
                            overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
                        },
                        {
                            // On failure the screen stays open with the user's edits, behind a
                            // dismissible error dialog.
                            AlertDialog.Builder(this)
                                    .setMessage(R.string.profile_edit_error)
                                    .setPositiveButton(R.string.general_ok,
                                            { dialog, _ -> dialog.dismiss() })
                                    .show()
                        }
                )
    }

    /**
     * Updates the profile object with the latest input from the user fields.
     */
    private fun updateLocalProfileWithUserInput() {
        // With a null profile nothing is copied. Social handles pass through each network's clean
        // function before being stored.
        if (profile != null) {
            profile!!.bio = dataBind.profileAbout.text.toString()
            profile!!.twitterAccount = SocialMedia.Twitter.clean(dataBind.twitterContainer.contentText.toString())
            profile!!.facebookAccount = SocialMedia.Facebook.clean(dataBind.facebookContainer.contentText.toString())
            profile!!.linkedinAccount = SocialMedia.LinkedIn.clean(dataBind.linkedinContainer.contentText.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies typed text into the profile before it is parceled, so unsaved input survives
        // recreation.
        updateLocalProfileWithUserInput()
        outState.putParcelable(KEY_PROFILE, profile)
        // The picture stays in the cache file; only whether one was set is stored
        outState.putBoolean(KEY_PROFILE_PICTURE_SET, cachedPhoto != null)
        outState.putParcelable(ProfileEditActivity.KEY_CAMERA_URI, cameraUri)
        outState.putBoolean(KEY_DELETE_PROFILE_PICTURE, deleteProfilePicture)
    }

    private fun showExpertisePicker() {
        // The list is fetched fresh each time the picker opens. The dialog's checked indexes line
        // up with this list.
        val expertiseList = (application as Application).services
                .searchTagService.getExpertiseList()

        object : MultiChoicePickerDialog<Expertise>(
                this,
                expertiseList,
                profile?.expertises,
                R.string.profile_edit_select_expertises) {

            override fun onSave(checkedItems: BooleanArray) {
                // The new list replaces the previous selection entirely and is built from the
                // objects in expertiseList.
                val selectedExpertises = RealmList<Expertise>()
                for (i in expertiseList.indices) {
                    if (checkedItems[i]) {
                        selectedExpertises.add(expertiseList[i])
                    }
                }
                if (profile != null) {
                    profile!!.expertises = selectedExpertises
                }
                // Falls back to the profile_empty string when the profile gives no presentation
                // text.
                dataBind.profileExpertises.text = if (profile?.expertisesPresentation == null) getString(R.string.profile_empty) else profile?.expertisesPresentation
            }
        }.show()
    }

    private fun showHobbyPicker() {
        val hobbyList = (application as Application).services
                .searchTagService.getHobbyList()

        object : MultiChoicePickerDialog<Hobby>(
                this,
                hobbyList,
                profile?.hobbies,
                R.string.profile_edit_select_hobbies) {

            override fun onSave(checkedItems: BooleanArray) {
                // The new list replaces the previous hobbies entirely, in the same way as the
                // expertise picker.
                val selectedHobbies = RealmList<Hobby>()
                for (i in hobbyList.indices) {
                    if (checkedItems[i]) {
                        selectedHobbies.add(hobbyList[i])
                    }
                }
                if (profile != null) {
                    profile!!.hobbies = selectedHobbies
                }
                // Shows profile_empty when there is no presentation text, for example when the
                // profile is null.
                dataBind.profileHobbies.text = if (profile?.hobbiesPresentation == null) getString(R.string.profile_empty) else profile?.hobbiesPresentation
            }
        }.show()
    }

    private fun getTextWatcher(socialMedia: SocialMedia, target: EditableProfileRow): TextWatcher
    {
        return object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Example with prefix "x/": the text "x/abc" is kept; backspacing to "x" resets it
                // to "x/"; pasting "abc" replaces it with "x/", dropping the pasted text.
                val prettyString = setSocialURL(socialMedia.prefix, editable)
                // The text is assigned only when it differs. The assignment fires this watcher
                // again, which then finds equal strings and stops, so the loop ends after one
                // pass.
                if (prettyString != editable.toString()) {
                    target.contentText = prettyString
                    // Moves the cursor to the end of the rewritten text.
                    target.selection = prettyString.length
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        }
    }

    /**
     * Returns the prefix alone whenever the value does not start with it; otherwise returns the
     * value unchanged.
     */
    private fun setSocialURL(prefix: String, value: CharSequence): String {
        if (!value.toString().startsWith(prefix)) {
            return prefix
        }
        return value.toString()
    }

    /**
     * Generic multi-choice dialog over Id items. Items are preselected by id, and on OK subclasses
     * receive the checked flags, indexed like options.
     */
    abstract class MultiChoicePickerDialog<T : Id>
    internal constructor(internal var activity: Activity, internal var options: List<T>, internal var selected: List<T>?, titleId: Int) {
        internal var title: String = activity.getString(titleId)

        fun show() {
            // Labels come from each option's toString.
            val items = Array<CharSequence>(options.size, {options[it].toString()})
            val checkedItems = BooleanArray(options.size)
            for (i in options.indices) {
                // Matching is by id rather than by object identity, so selected items from another
                // source still tick the right rows. Each option scans the whole selected list.
                checkedItems[i] = selected != null && isContainedIn(options[i], selected!!)
            }
            val builder = AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMultiChoiceItems(items, checkedItems) { _, i, isChecked -> checkedItems[i] = isChecked }
                    .setPositiveButton(R.string.general_ok) { _, _ -> onSave(checkedItems) }
            val dialog = builder.create()
            dialog.show()
        }

        abstract fun onSave(checkedItems: BooleanArray);

        /**
         * Linear scan that returns true on the first matching id; an empty list gives false.
         */
        private fun isContainedIn(item: T, selected: List<T>): Boolean {
            for (i in selected.indices) {
                if (item.id == selected[i].id) {
                    return true
                }
            }
            return false
        }
    }
}
