package nl.valsaro.ceo.fragment.safari;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchEventsWalk extends CeoTestBase {
    static void shot(android.app.Activity a, String name) throws Exception {
        System.out.println("=== " + name + " FRAGMENT " + fragment((MainActivity) a, R.id.container_main));
        View decor = a.getWindow().getDecorView();
        dump(decor.findViewById(R.id.container_main), "");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream fos = new FileOutputStream(new File("/tmp/ceo-events-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        if (dialog() != null && dialog().isShowing()) {
            System.out.println("DIALOG:");
            dump(dialog().getWindow().getDecorView(), "  ");
        }
    }

    static void dump(View v, String indent) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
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
        clickDrawerItem(main, R.id.nav_ceo_experience);
        shot(main, "safari-available");
        ListView list = main.findViewById(R.id.list);
        System.out.println("rows " + list.getAdapter().getCount());
        // click row 2 (Een dag in de winkel)
        View row = list.getAdapter().getView(2, null, list);
        row.performClick();
        idle();
        shot(main, "safari-details");
        click(main, R.id.button_apply);
        shot(main, "safari-apply");
    }
}
