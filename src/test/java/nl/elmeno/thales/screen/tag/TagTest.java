/*
 * Tests the news shown for one tag and the choice of tags that fills "my news", using the news
 * helpers of NewsTestBase (homeWithNews, open, texts, rows, page, back). The first test opens a
 * news item, clicks one of its tag chips and checks the tag's list; the second picks a tag on the
 * tag screen and checks the news page, the count on the button and the tags sent to the backend
 * for this device.
 */
package nl.elmeno.thales.screen.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import nl.elmeno.thales.R;
import nl.elmeno.thales.screen.home.HomeActivity;
import nl.elmeno.thales.screen.home.NewsTestBase;
import nl.elmeno.thales.screen.home.news.NewsByTagActivity;

import org.junit.Test;

/** The news of one tag, and choosing the tags whose news fills my news. */
public class TagTest extends NewsTestBase {

    @Test
    public void aTagOfANewsItemListsTheTagsNews() {
        Activity detail = open(homeWithNews(), "Alles over onze nieuwe app");
        ViewGroup chips = detail.findViewById(R.id.tagContainer);

        // Finds the chip by the index of its text in the container; this works because each chip
        // contributes exactly one text, in child order.
        chips.getChildAt(texts(chips).indexOf("Bedrijf")).performClick();
        Activity byTag = next(detail);

        assertTrue(byTag instanceof NewsByTagActivity);
        assertTrue(texts(byTag.findViewById(R.id.toolbar)).contains("Bedrijf"));
        waitUntil("the tag's news", () -> rows(byTag.findViewById(R.id.tag_recycler)).size() == 2);
        String shown = String.join("\n", texts(byTag.findViewById(R.id.tag_recycler))).toLowerCase();
        // (?s) lets "." match newlines, so the regex checks that both titles appear in this order
        // in the joined list text.
        assertTrue(shown, shown.matches("(?s).*alles over onze nieuwe app.*de jaarcijfers.*"));
    }

    @Test
    public void theTagsIChooseFillMyNews() {
        HomeActivity home = homeWithNews();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1, false);
        waitUntil("the tag button", () -> home.findViewById(R.id.tag_button).isShown());
        home.findViewById(R.id.tag_button).performClick();
        Activity tags = next(home);
        ViewGroup list = tags.findViewById(R.id.recycler_view);
        waitUntil("the tags", () -> list.getChildCount() == 4);
        assertEquals(Arrays.asList("Bedrijf", "Evenementen", "Sport", "Technologie"), texts(list));

        list.getChildAt(2).performClick();
        int mine = ContextCompat.getColor(tags, R.color.check_my);
        // Choosing a tag changes the colour of its text to the "mine" colour, which is how the
        // test knows the choice took effect.
        waitUntil("Sport marked mine", () -> ((TextView) list.getChildAt(2).findViewById(R.id.text)).getCurrentTextColor() == mine);
        tags.findViewById(R.id.close).performClick();
        back(tags, home);

        waitUntil("my news", () -> rows(page(home, true)).size() == 1);
        assertTrue(texts(page(home, true)).stream().anyMatch("Bedrijfsloop 2024"::equalsIgnoreCase));
        // The tag button shows how many tags are chosen.
        assertEquals("1", ((TextView) home.findViewById(R.id.tag_button)).getText().toString());
        String device = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Compares the string form of the tag ids the backend recorded for this device with the
        // single chosen id.
        waitUntil("my tags sent", () -> "[3]".equals(String.valueOf(backend.device(device).get("tags"))));
    }
}
