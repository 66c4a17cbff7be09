/*
 * Acts as a test ContentProvider registered under the contacts authority, standing in for the
 * device address book with one contact. The static pick method grants READ_CONTACTS, registers
 * this provider, taps the given button, and checks that the app started an ACTION_PICK for a
 * result. It then answers with the URI of contact 7 and runs the queued work. The app's later
 * lookups land in query, which answers three URI kinds: phone rows, email rows, and any other URI
 * as a contact lookup by last path segment. Each kind returns a row only for id 7, and an empty
 * cursor otherwise.
 */
package nl.valsaro.ceo.forms;

import static nl.valsaro.ceo.CeoTestBase.click;
import static nl.valsaro.ceo.CeoTestBase.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The phone's address book with one contact (id 7: Vriend Visser, a mobile number, an email address), and picking it. */
public class Contacts extends ContentProvider {

    /** Taps the form's contact button (READ_CONTACTS granted) and picks the contact. */
    static void pick(Activity activity, int buttonId) {
        // Granted before the tap, so any permission check the tap makes already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registered before the tap, so contacts URIs resolve to this class instead of a real
        // provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        click(activity, buttonId);
        // The tap must have started an activity for a result; if it did not, this holds null and
        // the next line fails.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The result data is the contacts content URI plus "/7"; query's last branch matches on
        // that final segment.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // Runs the queued work after the result is delivered.
        idle();
    }

    @Override
    public boolean onCreate() {
        // Reports the provider as loaded; it keeps no state to set up.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor;
        // Phone and email queries must pass the contact id as the first selection argument,
        // because args[0] is read without a check.
        if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
            cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            // A number is returned only when the selection ends with the mobile type (TYPE_MOBILE
            // is 2). The number is stored formatted so tests can check that the app strips the
            // formatting.
            if (args[0].equals("7") && selection.endsWith(ContactsContract.CommonDataKinds.Phone.TYPE + " = 2")) cursor.addRow(new Object[] {"+31 (6) 12-34 56 78"});
        } else if (uri.equals(ContactsContract.CommonDataKinds.Email.CONTENT_URI)) {
            cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Email.DATA});
            // The email is padded with spaces so tests can check that the app trims it.
            if (args[0].equals("7")) cursor.addRow(new Object[] {" visser@example.nl "});
        } else {
            // Every other URI counts as a lookup of one contact, giving its id and display name.
            cursor = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            if (uri.getLastPathSegment().equals("7")) cursor.addRow(new Object[] {7, "Vriend Visser"});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Read-only: getType and insert return null, and delete and update report 0 rows changed.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
