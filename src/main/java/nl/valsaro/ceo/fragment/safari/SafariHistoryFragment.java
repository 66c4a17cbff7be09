/*
 * Shows the user's safaris in one list split into three sections: planned, waiting for a review,
 * and reviewed. onCreateView builds a SafariAdapter for each section, wraps each in a
 * HeaderFooterAdapter with its own header and footer, and chains them in a SectionAdapter on the
 * list. onResume loads the safaris, then makes a second call per safari. That call's callback
 * sorts the safari into one of three lists shared by all callbacks, hides that section's empty
 * text and pushes all three lists to the adapters. Tapping a row opens
 * SafariHistoryDetailsFragment for that safari.
 */
package nl.valsaro.ceo.fragment.safari;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.elmeno.android.adapter.HeaderFooterAdapter;
import nl.elmeno.android.adapter.SectionAdapter;
import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.BaseAdapter;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.json.ErrorResponse;
import nl.valsaro.ceo.model.json.Safari;
import nl.valsaro.ceo.view.PanelButton;
import nl.valsaro.ceo.view.PlannedSafariView;

import retrofit.RetrofitError;

public class SafariHistoryFragment extends BaseContentFragment {

    /**
     * Used right after super.onCreateView returns, so it must already be set when onCreateView
     * reaches setAdapter.
     */
    ListView list;

    private SafariAdapter              reviewedAdapter;
    private SafariAdapter              plannedAdapter;
    private SafariAdapter              toReviewAdapter;

    private LinearLayout reviewedHeader;
    private LinearLayout plannedHeader;
    private LinearLayout toReviewHeader;
    /**
     * Each section header carries a no-entries text; these references let onResume hide it once
     * the section gets its first safari.
     */
    private TextView     reviewedDefault;
    private TextView     plannedDefault;
    private TextView     toReviewDefault;

    @Override
    public int getLayout() {
        return R.layout.fragment_safari_history;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_safari_history);
    }

    @Override
    public String getTitle() {
        return getString(R.string.safari_history_title);
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.HISTORY;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);

        if (v != null) {

            // All three adapters share one row layout; only their Type changes what fillView
            // writes into each row.
            this.plannedAdapter = new SafariAdapter(getActivity(), R.layout.view_safari_planned, Type.PLANNED);
            this.toReviewAdapter = new SafariAdapter(getActivity(), R.layout.view_safari_planned, Type.TO_REVIEW);
            this.reviewedAdapter = new SafariAdapter(getActivity(), R.layout.view_safari_planned, Type.REVIEWED);
            SectionAdapter adapter = new SectionAdapter();

            // Inflated with the list as parent but not attached, so the layout params suit the
            // list while the HeaderFooterAdapter decides where the view goes.
            LinearLayout searchButton = (LinearLayout) inflater.inflate(R.layout.view_safari_history_search_button, this.list, false);
            PanelButton btn = (PanelButton) searchButton.findViewById(R.id.button_search);
            btn.setButton(getString(R.string.safari_history_search_button));
            btn.setOnClickListener(v1 -> switchContentFragment(new SafariAvailableFragment(), true));

            TextView footer = (TextView) inflater.inflate(R.layout.view_general_footer, this.list, false);
            this.plannedHeader = (LinearLayout) inflater.inflate(R.layout.view_safari_history_header, this.list, false);
            this.toReviewHeader = (LinearLayout) inflater.inflate(R.layout.view_safari_history_header, this.list, false);
            this.reviewedHeader = (LinearLayout) inflater.inflate(R.layout.view_safari_history_header, this.list, false);

            TextView plannedTextView = (TextView) this.plannedHeader.findViewById(R.id.header_title);
            TextView toReviewTextView = (TextView) this.toReviewHeader.findViewById(R.id.header_title);
            TextView reviewedTextView = (TextView) this.reviewedHeader.findViewById(R.id.header_title);

            this.plannedDefault = (TextView) this.plannedHeader.findViewById(R.id.header_no_entries);
            this.plannedDefault.setText(getString(R.string.safari_history_planned_header_default));

            this.toReviewDefault = (TextView) this.toReviewHeader.findViewById(R.id.header_no_entries);
            this.toReviewDefault.setText(getString(R.string.safari_history_to_review_header_default));

            this.reviewedDefault = (TextView) this.reviewedHeader.findViewById(R.id.header_no_entries);
            this.reviewedDefault.setText(getString(R.string.safari_history_reviewed_header_default));

            plannedTextView.setText(getString(R.string.safari_history_planned_header_text));
            toReviewTextView.setText(getString(R.string.safari_history_to_review_header_text));
            reviewedTextView.setText(getString(R.string.safari_history_reviewed_header_text));

            // Sections appear in the order added: planned with the general footer below it, then
            // to-review with the search button as its footer, then reviewed with no footer.
            adapter.addAdapter(new HeaderFooterAdapter(this.plannedAdapter, this.plannedHeader, footer));
            adapter.addAdapter(new HeaderFooterAdapter(this.toReviewAdapter, this.toReviewHeader, searchButton));
            adapter.addAdapter(new HeaderFooterAdapter(this.reviewedAdapter, this.reviewedHeader, null));

            this.list.setAdapter(adapter);
        }

        return v;
    }

    private void showDetails(Safari safari) {
        SafariHistoryDetailsFragment fragment = new SafariHistoryDetailsFragment();
        fragment.setSafari(safari);
        switchContentFragment(fragment, true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The spinner is hidden as soon as the outer call answers or fails, before any of the
        // per-safari checks have come back.
        showProgressDialog(R.layout.dialog_spinner);

        getModel().getApiClient().getPlannedSafaris()
            .compose(this.bindLifecycle())
            .subscribe(
                plannedSafariResponse -> {

                    hideProgressDialog();

                    // Fresh lists for each response. Every per-safari callback below appends to
                    // them and re-sets all three adapters, so the sections fill up as the checks
                    // complete, in the order the callbacks run rather than the order of the
                    // response.
                    final List<Safari> plannedSafaris = new ArrayList<>();
                    final List<Safari> safariToBeReviewed = new ArrayList<>();
                    final List<Safari> reviewedSafaris = new ArrayList<>();

                    for (final Safari safari : plannedSafariResponse.getSafaris()) {
                        // One isSafariPlanned request per safari, so n safaris give n requests;
                        // its answer only matters for safaris that match neither earlier branch.
                        getModel().getApiClient().isSafariPlanned(safari.getId())
                            .compose(this.bindLifecycle())
                            .subscribe(
                                response -> {

                                    // The checks are exclusive so a Safari is only added to one section.
                                    if (safari.getReview() != null) {
                                        reviewedSafaris.add(safari);
                                        this.reviewedDefault.setVisibility(View.GONE);
                                    }
                                    else if (safari.getReview() == null && safari.getPlannedDate() != null && safari.getPlannedDate() * 1000L < System.currentTimeMillis()) {
                                        safariToBeReviewed.add(safari);
                                        this.toReviewDefault.setVisibility(View.GONE);
                                    }
                                    else if (response.isPlanned()) {
                                        plannedSafaris.add(safari);
                                        this.plannedDefault.setVisibility(View.GONE);
                                    }

                                    // All three are set on every callback even though only one
                                    // list changed, since setItems takes a whole list.
                                    this.plannedAdapter.setItems(plannedSafaris);
                                    this.toReviewAdapter.setItems(safariToBeReviewed);
                                    this.reviewedAdapter.setItems(reviewedSafaris);
                                },
                                checkError -> {
                                    // A failed check leaves that safari out of the lists.
                                }
                            );
                    }
                },
                throwable -> {

                    TAG();
                    hideProgressDialog();

                    // The cast assumes every failure of this call is a RetrofitError; one without
                    // an error body (a network failure) goes to the base handler.
                    RetrofitError error = (RetrofitError) throwable;
                    ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                    if (errorResponse == null) {
                        handleRetrofitError(throwable);
                        return;
                    }
                    // Shows the server's error; when its code is 100, pressing the dialog button
                    // also logs the account out.
                    showAlertDialog(errorResponse, (dialog, which) -> {
                       if(errorResponse.getErrorCode() == 100) {
                            logoutAccount();
                       }
                    });
                }
            );
    }

    /**
     * Tells a SafariAdapter which section it serves, and so which icon and second line its rows
     * get.
     */
    public enum Type {
        PLANNED,
        TO_REVIEW,
        REVIEWED
    }

    class SafariAdapter extends BaseAdapter<Safari> {

        private Type type;

        public SafariAdapter(final Context context, final int layout, final Type type) {
            super(context, layout);
            this.type = type;
        }

        @Override
        public long getItemId(final int position) {
            // Row ids are the safari ids, so an id follows its safari rather than its position.
            return this.getItem(position).getId();
        }

        @Override
        protected void fillView(final View v, final Safari safari) {

            String optionDate;
            System.out.println(safari.getOption());
            // PLANNED rows show a calendar icon and the planned date formatted as day, full month
            // name and year, or a fixed fallback text when no date is set.
            if (this.type == Type.PLANNED) {
                optionDate = (safari.getPlannedDate() != null ? "Voorkeursdatum: " + getDate(safari.getPlannedDate(), "d MMMM yyyy") : "Geen voorkeursdatum");

                ((PlannedSafariView) v).setPlannedSafari(R.drawable.icon_calendar_40, safari.getTitle(), optionDate, safari.getRating());
            }

            if (this.type == Type.TO_REVIEW) {
                // TO_REVIEW rows reuse the section's header text as their second line, with a star
                // icon.
                optionDate = getString(R.string.safari_history_to_review_header_text);
                ((PlannedSafariView) v).setPlannedSafari(R.drawable.icon_star_40, safari.getTitle(), optionDate, safari.getRating());
            }

            // REVIEWED rows get a check icon and no second line.
            if (this.type == Type.REVIEWED) {
                ((PlannedSafariView) v).setPlannedSafari(R.drawable.icon_check_purple, safari.getTitle(), null, safari.getRating());
            }

            // Set on every fill, so a recycled row opens the safari it currently shows.
            v.setOnClickListener(v1 -> showDetails(safari));
        }
    }
}
