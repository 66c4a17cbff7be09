/*
 * Lists the actions from the API's action overview that count as questions, or shows a placeholder
 * view when there are none to show. onCreate builds the adapter and click listener once, and
 * onCreateView attaches both to the list view. onResume fetches the overview only while no list is
 * cached; otherwise it refilters the cached list. Both paths end in setFilteredList followed by
 * updateListView. A tap looks up the row in filteredList and opens an ActionFragment for that
 * action.
 */
package nl.valsaro.ceo.fragment.application.question;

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
import nl.valsaro.ceo.fragment.ActionFragment;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.Action;
import nl.valsaro.ceo.model.ActionList;
import nl.valsaro.ceo.model.MenuItem;

/**
 * Fragment for the overview of all questions.
 */
public class QuestionListFragment extends BaseContentFragment {

    private OverviewAdapter listAdapter;
    private OverviewClickListener listClickListener;
    private ActionList actionList;
    /**
     * Left package-private because OverviewClickListener reads it. It is the same list handed to
     * the adapter, so adapter positions index it directly.
     */
    List<Action> filteredList;

    private ListView listView;
    private View placeholderView;

    @Override
    public int getLayout() {
        return R.layout.fragment_question_list;
    }

    @Override
    public String getTitle() {
        return getString(R.string.question_list_title);
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_question_list_tracking_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listAdapter = new OverviewAdapter(getActivity());
        listClickListener = new OverviewClickListener();
        // A null actionList means the overview has not loaded, so the first onResume starts the
        // fetch.
        actionList = null;
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.HISTORY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        placeholderView = v.findViewById(R.id.container_placeholder);
        listView = (ListView) v.findViewById(R.id.container_listview);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(listClickListener);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cached list spares a network call on every resume; only a failed or never-made call
        // leaves this null.
        if (actionList == null) {
            // Without a model or API client no call is made, and the list and placeholder keep the
            // visibility the layout gives them.
            if (getModel() != null && getModel().getApiClient() != null) {
                executeUpdateCall();
            }
        }
        else {
            setFilteredList();
            updateListView();
        }
    }

    private void setFilteredList() {
        if (actionList != null) {
            List<Action> list = actionList.getActions();
            // A fresh list is built on each pass, so the adapter and the click listener always
            // share the current filter result. For example, actions [question, other, question]
            // give two rows.
            filteredList = new ArrayList<>();
            for (Action action : list) {
                if (action.isQuestionAction()) {
                    filteredList.add(action);
                }
            }
            listAdapter.setItems(filteredList);
        }
    }

    private void executeUpdateCall() {
        // Both the success and the error callback hide this dialog again.
        showProgressDialog(R.layout.dialog_spinner);
        getModel().getApiClient().executeActionOverviewCall()
                .compose(bindLifecycle())
                .subscribe(overview -> {
                    hideProgressDialog();
                    actionList = new ActionList(overview);
                    setFilteredList();
                    updateListView();
                },
                error -> {
                    // Resetting to null makes the next onResume retry the call instead of showing
                    // stale data.
                    actionList = null;
                    // Emptying the adapter makes updateListView fall back to the placeholder.
                    listAdapter.setItems(null);
                    updateListView();
                    hideProgressDialog();
                    handleRetrofitError(error);
                });
    }

    /**
     * Updates visibility of the list view depending on the amount of list items in the data set.
     */
    private void updateListView() {

        // The list shows only when the overview has actions and at least one of them passed the
        // filter. For example, five actions with no questions among them show the placeholder.
        boolean visible = (actionList != null &&
                actionList.getActions().size() > 0 && listAdapter.getCount() > 0);
        listView.setVisibility(visible ? View.VISIBLE : View.GONE);
        placeholderView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Adapter for the list view.
     */
    class OverviewAdapter extends BaseAdapter<Action> {

        public OverviewAdapter(Context context) {
            super(context, R.layout.item_question);
        }

        @Override
        protected void fillView(View v, Action model) {
            ((TextView) v.findViewById(R.id.label_date)).setText(model.getDate() != null ? format.format(model.getDate()) : "");
            ((TextView) v.findViewById(R.id.label_name)).setText(model.getCustomerName());
            ((TextView) v.findViewById(R.id.label_type)).setText(model.getAction());
            ((TextView) v.findViewById(R.id.label_category)).setText(model.getCategory());
        }
    }

    /**
     * Handle the click of a list item.
     */
    class OverviewClickListener implements AdapterView.OnItemClickListener {

        private OverviewClickListener() {}

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            // Position i maps straight into filteredList because the adapter was given that same
            // list.
            Action action = filteredList.get(i);

            String id = action.getId();

            BaseContentFragment fragment = new ActionFragment();
            Bundle args = new Bundle();
            // The "id" and "title" argument keys carry the chosen action to ActionFragment.
            args.putString("id", id);
            args.putString("title", action.getAction());
            fragment.setArguments(args);

            switchContentFragment(fragment, true);
        }
    }
}
