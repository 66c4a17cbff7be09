/*
 * Wraps the star votes list and can sort it by date, newest first.
 */
package nl.valsaro.ceo.model.json;

import java.util.Collections;
import java.util.List;

public class StarsListResponse {
    public List<StarVote> starvotes;

    public List<StarVote> sortStarVotes() {
        // Sorts the list itself in place, which requires every vote to have a date.
        Collections.sort(starvotes, (lhs, rhs) -> rhs.date.compareTo(lhs.date));

        return starvotes;
    }
}
