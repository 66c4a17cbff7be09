package nl.elmeno.thales.screen.vacancy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;

import ma.lib.androidcomponents.navigation.Vacancies;

import nl.elmeno.thales.R;
import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.screen.home.HomeActivity;

import org.junit.Test;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class VacancyTest extends ThalesTestBase {

    static void png(View v, String name) {
        try {
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            try (FileOutputStream f = new FileOutputStream("/tmp/vac-" + name + ".png")) {
                b.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void walk() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");
        home.showDestination(Vacancies.INSTANCE);
        waitUntil("vacancies", () -> home.findViewById(R.id.recycler_view) != null && list(home).getChildCount() == 3);
        png(home.findViewById(R.id.fragment_container), "list");
        home.findViewById(R.id.right_button_container).performClick();
        Activity filter = next(home);
        waitUntil("categories", () -> ((RecyclerView) filter.findViewById(R.id.recycler_view)).getChildCount() > 0);
        png(filter.getWindow().getDecorView(), "filter");
        ((RecyclerView) filter.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        png(filter.getWindow().getDecorView(), "filter2");
        filter.findViewById(R.id.close).performClick();
        back(filter, home);
        System.out.println("filter " + services().getSettingsService().retrieveFilter());
        waitUntil("filtered", () -> list(home).getChildCount() == 1);
        png(home.findViewById(R.id.fragment_container), "list2");
        list(home).getChildAt(0).performClick();
        Activity detail = next(home);
        waitUntil("detail", () -> "Android developer".equals(((TextView) detail.findViewById(R.id.vacancy_title_view)).getText().toString()));
        png(detail.getWindow().getDecorView(), "detail");
        detail.findViewById(R.id.vacancy_button_apply).performClick();
        System.out.println("apply " + shadowOf(detail).getNextStartedActivity());
        detail.findViewById(R.id.vacancy_button_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        System.out.println("share " + share + " " + share.getExtras());
    }

    private static RecyclerView list(HomeActivity home) {
        return home.findViewById(R.id.fragment_container).findViewById(R.id.recycler_view);
    }
}
