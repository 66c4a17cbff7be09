/*
 * Shows the form where the user picks a date and an option for one safari, then posts the
 * participation to the API. setSafari must be called before the view is created, because
 * onCreateView, getTitle and both dialogs read the safari without a null check. onCreateView wires
 * the date field to showDatePicker and the options field to showOptionsDialog. It also wires the
 * participate button, which calls executeParticipateSafari only when both timeInMillis and
 * optionId are non-zero. A response with a non-zero status leads, once the user taps OK, to
 * SafariHistoryDetailsFragment for the same Safari with its planned date set.
 */
package nl.valsaro.ceo.fragment.safari;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.adapter.BaseAdapter;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.fragment.profile.ColleagueProfileFragment;
import nl.valsaro.ceo.fragment.profile.ProfileFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.json.Safari;
import nl.valsaro.ceo.view.PanelButton;
import nl.valsaro.ceo.view.SafariInfoView;

import rx.functions.Action1;

public class SafariApplyFragment extends BaseContentFragment {

    /**
     * These view fields are assigned by SafariApplyFragment$$ViewInjector and nulled by its reset,
     * so they must stay package-visible.
     */
    SafariInfoView safariInfo;
    EditText safariOptions;
    EditText safariDate;
    PanelButton participateButton;
    LinearLayout optionLayout;

    // planned date as unix time stamp in seconds
    private long timeInMillis;
    /**
     * Id of the chosen option; 0 means none chosen, so an option whose id is 0 also counts as no
     * choice and blocks participation.
     */
    private int optionId;
    private Safari safari;
    /**
     * Kept so that onCreateView can re-apply the chosen option when the view is created again for
     * this same fragment instance.
     */
    private Safari.Option selectedOption;
    /**
     * Replaced with a new adapter each time the options dialog opens.
     */
    private SpinnerAdapter adapter;
    /**
     * Stored by onCreateView so that setSelectedOption can find views; setSelectedOption must not
     * run before it.
     */
    private View rootView;

    @Override
    public int getLayout() {
        return R.layout.fragment_safari_apply;
    }

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_safari_apply);
    }

    @Override
    public String getTitle() {
        return safari.getTitle();
    }

    /**
     * The fragment keeps this same object and later calls setHasOptions and setPlannedDate on it,
     * so the caller's Safari is changed too.
     */
    public void setSafari(Safari safari) {
        this.safari = safari;
    }

    public Safari getSafari() {
        return safari;
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.CEO_EXPERIENCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields below are only used when the base class returned a view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView != null) {

            // Runs on every view creation and sets the flag on the shared Safari object.
            safari.setHasOptions(true);

            safariDate.setOnClickListener(v -> showDatePicker());

            participateButton.setButton(getResources().getString(R.string.safari_apply_participate_button_title));
            participateButton.setOnClickListener(v -> {
                // The date is checked before the option, so with neither chosen the user sees only
                // the no-date alert.
                if (timeInMillis == 0) {
                    showAlertDialog(getString(R.string.error_dialog_title),
                            getString(R.string.safari_apply_alert_no_date), null);
                } else {
                    if (optionId == 0) {
                        showAlertDialog(getString(R.string.error_dialog_title),
                                getString(R.string.safari_apply_alert_no_option), null);
                    } else {
                        // call the webservice to participate in a safari
                        executeParticipateSafari();
                    }
                }
            });

            // With no option yet the header shows the safari itself; otherwise it shows the stored
            // option, because optionId and selectedOption are set together in setSelectedOption.
            if (optionId == 0) {
                safariInfo.setInfo(safari.getTitle(),
                        safari.getRating(),
                        safari.getReviewCount(),
                        safari.getDuration(),
                        safari.getCredits(),
                        safari.isRecurringCredits());
            } else {
                if (selectedOption != null) {
                    setSelectedOption(selectedOption);
                }
            }

            safariOptions.setOnClickListener(v -> showOptionsDialog());
        }

        return rootView;
    }

    /**
     * Tapping row which picks safari.getOptions().get(which), so the adapter must present the
     * options in the same order as that list.
     */
    private void showOptionsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.safari_apply_options_title);

        adapter = new SpinnerAdapter(getActivity(), R.layout.item_spinner);
        adapter.setItems(safari.getOptions());

        builder.setAdapter(adapter, (dialog, which) -> {
            setSelectedOption(safari.getOptions().get(which));
        });

        final AlertDialog dialog = builder.create();

        // The list is styled after create() and before show(): single choice, no divider, and
        // equal padding on every side.
        final ListView listView = dialog.getListView();
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setDivider(null);
        listView.setDividerHeight(-1);

        // getDimension returns pixels as a float and the cast truncates, for example 16.5 becomes
        // 16.
        int padding = (int)getResources().getDimension(R.dimen.spacing_medium);
        listView.setPadding(padding, padding, padding, padding);

        dialog.show();
    }

    /**
     * Records the option and its id, writes its title into the options field, reveals optionLayout
     * and switches the info header to the option. The header callback then loads the option's
     * account and opens that colleague's profile.
     */
    protected void setSelectedOption(Safari.Option selectedOption) {
        this.selectedOption = selectedOption;

        final TextView optionsEdit = (TextView) rootView.findViewById(R.id.safari_apply_options);

        if (optionsEdit != null) {
            optionsEdit.setText(selectedOption.getTitle());
        }

        this.optionId = selectedOption.getId();

        optionLayout.setVisibility(View.VISIBLE);
        SafariInfoView safariOptionInfo = (SafariInfoView) rootView.findViewById(R.id.safari_info);
        safariOptionInfo.setOption(selectedOption, v -> {
            // The progress dialog is hidden on both the success path and the error path.
            showProgressDialog(R.layout.dialog_spinner);
            getModel().getApiClient().getColleague(selectedOption.getAccountId(), "")
                    .compose(bindLifecycle())
                    .subscribe(new Action1<Account>() {
                        @Override
                        public void call(Account account) {
                            hideProgressDialog();
                            final ProfileFragment profileFragment = new ColleagueProfileFragment();
                            profileFragment.setAccount(account);
                            // Passes true, like the other forward moves in these fragments, while
                            // the switch after participating passes false.
                            switchContentFragment(profileFragment, true);
                        }
                    }, error -> {
                        hideProgressDialog();
                        handleRetrofitError(error);
                    });
        });
    }

    /**
     * The picker opens on today, and its minimum date is the current instant, so today stays
     * selectable but earlier days do not. The listener changes only year, month and day on the
     * same Calendar, so the stored value keeps the clock time at which the picker was opened.
     */
    private void showDatePicker() {
        final Calendar now = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            now.set(Calendar.YEAR, year);
            now.set(Calendar.MONTH, monthOfYear);
            now.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            setSelectedDate(now.getTime());
            // Integer division turns milliseconds into whole seconds, dropping the rest; for
            // example 90,500 ms becomes 90.
            timeInMillis = now.getTimeInMillis() / 1000;
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMinDate(now.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Formats the day as dd/MM/yyyy in the default time zone; format(Object) accepts the long
     * millisecond value as well as a Date.
     */
    protected void setSelectedDate(Date time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dateString = sdf.format(time.getTime());
        ((TextView) findViewById(R.id.safari_apply_date)).setText(dateString);
    }

    /**
     * Sends the safari id, the planned time in seconds and the option id; the progress dialog is
     * hidden before either result is handled.
     */
    private void executeParticipateSafari() {
        // show dialog before letting network call to play
        showProgressDialog(R.layout.dialog_spinner);

        // call network api
        getModel().getApiClient().postParticipation(safari.getId(),
                timeInMillis != 0 ? (timeInMillis) : 0,
                optionId)
                .compose(bindLifecycle())
                .subscribe(
                        response -> {
                            hideProgressDialog();
                            // A status of 0 only hides the progress dialog: nothing is tracked, no
                            // dialog appears and no navigation happens.
                            if (response.getStatus() != 0) {
                                trackAction(getString(R.string.analytics_screen_safari_cat), R.string.analytics_screen_safari_choose, R.string.analytics_screen_safari_apply_it, safari.getTitle());
                                showAlertDialog(response.getTitle(),
                                        response.getMessage(),
                                        getString(R.string.dialog_button_ok),
                                        null,
                                        (dialog, which) -> {
                                            // send to next fragment
                                            // get / set the planned unix time stamp
                                            // show the next fragment

                                            SafariHistoryDetailsFragment fragment = new SafariHistoryDetailsFragment();
                                            // The planned date is stored in seconds on the shared
                                            // Safari before it is handed to the history details
                                            // page.
                                            safari.setPlannedDate(timeInMillis);
                                            fragment.setSafari(safari);
                                            switchContentFragment(fragment, false);

                                            // increment the numsafaris counter
                                            int numSafaris = getModel().getAccountManager().getAccount().getNumSafaris();
                                            // The local safari count rises by one only inside the
                                            // OK handler, after the navigation has been started.
                                            getModel().getAccountManager().getAccount().setNumSafaris(numSafaris + 1);
                                        });
                            }
                        },
                        error -> {
                            // Network and HTTP failures go to the base class handler after the
                            // spinner is hidden.
                            hideProgressDialog();
                            handleRetrofitError(error);
                        });
    }

    // spinner adapter class
    class SpinnerAdapter extends BaseAdapter {

        /**
         * Rows use the item_spinner layout, and fillView casts each item to Safari.Option, so only
         * options may be set as items.
         */
        public SpinnerAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        protected void fillView(View view, Object item) {
            ((TextView)view.findViewById(R.id.label_name)).setText(((Safari.Option)item).getTitle());
        }
    }
}
