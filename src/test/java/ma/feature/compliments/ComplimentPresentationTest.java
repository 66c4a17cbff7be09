/*
 * Binds single ComplimentPresentation rows into an inflated row layout, without any backend, and
 * checks the name, typeface and date each shows. In every Compliment here, the fifth argument is
 * the sender and the sixth the receiver. The boolean passed alongside marks the row as sent, which
 * decides whose name appears and whether an unread message may be bold.
 */
package ma.feature.compliments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.core.content.res.ResourcesCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ma.feature.compliments.databinding.ItemComplimentBinding;

import nl.elmeno.thales.ThalesTestBase;

import org.junit.Test;

/** A compliment's row: whose name it shows, its date, and the bold message of an unread received one. */
public class ComplimentPresentationTest extends ThalesTestBase {

    /**
     * A received row names BRAM, the sender, and a sent row names EVA, the receiver, since a row
     * shows the other person.
     */
    private static final ComplimentProfile EVA = new ComplimentProfile(1, "Eva", null, null);
    private static final ComplimentProfile BRAM = new ComplimentProfile(2, "Bram", "de Wit", null);

    @Test
    public void aRowNamesTheOtherPerson() {
        assertEquals("Bram de Wit", row(compliment(false, "2024-06-01 10:15:00"), false).nameView.getText().toString());
        // sent: the receiver, whose missing last name leaves no space behind
        assertEquals("Eva", row(new Compliment(2, "Top!", false, "2024-06-01 10:15:00", BRAM, EVA), true).nameView.getText().toString());
    }

    @Test
    public void onlyAnUnreadReceivedMessageIsBold() {
        // Three cases: an unread received message is bold, while a read received one and an unread
        // sent one use the normal font. assertSame needs the exact Typeface instance
        // ResourcesCompat returns, and the date is left blank because only the font matters.
        assertSame(ResourcesCompat.getFont(app(), R.font.bold), row(compliment(false, ""), false).contentView.getTypeface());
        assertSame(ResourcesCompat.getFont(app(), R.font.normal), row(compliment(true, ""), false).contentView.getTypeface());
        assertSame(ResourcesCompat.getFont(app(), R.font.normal), row(compliment(false, ""), true).contentView.getTypeface());
    }

    @Test
    public void aRecentDateShowsHowLongAgoAnOlderOneTheDay() {
        // The format drops milliseconds, which can make the parsed time up to a second later than
        // the real one. The extra minute keeps the elapsed time above three whole hours, so the
        // row reads 3.
        String threeHoursAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() - 3 * 3600_000L - 60_000L));
        assertEquals(app().getString(R.string.hours_ago, 3), row(compliment(false, threeHoursAgo), false).dateView.getText().toString());
        // An old date shows as a day and is only checked for its year, so the assertion does not
        // depend on the locale's date format.
        assertTrue(row(compliment(false, "2024-06-01 10:15:00"), false).dateView.getText().toString().contains("2024"));
        // a date that is blank or not of the server's form counts as none
        assertEquals(0L, compliment(false, "").getDateCreated());
        assertEquals(0L, compliment(false, "1 juni").getDateCreated());
    }

    private static Compliment compliment(boolean read, String date) {
        return new Compliment(1, "Dank je!", read, date, BRAM, EVA);
    }

    private static ItemComplimentBinding row(Compliment compliment, boolean sent) {
        // Inflating through a themed context lets the row layout resolve its theme attributes; the
        // trailing 0 is the position passed to bind.
        return new ComplimentPresentation(compliment, sent).bind(ItemComplimentBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(app(), R.style.AppTheme))), 0);
    }
}
