package nl.valsaro.ceo.stars;

import static backend.StubServer.obj;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import nl.valsaro.ceo.CeoTestBase;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.MainActivity;

import org.junit.Test;

/** Stars to and from a colleague whose account was deleted; a class of its own, as it adds votes that StarsTest's counts and ids don't expect. */
public class DeletedColleagueStarsTest extends CeoTestBase {

    @Test
    public void starsOfADeletedColleagueLeaveBothListsAndCountAsDeleted() {
        // Tom's account is no longer active; Joost gave him a star and got one from him
        backend.add("starvotes", obj("id", 10, "date", 1717300000L, "stars", 1, "from", 5, "to", 2, "description", "Bedankt"));
        backend.add("starvotes", obj("id", 11, "date", 1717300000L, "stars", 1, "from", 2, "to", 5, "description", "Top"));
        MainActivity main = loginToMain("joost.mulder@valsaro.nl", "100005");
        clickDrawerItem(main, R.id.nav_profile_overview);
        click(main, R.id.profile_compliments);
        click(main, R.id.stars_given_container);
        assertFalse(texts(main.findViewById(R.id.recycler), R.id.name).contains("Tom Visser"));
        assertTrue(texts(main.findViewById(R.id.recycler), View.NO_ID).contains("2 compliments deleted"));
        main.onBackPressed();
        idle();
        click(main, R.id.stars_received_container);
        assertFalse(texts(main.findViewById(R.id.recycler), R.id.name).contains("Tom Visser"));
        assertTrue(texts(main.findViewById(R.id.recycler), View.NO_ID).contains("1 compliment deleted"));
    }
}
