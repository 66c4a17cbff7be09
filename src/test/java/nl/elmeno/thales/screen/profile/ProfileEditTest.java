/*
 * Robolectric tests that log in, open the user's own profile from the drawer header, move on to
 * its edit screen, change fields and then read back the profile that the profile service holds
 * once the server has answered. openEdit must run first in each test, because it sets the home
 * field that later checks read and returns the edit activity. save presses done and waits for the
 * edit activity to finish before it reads the stored profile. The picture tests drive the photo
 * dialog through pictureOption: row 0 goes through a gallery pick and the cropper, and row 1
 * removes the picture.
 */
package nl.elmeno.thales.screen.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import ma.lib.profile.Profile;

import nl.elmeno.thales.R;
import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.screen.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** My profile from the drawer, and editing it: texts, social accounts, expertises, a new or no picture. */
public class ProfileEditTest extends ThalesTestBase {

    /**
     * Set by openEdit in each test; it keeps the home activity that lies behind the edit screen so
     * that its views can still be checked.
     */
    private HomeActivity home;

    @Test
    public void myEditedProfileIsSaved() {
        Activity edit = openEdit();
        // At this point home shows the user's own profile, so the compliment button carries the
        // text meant for one's own profile rather than for a colleague.
        assertEquals(home.getString(R.string.compliment_my), ((TextView) home.findViewById(R.id.compliment_button_text)).getText().toString());

        ((EditText) edit.findViewById(R.id.profile_about)).setText("Bouwt en test de app.");
        EditText twitter = edit.findViewById(R.id.twitter_container).findViewById(R.id.profile_row_content);
        EditText facebook = edit.findViewById(R.id.facebook_container).findViewById(R.id.profile_row_content);
        twitter.setText("@eva_test");
        facebook.setText("evajansen"); // without its prefix: the field falls back to the prefix alone
        // The typed value lacked the prefix, so the field now holds only the prefix, and that is
        // what gets saved.
        assertEquals("facebook.com/", facebook.getText().toString());
        // The start-up's check for a profile (403 before logging in) may clear the expertises that its own
        // getallinfo stored; the colleague search fetches them again, as here.
        services().getSearchTagService().fetchAllSearchTags();
        // The dialog lists whatever the search tag service holds, so the test waits for all three
        // expertises before opening it; with fewer entries, position 1 could point at a different
        // expertise.
        waitUntil("all expertises", () -> services().getSearchTagService().getExpertiseList().size() == 3);
        edit.findViewById(R.id.expertise_container).performClick();
        AlertDialog expertises = (AlertDialog) ShadowDialog.getLatestDialog();
        // Android is already selected, so clicking position 1 adds the second expertise and leaves
        // the first one in place, which gives the two lines asserted below.
        expertises.getListView().performItemClick(null, 1, 1); // Android, [Juridisch advies], Marketing
        expertises.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the pending main-thread work (the dialog closing and the text being updated) before
        // the field is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Android\nJuridisch advies", ((TextView) edit.findViewById(R.id.profile_expertises)).getText().toString());

        Profile me = save(edit);
        assertEquals("Bouwt en test de app.", me.getBio());
        // The account was typed with a leading "@", and it is stored without it.
        assertEquals("eva_test", me.getTwitterAccount());
        // The facebook field held only its prefix, so the saved account is empty.
        assertEquals("", me.getFacebookAccount());
        // The linkedin, hobbies and picture values were not touched in this test, so these
        // assertions show that saving keeps what the profile already had.
        assertEquals("evajansen", me.getLinkedinAccount());
        assertEquals("Android\nJuridisch advies", me.getExpertisesPresentation());
        assertEquals("Hardlopen", me.getHobbiesPresentation());
        assertNotNull(me.getProfilePicture());
    }

    @Test
    public void aNewPictureIsCroppedAndUploaded() throws Exception {
        Activity edit = openEdit();
        // Writes a real 300 by 200 PNG to the cache directory, so that the file URI handed back as
        // the pick result points at an image the cropper can load.
        File photo = new File(edit.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers an app that answers ACTION_GET_CONTENT for images, so that a package manager
        // query for that intent finds a gallery.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(edit.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);

        pictureOption(edit, 0);
        // Row 0 started a pick request; the test answers it with the photo's file URI, just as a
        // gallery returning RESULT_OK would.
        IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The pick result makes the edit screen start a crop request; the test runs that intent as
        // a real CropImageActivity and then passes that activity's own result code and data back
        // to the edit screen.
        IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        Activity cropper = start(crop.intent);
        assertTrue(cropper instanceof CropImageActivity);
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Profile me = save(edit);
        // The assertion message is the actual large URL, so a failure shows what was uploaded
        // instead of the expected "/files/pp_1_" path.
        assertTrue(me.getProfilePicture().getLarge(), me.getProfilePicture().getLarge().contains("/files/pp_1_"));
    }

    @Test
    public void aDeletedPictureIsGone() {
        Activity edit = openEdit();
        pictureOption(edit, 1);

        // Row 1 of the photo dialog removes the picture, and the profile the server returns after
        // saving has none.
        assertNull(save(edit).getProfilePicture());
    }

    /** My profile from the drawer's header, then its edit button. */
    private Activity openEdit() {
        // Stored in the field so the test body can inspect home after the edit screen has been
        // opened.
        home = logIn("eva.jansen@elmeno.nl");
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitUntil("the drawer", () -> home.findViewById(R.id.profile_header).isShown());
        home.findViewById(R.id.profile_header).performClick();
        // The logout button exists only on the own-profile screen; the null check is needed
        // because findViewById returns null until that screen is inflated.
        waitUntil("my profile", () -> home.findViewById(R.id.logout_button) != null && home.findViewById(R.id.logout_button).isShown());
        // The right toolbar button of the own profile starts the edit activity, which next(home)
        // returns.
        home.findViewById(R.id.right_button_container).performClick();
        return next(home);
    }

    /**
     * Clicks the photo button and then the given row of the latest dialog, passing the row as both
     * its position and its id.
     */
    private static void pictureOption(Activity edit, int option) {
        edit.findViewById(R.id.edit_photo_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
    }

    /** Done, then my profile as the server answered it. */
    private static Profile save(Activity edit) {
        edit.findViewById(R.id.toolbar_done).performClick();
        // The edit activity finishes only after the save has completed, so waiting on isFinishing
        // orders the read below after the server's answer.
        waitUntil("the profile saved", edit::isFinishing);
        // Saving must also hide the progress bar once it is done.
        assertEquals(View.GONE, edit.findViewById(R.id.progress_bar).getVisibility());
        // Returns the profile as cached in the profile service, not the values held in the edit
        // screen's fields.
        return services().getProfileService().getMyProfile();
    }
}
