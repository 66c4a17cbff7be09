/*
 * Lists the user's credit actions and opens an action screen for a tapped one. The action overview
 * is fetched once per fragment instance and cached in actionList; setFilteredList keeps only
 * credit actions in filteredList and hands that same list to the adapter, so list positions and
 * filteredList indices line up. updateListView then toggles between the list and a placeholder. On
 * resume with a cached overview the filter and visibility are rebuilt without a new request.
 */
package nl.valsaro.ceo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.BaseAdapter;
import nl.valsaro.ceo.model.Action;
import nl.valsaro.ceo.model.ActionList;
import nl.valsaro.ceo.model.MenuItem;

public class CreditListFragment extends BaseContentFragment {

    private ListView listView;
    private View placeholderView;
    private OverviewAdapter listAdapter;
    private OverviewClickListener listClickListener;
    /**
     * Null until the first successful fetch, and set back to null after a failed one so the next
     * resume retries.
     */
    private ActionList actionList;

    /**
     * Credit actions only, in server order; the adapter shows exactly these items.
     */
    List<Action> filteredList;

    @Override
    public int getLayout() {
        return R.layout.fragment_credits_list;
    }

    @Override
    public String getTitle() {
        return getString(R.string.credits_list_title);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_benefits_list_tracking_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.listAdapter = new OverviewAdapter(getActivity());
        this.listClickListener = new OverviewClickListener();
        this.actionList = null;
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.BENEFITS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.placeholderView = view.findViewById(R.id.container_placeholder);
        this.listView = (ListView) view.findViewById(R.id.container_listview);
        this.listView.setAdapter(this.listAdapter);
        this.listView.setOnItemClickListener(this.listClickListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.actionList == null) {
            if (getModel() != null && getModel().getApiClient() != null) {
                executeUpdateCall();
            }
        } else {
            setFilteredList();
            updateListView();
        }
    }

    private void setFilteredList() {
        // Does nothing while no overview is cached, leaving the adapter as it was.
        if (actionList != null) {
            List<Action> actions = actionList.getActions();
            filteredList = new ArrayList<>();
            for (Action action : actions) {
                if (action.isCreditAction()) {
                    this.filteredList.add(action);
                }
            }
            listAdapter.setItems(filteredList);
        }
    }

    private void executeUpdateCall() {
        showProgressDialog(R.layout.dialog_spinner);
        getModel().getApiClient().executeActionOverviewCall().compose(bindLifecycle()).subscribe(response -> {
            hideProgressDialog();
            this.actionList = new ActionList(response);
            setFilteredList();
            updateListView();
        }, e -> {
            hideProgressDialog();
            this.actionList = null;
            // Clearing the cache and adapter makes updateListView show the placeholder before the
            // error is reported.
            this.listAdapter.setItems(null);
            updateListView();
            handleRetrofitError(e);
        });
    }

    private void updateListView() {
        // Both checks matter: for example four actions with none marked credit give an adapter
        // count of zero, so the placeholder shows instead of an empty list.
        boolean showList = this.actionList != null && this.actionList.getActions().size() > 0 && this.listAdapter.getCount() > 0;
        this.listView.setVisibility(showList ? View.VISIBLE : View.GONE);
        this.placeholderView.setVisibility(showList ? View.GONE : View.VISIBLE);
    }

    class OverviewAdapter extends BaseAdapter<Action> {

        public OverviewAdapter(Context context) {
            super(context, R.layout.item_credit);
        }

        /**
         * Uses the inherited format; a missing date shows an empty label.
         */
        @Override
        protected void fillView(View view, Action item) {
            ((TextView) view.findViewById(R.id.label_date)).setText(item.getDate() != null ? format.format(item.getDate()) : "");
            ((TextView) view.findViewById(R.id.label_name)).setText(item.getCustomerName());
            ((TextView) view.findViewById(R.id.label_category)).setText(item.getCategory());

        }

    }

    class OverviewClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position matches filteredList because the adapter was given that same list.
            String itemId = filteredList.get(position).getId();
            BaseContentFragment actionCredit = new ActionFragment();
            Bundle bundle = new Bundle();
            // ActionFragment receives the action id and a fixed submit title through its arguments
            // under the keys id and title.
            bundle.putString("id", itemId);
            bundle.putString("title", getString(R.string.benefits_submit_title));
            actionCredit.setArguments(bundle);
            switchContentFragment(actionCredit, true);
        }

    }

}
