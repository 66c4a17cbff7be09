/*
 * Shows every available safari from all categories in one flat list, with a header above it, and
 * opens SafariAvailableDetailsFragment when a row is tapped. onCreateView creates the row adapter
 * and the header and wraps them for the list. onResume fetches the safaris on every resume,
 * refills the list and picks the header text. onResume relies on the adapter and header view made
 * in onCreateView.
 */
package nl.valsaro.ceo.fragment.safari;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import nl.elmeno.android.adapter.ArrayAdapter;
import nl.elmeno.android.adapter.HeaderFooterAdapter;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.json.Safari;
import nl.valsaro.ceo.model.json.SafariCategory;
import nl.valsaro.ceo.view.SafariInfoView;

public class SafariAvailableFragment extends BaseContentFragment {

    // safari page data
    private List<Safari> safarisList = new ArrayList<>();
    /**
     * Created in onCreateView and given the new items in onResume; each row is a SafariInfoView.
     */
    private ArrayAdapter<Safari, SafariInfoView> adapter;
    private View headerView = null;

    // view injector
    ListView list;

    @Override
    public int getLayout() {
        return R.layout.fragment_safari_available;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_safari_available);
    }

    @Override
    public String getTitle() {
        return getString(R.string.safari_available_title);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.CEO_EXPERIENCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            // reset the existing list
            safarisList.clear();

            // set the list adapter...
            adapter = new ArrayAdapter<>(
                    parent -> (SafariInfoView) inflater.inflate(R.layout.view_safari_info, parent, false),
                    (view1, item) -> {
                        // The click listener is set again on every bind, so a reused row opens the
                        // safari it now shows rather than the one it showed before.
                        view1.setInfo(item.getTitle(), item.getRating(), item.getReviewCount(), item.getDuration(), item.getCredits(), item.isRecurringCredits());
                        view1.setOnClickListener(v -> handleSafariClick(item));
                    });

            // Inflated with the list as parent only for layout params; HeaderFooterAdapter places
            // it above the rows, and no footer is given.
            headerView = inflater.inflate(R.layout.view_safari_available_header, list, false);

            // create the list
            list.setAdapter(new HeaderFooterAdapter(adapter, headerView, null));
        }

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        showProgressDialog(R.layout.dialog_spinner);

        getModel().getApiClient().getAvailableSafaris()
                .compose(bindLifecycle())
                .subscribe(
                        safariResponse -> {
                            hideProgressDialog();

                            // The list is cleared before refilling, then categories are flattened
                            // in order; for example categories of 2 and 3 safaris give 5 rows.
                            safarisList.clear();
                            for (SafariCategory category : safariResponse.getCategories()) {
                                for (Safari safari : category.getSafaris()) {
                                    safarisList.add(safari);
                                }
                            }
                            adapter.setItems(safarisList);

                            TextView tv = (TextView) ButterKnife.findById(headerView, R.id.description);
                            // An empty result keeps the header but switches its text to the
                            // no-safaris message.
                            if (safarisList.size() > 0) {
                                tv.setText(R.string.safari_available_description_text);
                            } else {
                                tv.setText(R.string.safari_available_description_no_safaris);
                            }
                        },
                        throwable -> {
                            // On failure the spinner is hidden and the rows from any earlier load
                            // stay in place.
                            hideProgressDialog();
                            TAG();
                        });
        }

    /**
     * The tapped Safari object itself is handed to the details page, which passes it on to the
     * apply form.
     */
    private void handleSafariClick(Safari safari) {
        SafariAvailableDetailsFragment fragment = new SafariAvailableDetailsFragment();
        fragment.setSafari(safari);
        switchContentFragment(fragment, true);
    }
}
