package nl.elmeno.thales.screen.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.elmeno.thales.R;
import nl.elmeno.thales.ThalesTestBase;
import nl.elmeno.thales.screen.home.news.NewsListFragment;

import org.robolectric.annotation.Config;

/** Eva logged in with the news loaded; a screen tall enough to lay out every list row and block. */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class NewsTestBase extends ThalesTestBase {

    /** Home with the three news items Eva may read listed on its first page. */
    protected HomeActivity homeWithNews() {
        HomeActivity home = logIn("eva.jansen@elmeno.nl");
        // The list has three rows because the logged-in employee also sees the internal item,
        // while a device without one gets two.
        waitUntil("the news list", () -> rows(page(home, false)).size() == 3);
        return home;
    }

    /** The page of all news or of my news. */
    protected static View page(HomeActivity home, boolean myNews) {
        Fragment news = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        for (Fragment page : news.getChildFragmentManager().getFragments()) {
            // The two pages differ only in this argument: true marks my news.
            if (page.requireArguments().getBoolean(NewsListFragment.KEY_MODE_FAVORITES) == myNews) return page.requireView();
        }
        throw new AssertionError("no page " + (myNews ? "my news" : "all news"));
    }

    /** Taps a row of the list shown and returns the screen it opens. */
    protected Activity open(Activity from, String title) {
        for (View row : rows(from.getWindow().getDecorView())) {
            if (texts(row).stream().anyMatch(title::equalsIgnoreCase)) {
                row.performClick();
                return next(from);
            }
        }
        throw new AssertionError("no row " + title + " in " + texts(from.getWindow().getDecorView()));
    }

    /** The rows of the news lists shown under the view (the pages of a pager, a tag's list). */
    protected static List<View> rows(View root) {
        List<View> rows = new ArrayList<>();
        // Only a list that is shown gives rows. A hidden list is still walked as a group, but its
        // hidden children give no texts.
        if (root instanceof RecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                // Children with no shown text are not counted as rows.
                if (!texts(list.getChildAt(i)).isEmpty()) rows.add(list.getChildAt(i));
            }
        } else if (root instanceof ViewGroup) {
            // Any other group is searched on, so lists nested at any depth are found.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) rows.addAll(rows(((ViewGroup) root).getChildAt(i)));
        }
        return rows;
    }

    /** The texts shown under the view, in order (the list rows show their titles in capitals). */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view gives no text, and neither does anything under it.
        if (!view.isShown()) return texts;
        // Empty text views are skipped and texts are trimmed, so blank labels never become
        // entries.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
