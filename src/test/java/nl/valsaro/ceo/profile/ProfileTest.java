/*
 * Robolectric tests of the user's own profile screen, a colleague's profile reached from the
 * search, and the profile edit form with its validation and picture upload. Each test logs in
 * through the base class, opens a screen from the drawer, then reads views of the fragment in the
 * main container. The small helpers read text and visibility, tap the title bar's right button, or
 * pick items in the last dialog, and each tap is followed by idle() so posted work has run before
 * the asserts. MediaStoreProvider backs media URIs with files in the cache directory, and its
 * static map is shared by the test and the app's resolver calls.
 */
package nl.valsaro.ceo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.app.Application;
import nl.valsaro.ceo.fragment.ProfileEditFragment;
import nl.valsaro.ceo.fragment.profile.CeoUserProfileFragment;
import nl.valsaro.ceo.fragment.profile.ColleagueProfileFragment;
import nl.valsaro.ceo.model.Account;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

public class ProfileTest extends CeoTestBase {

    /** The phone's media store, as far as the gallery and MediaStore.Images.Media.insertImage use it: rows are files. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Row id (the last path segment of a media URI) to the file holding that row's bytes;
         * static so the test can add rows that the provider instance then serves, and nothing
         * shown ever clears it.
         */
        static final Map<Long, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded, so the resolver sends it calls.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort are ignored: any query gives one row whose DATA
            // column is the path of the file for the URI's id, which must already be in files.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {files.get(ContentUris.parseId(uri)).getPath()});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids follow the map size, so with the test's row 1 already present the next insert
            // gets id 2 and the file media2.jpg in the cache directory.
            long id = files.size() + 1;
            files.put(id, new File(RuntimeEnvironment.getApplication().getCacheDir(), "media" + id + ".jpg"));
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The mode string, such as "r" or "w", is parsed into open flags, so the app reads or
            // writes the mapped file itself.
            return ParcelFileDescriptor.open(files.get(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one updated row without storing the values.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as a JPEG, whatever row it names.
            return "image/jpeg";
        }
    }

    private static Account account() {
        // The account held by the app's model, read after a save to check what the edit screen
        // stored.
        return ((Application) RuntimeEnvironment.getApplication()).getModel().getAccountManager().getAccount();
    }

    private static String text(View root, int id) {
        // The id must name a TextView under root, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        // isShown is false when the view or any ancestor is not visible, so a hidden panel also
        // hides its rows.
        return root.findViewById(id).isShown();
    }

    private static String message() {
        // The dialog shown last must be an AlertDialog.
        return shadowOf((AlertDialog) dialog()).getMessage().toString();
    }

    /** Taps the text button at the right of the title bar (Edit, Save). */
    private static void rightButton(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.header_right_container)).getChildAt(0).performClick();
        // Running pending work lets the click's fragment change finish before the caller asserts.
        idle();
    }

    /** Taps an item of the list shown in the dialog shown last. */
    private static void pick(int position) {
        ListView list = ((AlertDialog) dialog()).getListView();
        // The row view is null and the id equals the position, which fires the list's item
        // listener as a tap on that row would.
        list.performItemClick(null, position, position);
        idle();
    }

    private static MainActivity editMyProfile() {
        // The overview's Edit button must lead to the edit fragment, checked here so each edit
        // test starts from it.
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_profile_overview);
        rightButton(main);
        assertTrue(fragment(main, R.id.container_main) instanceof ProfileEditFragment);
        return main;
    }

    @Test
    public void myProfileShowsTheCountsAndScrollsToTheBlockOfTheDrawerItem() {
        // The work-info drawer item opens the same profile fragment, scrolled to that item's
        // block.
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_work_info);
        View root = fragment(main, R.id.container_main).getView();
        assertTrue(fragment(main, R.id.container_main) instanceof CeoUserProfileFragment);
        assertEquals("Sanne Bakker", text(root, R.id.question_input_name));
        // action_overview.json: one question, one credits action; event/account.json: the past lunch to review
        assertEquals("1", text(root, R.id.profile_text_questions));
        assertEquals("1", text(root, R.id.profile_text_benefits));
        assertEquals("1", text(root, R.id.profile_text_events));
        // Teams enabled: the teams panel, not the stars; a two-line address hides the one-line rows
        assertTrue(shown(root, R.id.teams_panel_mine));
        assertEquals(View.GONE, root.findViewById(R.id.stars_panel_mine).getVisibility());
        assertTrue(shown(root, R.id.show_address));
        assertEquals(View.GONE, root.findViewById(R.id.show_street).getVisibility());
        // The smooth scroll moves a step per drawn frame; Robolectric draws none, so step it here
        ScrollView scroll = root.findViewById(R.id.container_scrollview);
        // Fifty steps of 20 ms move the clock one second in total, and each computeScroll call
        // advances the scroller toward its target.
        for (int i = 0; i < 50; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            scroll.computeScroll();
        }
        // The scroll ends at the top of the personal container block.
        assertEquals(root.findViewById(R.id.tmobile_personal_container).getTop(), scroll.getScrollY());
    }

    @Test
    public void colleagueProfileFromTheSearchShowsTheirRowsAndAddsThemToContacts() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_find_colleague);
        type(main, R.id.search_text, "mark");
        // rows() lays out the search list so its first result row exists and can take the click.
        SearchColleagueTest.rows(main).get(0).performClick();
        idle();
        assertTrue(fragment(main, R.id.container_main) instanceof ColleagueProfileFragment);
        View root = fragment(main, R.id.container_main).getView();
        assertEquals("Mark de Boer", text(root, R.id.question_input_name));
        assertEquals("0687654321", text(root, R.id.show_phone));
        assertEquals("Teamlead marketing", text(root, R.id.show_function_title));
        // Not for colleagues: birth date, address, history, logout, my stars and teams
        for (int id : new int[] {R.id.show_date_of_birth, R.id.show_street, R.id.show_address, R.id.container_remaining_panel,
                R.id.container_logout_panel, R.id.stars_panel_mine, R.id.teams_panel_mine}) {
            // The resource entry name is the failure message, so a visible row is reported by
            // name.
            assertTrue(root.getResources().getResourceEntryName(id), !shown(root, id));
        }
        assertTrue(shown(root, R.id.stars_panel_colleague));
        // safari-review/account.json: Mark's one review
        assertEquals(1, ((ViewGroup) root.findViewById(R.id.container_reviews)).getChildCount());
        assertTrue(shown(root, R.id.container_reviews_panel));
        click(main, R.id.profile_button_submit);
        // Takes the next activity the submit button started: the contacts insert-or-edit intent,
        // carrying the colleague's email, phone and name.
        Intent contact = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, contact.getAction());
        assertEquals("mark.deboer@valsaro.nl", contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals("0687654321", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("Mark de Boer", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
    }

    @Test
    public void editSendsThePickedValuesAndTheCroppedPicture() throws Exception {
        // Registered under the MediaStore authority before the screen opens, so every media URI
        // the app resolves reaches MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MainActivity main = editMyProfile();
        click(main, R.id.question_input_expertise);
        pick(2); // Verkoop, beside Android and Leiderschap
        // The positive button commits the multi-choice picks to the form.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        click(main, R.id.question_input_interest);
        pick(2); // Voetbal off (sorted: Muziek, Reizen, Voetbal)
        pick(1); // Reizen on
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        click(main, R.id.question_input_gender);
        // Gender entry 1, read back below as "Female".
        pick(1);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        click(main, R.id.question_input_building);
        // Building entry 0, read back below as "Head office".
        pick(0);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        click(main, R.id.question_input_floor);
        pick(9); // the last entry clears the floor
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        // The date field opens a DatePickerDialog; months are zero-based, so (1991, 1, 3) is 3
        // February, shown as "3 februari 1991".
        click(main, R.id.question_input_date_of_birth);
        ((DatePickerDialog) dialog()).updateDate(1991, 1, 3);
        clickDialog(AlertDialog.BUTTON_POSITIVE);

        // The picture: the phone's gallery gives a media row, the app asks for storage, crops and stores the crop
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // A resolvable activity for the image picking intent, so the package manager finds a
        // handler and the app can start it.
        ResolveInfo galleryApp = new ResolveInfo();
        galleryApp.activityInfo = new ActivityInfo();
        galleryApp.activityInfo.packageName = "com.example.gallery";
        galleryApp.activityInfo.name = "Gallery";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(gallery, galleryApp);
        click(main, R.id.subscriber_avatar);
        Intent pickImage = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pickImage.getAction());
        // The id 1 at the end of this URI matches the map row put on the next line.
        Uri photo = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build();
        MediaStoreProvider.files.put(1L, new File(main.getCacheDir(), "photo.jpg"));
        // A real 120 by 80 JPEG in the row's file gives the crop step image bytes to decode.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(MediaStoreProvider.files.get(1L))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns the media URI as the gallery's result.
        shadowOf(main).receiveResult(pickImage, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
        // Receiving the picture makes the app ask for write storage with this request code.
        assertEquals(MainActivity.MY_PERMISSIONS_REQUEST_WRITE_STORAGE_TRUE, shadowOf(main).getLastRequestedPermission().requestCode);
        // The permission is granted on the shadow application and the callback is called directly,
        // which takes the place of the system dialog.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(MainActivity.MY_PERMISSIONS_REQUEST_WRITE_STORAGE_TRUE,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        // The next started intent is the crop screen; it is run, finishes with RESULT_OK, and its
        // result intent is handed back to the main activity.
        Intent crop = shadowOf(main).getNextStartedActivity();
        Activity cropper = start(crop);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        idle();

        // The right button is Save on the edit screen.
        rightButton(main);
        assertEquals(main.getString(R.string.profile_edit_dialog_message), message());
        Thread.sleep(1300); // the saved message closes the screen after 1.2 s
        idle();
        assertTrue(fragment(main, R.id.container_main) instanceof CeoUserProfileFragment);
        View root = fragment(main, R.id.container_main).getView();
        assertEquals("Female", text(root, R.id.show_gender));
        assertEquals("3 februari 1991", text(root, R.id.show_date_of_birth));
        assertEquals("Head office", text(root, R.id.show_building));
        assertTrue(!shown(root, R.id.show_floor));
        // Verkoop added to the two existing expertises gives three.
        assertEquals(3, account().getExpertise().length);
        // With Voetbal turned off and Reizen turned on, Reizen is the only interest shown.
        assertEquals("Reizen", text(root, R.id.show_interest));
        // The stored image URL points at the saved avatar file; the URL is the failure message.
        assertTrue(account().getImageUrl(), account().getImageUrl().contains("/files/avatar_"));
    }

    @Test
    public void saveRefusesAnEmptyJobTitleAndAMalformedPostcode() {
        MainActivity main = editMyProfile();
        // An empty job title must stop the save before the postcode is checked.
        type(main, R.id.question_input_function_title, "");
        rightButton(main);
        assertEquals(main.getString(R.string.profile_edit_error_function_title), message());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        type(main, R.id.question_input_function_title, "Product owner");
        // Six characters that do not form a valid postcode are refused.
        type(main, R.id.question_input_zipcode, "25210C");
        rightButton(main);
        assertEquals(main.getString(R.string.profile_edit_zipcode_validate), message());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        // A refused save keeps the edit screen open and leaves the account's postcode unchanged.
        assertTrue(fragment(main, R.id.container_main) instanceof ProfileEditFragment);
        assertEquals("2521CC", account().getZipCode());
    }
}
