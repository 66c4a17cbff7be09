/*
 * Lets the user search colleagues and pick one, hands the choice back through OnColleagueListener
 * and then closes itself. onCreateView sets up a SearchColleagueAdapter, which reports row setup,
 * row clicks and search text through callbacks set here. Each new search replaces the previous
 * subscription, and onPause cancels any search still running. The title is whatever the caller set
 * before showing the fragment.
 */
package nl.valsaro.ceo.fragment.teams;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;


import java.util.concurrent.TimeUnit;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.SearchColleagueAdapter;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.util.ViewUtil;

import rx.Subscription;

public class AddColleagueFragment extends BaseContentFragment {

	RecyclerView recyclerView;

	private String title;

	private OnColleagueListener listener;

	private Subscription subscribe;

	public void setOnColleagueListener(OnColleagueListener listener) {
		this.listener = listener;
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_recycler;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title){
		this.title = title;
	}

	@Override
	public String getTrackedName() {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The base class returns null when it has no view; in that case no adapter or listeners
		// are set up.
		if (view == null) return null;

		final SearchColleagueAdapter adapter = new SearchColleagueAdapter(getModel().getExpertiseRepository().getValues(), getModel().getInterestRepository().getValues());
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Hides the filter views and swaps the disclosure icon for a plus on each row view the
		// adapter creates.
		adapter.setOnViewCreatedListener(view1 -> {
			ViewUtil.setVisibility(view1, View.GONE, R.id.filter_text, R.id.filter_container);
			final ImageView disclosure = (ImageView) view1.findViewById(R.id.disclosure);
			if (disclosure != null) {
				disclosure.setImageResource(R.drawable.icon_plus);
			}
		});
		adapter.setItemClickListener(data -> {
			// Accounts without teams enabled cannot be picked; a toast names them and the fragment
			// stays open.
			if (!data.isTeamsEnabled()) {
				Toast.makeText(getContext(), getString(R.string.team_member_cant_be_added, data.getFirstName()), Toast.LENGTH_LONG).show();
			} else {
				if (listener != null) {
					listener.onColleagueSelected(data);
				}
				hideKeyboard();
				popFragment(AddColleagueFragment.this);
			}
		});
		adapter.setSearchInterface((position, text) -> {
			unsub();
			// Searches only for null text or text of at least 3 characters, so 'ab' leaves the
			// last results in place while 'abc' starts a new call.
			if (text == null || text.length() >= 3) {
				subscribe = getModel().getApiClient().executeSearchAccountCall("0", text)
						.debounce(300, TimeUnit.MILLISECONDS)
						.subscribe(accountList -> adapter.setAccountList(accountList.getAccounts()), Throwable::printStackTrace);
			}
		});
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		unsub();
	}

	public void unsub(){
		if(subscribe != null && !subscribe.isUnsubscribed()){
			subscribe.unsubscribe();
		}
	}

	public interface OnColleagueListener{
		public void onColleagueSelected(Account member);
	}
}
