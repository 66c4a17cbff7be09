/*
 * Tests the question form and its pictures. The static text helper and addPicture are also used by
 * the other form tests. addPicture registers a fake gallery, checks that the add-image button
 * starts ACTION_GET_CONTENT, writes a blank JPEG of the requested size, and returns it as the
 * result. One test sends a complete question and reopens it from My questions to check each saved
 * field. Another submits with gaps and checks the listed errors. A third adds three pictures of
 * different sizes and checks the thumbnails, the hidden add button, and the single downscaled
 * file.
 */
package nl.valsaro.ceo.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;
import nl.valsaro.ceo.fragment.application.question.QuestionFragment;
import nl.valsaro.ceo.fragment.application.question.QuestionSubmitFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class QuestionFormTest extends CeoTestBase {

    /**
     * Reads the text of the TextView with this id; a view of another type fails the cast.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a width x height JPEG in the gallery the question form opens. */
    static void addPicture(MainActivity main, int width, int height) throws Exception {
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        click(main, R.id.question_button_add_image);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        // System.nanoTime in the name gives each call within a test its own file.
        File file = new File(main.getCacheDir(), "picture" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB_8888 bitmap of the requested size is saved as a JPEG at quality 90.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // After this, any AsyncTask runs at once on the calling thread, so image work started by
        // the result is finished before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** A question with a subject, its extra field, a customer from the contacts and a picture is sent, and shows under My questions. */
    @Test
    public void asksQuestion() throws Exception {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_question);
        click(main, R.id.question_subject);
        // Index 0 is the first subject; choosing it fills in the info text and sets which extra
        // fields show.
        clickDialogItem(0);
        assertEquals("Abonnement", text(main, R.id.question_subject));
        assertEquals("Vragen over een abonnement", text(main, R.id.info_label));
        assertEquals("Klantnummer", text(main, R.id.question_extra_label_2));
        // This subject shows only its second extra field; the third stays hidden.
        assertFalse(main.findViewById(R.id.question_extra_layout_3).isShown());
        type(main, R.id.question_extra_field_2, "K999");
        Contacts.pick(main, R.id.question_button_contact);
        assertEquals("Vriend Visser", text(main, R.id.question_input_customer));
        // The phone number is shown normalised, and the email trimmed, as described in Contacts.
        assertEquals("+31612345678", text(main, R.id.show_phone));
        assertEquals("visser@example.nl", text(main, R.id.show_email));
        type(main, R.id.question_input_message, "Meer data graag");
        addPicture(main, 300, 200);
        assertTrue(main.findViewById(R.id.question_image_1).isShown());
        click(main, R.id.question_button_submit);

        assertTrue(fragment(main, R.id.container_main) instanceof QuestionSubmitFragment);
        assertEquals("Verstuurd", text(main, R.id.question_submit_label_title));

        clickDrawerItem(main, R.id.nav_profile_overview);
        click(main, R.id.button_questions);
        ListView list = (ListView) main.findViewById(R.id.container_listview);
        assertEquals("Vriend Visser", text(main, R.id.label_name));
        // Opening the first saved question shows every field as it was sent, the picture included.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        assertEquals("Abonnement", text(main, R.id.question_subject));
        assertEquals("Klantnummer", text(main, R.id.question_extra_label_2));
        assertEquals("K999", text(main, R.id.question_extra_field_2));
        assertEquals("Meer data graag", text(main, R.id.question_input_message));
        assertEquals("+31612345678", text(main, R.id.show_phone));
        assertTrue(main.findViewById(R.id.question_image_1).isShown());
    }

    /** Each missing required input adds its own line, and nothing is sent. */
    @Test
    public void refusesMissingFields() {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_question);
        // A customer and a message are typed, but no contact is picked and no subject chosen, so
        // phone, email and category are all missing.
        type(main, R.id.question_input_customer, "Klant Smit");
        type(main, R.id.question_input_message, "Vraag");
        click(main, R.id.question_button_submit);

        ShadowAlertDialog shown = shadowOf((android.app.AlertDialog) dialog());
        assertEquals(main.getString(R.string.dialog_form_error), shown.getTitle().toString());
        // The missing inputs are listed in the order phone, email, category, each followed by a
        // newline.
        assertEquals(main.getString(R.string.question_dialog_missing_phone) + "\n" + main.getString(R.string.question_dialog_missing_email) + "\n"
                + main.getString(R.string.question_dialog_missing_category) + "\n", shown.getMessage().toString());
        // A refused form leaves the question fragment in place.
        assertTrue(fragment(main, R.id.container_main) instanceof QuestionFragment);
    }

    /** Three pictures fill the form (the add button goes); each shows as an 80 px square, and one over 2048x1024 pixels is halved into a new file. */
    @Test
    public void takesUpToThreeResizedPictures() throws Exception {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_question);
        addPicture(main, 300, 200);
        addPicture(main, 200, 300);
        // After two pictures the add button is still shown; the third removes it.
        assertTrue(main.findViewById(R.id.question_button_add_image).isShown());
        addPicture(main, 2200, 1000);

        assertFalse(main.findViewById(R.id.question_button_add_image).isShown());
        for (int id : new int[] {R.id.question_image_1, R.id.question_image_2, R.id.question_image_3}) {
            Bitmap thumbnail = ((BitmapDrawable) ((ImageView) main.findViewById(id)).getDrawable()).getBitmap();
            // Landscape and portrait pictures alike become 80 by 80 thumbnails.
            assertEquals(80, thumbnail.getWidth());
            assertEquals(80, thumbnail.getHeight());
        }
        // Only the oversized picture is written as a new .jpg in the external files directory; the
        // two small ones add no file.
        File[] resized = main.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, resized.length);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(resized[0].getPath(), size);
        // 2200 wide is over the 2048 limit, so both sides are halved: 2200 by 1000 becomes 1100 by
        // 500.
        assertEquals(1100, size.outWidth);
        assertEquals(500, size.outHeight);
    }
}
