package nl.valsaro.ceo.fragment.profile;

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
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchProfileTest extends CeoTestBase {
    static void shot(android.app.Activity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        dump(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream fos = new FileOutputStream(new File("/tmp/ceo-prof-" + name + ".png"))) {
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
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " [" + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void picture() throws Exception {
        MainActivity main = loginToMain();
        org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(main.getPackageManager());
        android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = "com.example.camera"; ri.activityInfo.name = "Camera";
        pm.addResolveInfoForIntent(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), ri);
        android.content.Intent g = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT); g.setType("image/*");
        android.content.pm.ResolveInfo ri2 = new android.content.pm.ResolveInfo();
        ri2.activityInfo = new android.content.pm.ActivityInfo();
        ri2.activityInfo.packageName = "com.example.gallery"; ri2.activityInfo.name = "Gallery";
        pm.addResolveInfoForIntent(g, ri2);
        org.robolectric.Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickDrawerItem(main, R.id.nav_profile_overview);
        ((android.view.ViewGroup) main.findViewById(R.id.header_right_container)).getChildAt(0).performClick();
        idle();
        click(main, R.id.subscriber_avatar);
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        System.out.println("CHOOSER " + chooser + " " + chooser.getExtras());
        android.content.Intent cam = ((android.content.Intent[]) chooser.getParcelableArrayExtra(android.content.Intent.EXTRA_INITIAL_INTENTS))[0];
        android.net.Uri out = cam.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        System.out.println("OUT " + out);
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        try (FileOutputStream fos = new FileOutputStream(out.getPath())) { photo.compress(Bitmap.CompressFormat.JPEG, 90, fos); }
        org.robolectric.Shadows.shadowOf(main).receiveResult(chooser, android.app.Activity.RESULT_OK, null);
        idle();
        android.content.Intent crop = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        System.out.println("CROP " + crop + " " + crop.getExtras());
        android.app.Activity cropper = start(crop);
        org.robolectric.shadows.ShadowActivity sc = org.robolectric.Shadows.shadowOf(cropper);
        System.out.println("CROPRESULT " + sc.getResultCode() + " " + sc.getResultIntent());
        org.robolectric.Shadows.shadowOf(main).receiveResult(crop, sc.getResultCode(), sc.getResultIntent());
        idle();
        shot(main, "picture");
        ((android.view.ViewGroup) main.findViewById(R.id.header_right_container)).getChildAt(0).performClick();
        idle();
        Thread.sleep(1500);
        idle();
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        System.out.println("IMAGE " + ((nl.valsaro.ceo.app.Application) main.getApplication()).getModel().getAccountManager().getAccount().getImageUrl());
    }

    @Test
    public void walk() throws Exception {
        MainActivity main = loginToMain();
        clickDrawerItem(main, R.id.nav_work_info);
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "profile");
        System.out.println("SCROLL " + main.findViewById(R.id.container_scrollview).getScrollY());
        ((android.view.ViewGroup) main.findViewById(R.id.header_right_container)).getChildAt(0).performClick();
        idle();
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "edit");
        click(main, R.id.question_input_expertise);
        shot(main, "expertise");
        android.app.AlertDialog d = (android.app.AlertDialog) dialog();
        d.getListView().performItemClick(d.getListView().getChildAt(2), 2, 2);
        clickDialog(android.app.AlertDialog.BUTTON_POSITIVE);
        click(main, R.id.question_input_gender);
        d = (android.app.AlertDialog) dialog();
        d.getListView().performItemClick(d.getListView().getChildAt(0), 0, 0);
        clickDialog(android.app.AlertDialog.BUTTON_POSITIVE);
        click(main, R.id.question_input_building);
        d = (android.app.AlertDialog) dialog();
        d.getListView().performItemClick(d.getListView().getChildAt(1), 1, 1);
        clickDialog(android.app.AlertDialog.BUTTON_POSITIVE);
        shot(main, "edit2");
        ((android.view.ViewGroup) main.findViewById(R.id.header_right_container)).getChildAt(0).performClick();
        idle();
        Thread.sleep(1500);
        idle();
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "saved");
        clickDrawerItem(main, R.id.nav_find_colleague);
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        android.support.v7.widget.RecyclerView rv = main.findViewById(R.id.recyclerView);
        rv.measure(0,0); rv.layout(0,0,320,470);
        idle();
        type(main, R.id.search_text, "mar");
        Thread.sleep(500);
        idle();
        rv.measure(0,0); rv.layout(0,0,320,470);
        shot(main, "search");
        rv.getChildAt(1).performClick();
        idle();
        System.out.println("FRAGMENT " + fragment(main, R.id.container_main));
        shot(main, "colleague");
    }
}
