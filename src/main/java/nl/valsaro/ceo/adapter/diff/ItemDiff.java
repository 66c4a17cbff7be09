/*
 * Tells DiffUtil how an old and a new team list differ so only changed rows are redrawn: rows
 * match on team id, then their contents are compared field by field. Both lists are held as given,
 * so they must not change while the diff runs.
 */
package nl.valsaro.ceo.adapter.diff;

import android.support.v7.util.DiffUtil;

import java.util.List;

import nl.valsaro.ceo.model.Member;
import nl.valsaro.ceo.model.Team;

/**
 * Compares two team lists: the same team has the same id; its row changes when title,
 * description, leader, creation date or member ids differ.
 */
public class ItemDiff extends DiffUtil.Callback {
    private final List<Team> oldList;
    private final List<Team> newList;

    public ItemDiff(List<Team> oldList, List<Team> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Team o = oldList.get(oldItemPosition);
        Team n = newList.get(newItemPosition);
        return equal(o.getTitle(), n.getTitle()) && equal(o.getDescription(), n.getDescription())
                && o.getLeaderId() == n.getLeaderId() && equal(o.getCreated(), n.getCreated())
                && memberIds(o).equals(memberIds(n));
    }

    private static boolean equal(Object a, Object b) {
        // Null-safe equality: two nulls count as equal, one null against a value does not.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Joins the member ids with a trailing comma, e.g. ids 3 and 7 give "3,7,". Order matters, so
     * the same members in another order count as a change, while a null member list and an empty
     * one both give "" and count as equal.
     */
    private static String memberIds(Team team) {
        StringBuilder ids = new StringBuilder();
        if (team.getMembers() != null) {
            for (Member member : team.getMembers()) {
                ids.append(member.getId()).append(',');
            }
        }
        return ids.toString();
    }
}
