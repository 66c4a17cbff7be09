package nl.valsaro.ceo.fragment.stars;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;

import org.junit.Test;

public class ScratchWalkTest extends CeoTestBase {
    static void shot(android.app.Activity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        dump(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream fos = new FileOutputStream(new File("/tmp/ceo-stars-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        if (dialog() != null && dialog().isShowing()) {
            System.out.println("DIALOG:");
            dump(dialog().getWindow().getDecorView(), "  ");
        }
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { id = " #?"; }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void walk() throws Exception {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_profile_overview);
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "profile");
        click(main, R.id.profile_compliments);
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "options");
        click(main, R.id.stars_received_container);
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "received");
        android.support.v7.widget.RecyclerView rv = main.findViewById(R.id.recycler);
        rv.getChildAt(0).performClick();
        idle();
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "colleague");
        click(main, R.id.give_stars_button);
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "give");
        click(main, R.id.badge2);
        type(main, R.id.comment, "Goed gedaan!");
        click(main, R.id.button_send);
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "sent");
        System.out.println("ACCOUNT stars " + new com.google.gson.Gson().toJson(((nl.valsaro.ceo.app.Application) main.getApplication()).getModel().getAccountManager().getAccount().getStars()));
        main.getSupportFragmentManager().popBackStackImmediate();
        idle();
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        rv = main.findViewById(R.id.recycler);
        rv.getChildAt(0).performLongClick();
        idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) d).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        shot(main, "deleted");
        main.getSupportFragmentManager().popBackStackImmediate();
        idle();
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "options2");
        click(main, R.id.stars_given_container);
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "given");
    }
}
