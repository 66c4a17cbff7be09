/*
 * Checks that ItemDiff, given an old and a new Team list parsed from JSON, matches teams by id
 * wherever they sit and sees their contents as changed when the name, the leader or the member
 * list differs.
 */
package nl.valsaro.ceo.teams;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.List;

import nl.valsaro.ceo.adapter.diff.ItemDiff;
import nl.valsaro.ceo.model.Team;

import org.junit.Test;

public class ItemDiffTest {

    /**
     * Gson parses leniently here, so the unquoted keys and single-quoted strings below are
     * accepted.
     */
    private static Team team(String json) {
        return new Gson().fromJson(json, Team.class);
    }

    @Test
    public void aTeamIsTheSameByIdAndChangedByItsNameLeaderOrMembers() {
        List<Team> old = asList(team("{id:1,name:'A',leader:1,members:[{id:1},{id:3}]}"), team("{id:2,name:'B',leader:3}"));
        List<Team> now = asList(team("{id:2,name:'B',leader:3}"), team("{id:1,name:'A',leader:1,members:[{id:1}]}"),
                team("{id:1,name:'A2',leader:1,members:[{id:1},{id:3}]}"), team("{id:1,name:'A',leader:3,members:[{id:1},{id:3}]}"));
        ItemDiff diff = new ItemDiff(old, now);
        // Old 0 (id 1) against new 0 (id 2) differ, old 0 and new 1 share id 1, and old 1 and new
        // 0 are the same team 2 in full.
        assertEquals(asList(false, true, true, true), asList(diff.areItemsTheSame(0, 0), diff.areItemsTheSame(0, 1), diff.areItemsTheSame(1, 0), diff.areContentsTheSame(1, 0)));
        // New 1 drops member 3, new 2 renames to A2 and new 3 makes 3 the leader; each change
        // alone should make the contents differ.
        assertEquals(asList(false, false, false), asList(diff.areContentsTheSame(0, 1), diff.areContentsTheSame(0, 2), diff.areContentsTheSame(0, 3)));
    }
}
