/*
 * Lists teams by handing each Team to the item layout's generated binding, which does all the
 * field mapping; clicks and list updates come from the base adapter.
 */
package nl.valsaro.ceo.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import nl.valsaro.ceo.databinding.ItemTeamBinding;
import nl.valsaro.ceo.model.Team;

public class TeamListAdapter extends AbstractDatabindRecyclerAdapter<Team, ItemTeamBinding> {
    @Override
    protected ItemTeamBinding createDataBind(LayoutInflater inflater, ViewGroup parent) {
    return ItemTeamBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void onBindItem(ItemTeamBinding databind, Team item) {
        databind.setItem(item);
    }

    public TeamListAdapter(List<Team> list) {
        super(list);
    }
}
