/*
 * Walks one giveaway through the home screen's giveaways tab. The test covers the list with its
 * credit count, the form for a chosen giveaway, a recipient picked from contacts after the
 * permission flow, payment, and a refusal for a giveaway costing more than the credits left. The
 * nested Contacts provider, registered under the contacts authority, answers the form's contact
 * lookups with one contact. row scrolls the list until a title matches, choose opens that
 * giveaway's form, and dialogAfter waits for a dialog newer than a given one.
 */
package ma.feature.giveaways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.screen.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The giveaways list and form, against the backend, in one test: GiveawayDI.giveawayService is built
 * once per JVM (Robolectric keeps the statics of every test class) with the device token and credits of
 * the app that first opens a giveaways screen, so only this test opens one. The rules underneath are
 * tested on a service of their own in form/ and list/.
 */
public class GiveawaysTest extends ThalesTestBase {

    @Test
    public void aGiveawayIsChosenRequestedForAContactAndPaidWithCredits() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");
        // Credits are read from the profile service, so the expected texts follow whatever the
        // account holds; the flowers' cost of 60 is subtracted later.
        int credits = services().getProfileService().getMyProfile().getCredits();
        home.findViewById(R.id.nav_bar_giveaway).performClick();
        waitUntil("the giveaways", () -> home.findViewById(R.id.content_view) != null && home.findViewById(R.id.content_view).isShown());
        // The credit count is the credits plural inserted into credits_available, as built by
        // creditsText.
        assertEquals(creditsText(home, credits), text(home.findViewById(R.id.content_view), R.id.credit_count_view));
        // The adapter must hold three giveaways, whether or not all of them are laid out.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        View flowers = row(home, "Bloemen");
        assertEquals(home.getResources().getQuantityString(R.plurals.months, 3, 3), text(flowers, R.id.description));
        assertEquals(home.getResources().getQuantityString(R.plurals.credits, 60, 60), text(flowers, R.id.cost));

        Activity form = choose(home, "Bloemen");
        assertTrue(form instanceof GiveawayActivity);
        // the recipient from the contacts, once they may be read
        form.findViewById(R.id.pick_contact_button).performClick();
        // The click only records a permission request; its code and permissions are fed back below
        // as a granted result.
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // The permission is granted on the application before the result is delivered, so a check
        // made in the callback sees it granted.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        pauseAndResume(form); // the permission dialog over the form
        // The result is delivered by hand, because Robolectric does not answer permission requests
        // on its own.
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // peek leaves the pick request queued, so receiveResult below can match the result to it.
        Intent pick = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The provider must be registered before receiveResult, which makes the form query the
        // picked contact.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The picked URI ends in id 7, the _ID the provider's contact row carries.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("Ans de Vries", text(form.findViewById(R.id.input_name), R.id.profile_row_content));
        // The provider returns the number with spaces, and the form must show it with the spaces
        // removed.
        assertEquals("+31612345678", text(form.findViewById(R.id.input_msisdn), R.id.profile_row_content));
        assertEquals("ans@example.nl", text(form.findViewById(R.id.input_email), R.id.profile_row_content));
        View send = form.findViewById(R.id.confirm_button);
        // Even with the recipient filled in from the contact, flowers still need an address before
        // confirming is enabled.
        assertFalse("flowers need an address", send.isEnabled());
        type(form, R.id.input_address, "Dorpsstraat 1, 1234 AB Ergens");
        assertTrue(send.isEnabled());

        // Counting the shown dialogs before the click proves the click adds exactly one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        send.performClick();
        // Passing null as previous accepts whatever dialog is latest.
        AlertDialog success = dialogAfter(null);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("De bloemen zijn onderweg.", text(success.getWindow().getDecorView(), android.R.id.message));
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        back(form, home);
        // The tab refreshes asynchronously after the form closes, so its text is polled until it
        // shows the credits minus the 60 paid.
        waitUntil("the credits left", () -> text(home.findViewById(R.id.content_view), R.id.credit_count_view).equals(creditsText(home, credits - 60)));

        Activity tooDear = choose(home, "Weekendje weg");
        // This giveaway's form hides the address row, so only name, number and email are typed in.
        assertFalse(tooDear.findViewById(R.id.input_address).isShown());
        type(tooDear, R.id.input_name, "Ans de Vries");
        type(tooDear, R.id.input_msisdn, "06 1234 5678");
        type(tooDear, R.id.input_email, "ans@example.nl");
        tooDear.findViewById(R.id.confirm_button).performClick();
        // The earlier success dialog is passed, so only a dialog shown after it counts as the
        // refusal.
        AlertDialog refusal = dialogAfter(success);
        assertEquals("Je hebt niet genoeg credits voor deze giveaway.", text(refusal.getWindow().getDecorView(), android.R.id.message));
    }

    /** One contact, Ans, with a mobile number and an email address. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String path = uri.getPath();
            MatrixCursor cursor = new MatrixCursor(path.endsWith("/phones") || path.endsWith("/emails")
                    ? new String[] {"data1"} : new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            cursor.addRow(path.endsWith("/phones") ? new Object[] {"+31 6 1234 5678"}
                    : path.endsWith("/emails") ? new Object[] {"ans@example.nl"} : new Object[] {7, "Ans de Vries"});
            return cursor;
        }

        /**
         * The remaining operations are not needed for reading contacts and return empty results.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The row of the giveaway, scrolled into view. */
    private static View row(HomeActivity home, String title) {
        // Each position is scrolled to and waited on before its holder is read, since a
        // RecyclerView has holders only for laid-out positions; the first row whose title matches
        // is returned.
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            int position = i;
            rows.scrollToPosition(position);
            waitUntil("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            if (text(row, R.id.title).equals(title)) return row;
        }
        throw new AssertionError("no giveaway " + title);
    }

    private Activity choose(HomeActivity home, String title) {
        row(home, title).performClick();
        Activity form = next(home);
        // The form shows its giveaway only after starting, so the test waits until the fragment
        // container's title matches the chosen one.
        waitUntil("the form of " + title, () -> text(form.findViewById(R.id.fragment_container), R.id.title).equals(title));
        return form;
    }

    private static String creditsText(Activity activity, int credits) {
        // With 60 credits, for example, the plural credits string for 60 is inserted into
        // credits_available.
        return activity.getString(R.string.credits_available, activity.getResources().getQuantityString(R.plurals.credits, credits, credits));
    }

    /**
     * Writes into the profile_row_content field inside the given form row.
     */
    private static void type(Activity form, int row, String text) {
        ((TextView) form.findViewById(row).findViewById(R.id.profile_row_content)).setText(text);
    }

    private static AlertDialog dialogAfter(Dialog previous) {
        // Polls until the latest dialog exists and differs from previous, then casts it, so a
        // dialog that is not an AlertDialog fails the cast.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(View parent, int id) {
        // A missing id or a view that is not a TextView throws here rather than returning empty
        // text.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
