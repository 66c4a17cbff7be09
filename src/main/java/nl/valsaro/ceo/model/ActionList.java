/*
 * Builds a list of Action objects from the "actions" array of a JSON response, tallying how many
 * are credit actions and how many are anything else, then sorts them newest first.
 */
package nl.valsaro.ceo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionList implements Serializable {
    private final ArrayList<Action> actions = new ArrayList<>();
    private int creditsCount;
    private int otherCount;

    public ActionList(JSONObject json) {
        JSONArray jsonActions = json.optJSONArray("actions");
        if (jsonActions != null) {
            for (int i = 0, cnt = jsonActions.length(); i < cnt; i++) {
                // Entries that are not JSON objects are skipped and counted in neither total.
                JSONObject jsonAction = jsonActions.optJSONObject(i);
                if (jsonAction != null) {
                    Action action = new Action(jsonAction);
                    actions.add(action);
                    if (action.isCreditAction()) {
                        creditsCount++;
                    } else {
                        otherCount++;
                    }
                }
            }
        }

        // Newest first
        Collections.sort(actions, (o1, o2) -> {
            // Undated actions go last: if only o1 lacks a date the result is 1 - 0 = 1, placing it
            // after o2; two undated actions compare as 0 and keep their order, because the sort is
            // stable.
            if (o1.getDate() == null || o2.getDate() == null) {
                return (o1.getDate() == null ? 1 : 0) - (o2.getDate() == null ? 1 : 0);
            }
            // Arguments are swapped so later dates sort first.
            return o2.getDate().compareTo(o1.getDate());
        });
    }

    public List<Action> getActions() {
        return this.actions;
    }

    public int getCreditsCount() {
        return creditsCount;
    }

    public int getOtherCount() {
        return otherCount;
    }
}
