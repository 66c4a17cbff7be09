package nl.valsaro.ceo.fragment.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;

import org.junit.Test;

public class ScratchFormsWalk extends CeoTestBase {

    static void png(Activity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream fos = new FileOutputStream("/tmp/ceo-forms-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }

    static void dump(View v, String indent) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        if (v.getVisibility() == View.VISIBLE) System.out.println(indent + v.getClass().getSimpleName() + " " + id + text);
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void question() throws Exception {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_question);
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        png(main, "question");
        type(main, R.id.question_input_customer, "Klant");
        type(main, R.id.show_phone, "0611");
        type(main, R.id.show_email, "k@x.nl");
        type(main, R.id.question_input_message, "vraag");
        click(main, R.id.question_button_submit);
        System.out.println("DIALOG " + shadowOf(dialog()).getTitle());
        dialog().dismiss();
        click(main, R.id.question_subject);
        AlertDialog d = (AlertDialog) dialog();
        ListView lv = d.getListView();
        System.out.println("ITEMS " + lv.getCount());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        idle();
        type(main, R.id.question_extra_field_2, "K999");
        dump(fragment(main, R.id.container_main).getView(), "");
        // picture
        File f = new File(main.getCacheDir(), "p.jpg");
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, o); }
        click(main, R.id.question_button_add_image);
        Intent picker = shadowOf(main).getNextStartedActivityForResult() == null ? null : null;
        System.out.println("picker " + shadowOf(main).peekNextStartedActivity());
        click(main, R.id.question_button_submit);
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        png(main, "question-submit");
        System.out.println("ACTIONS " + backend.getClass());
    }
}
