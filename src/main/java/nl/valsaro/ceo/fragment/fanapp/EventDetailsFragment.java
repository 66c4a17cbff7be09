/*
 * Displays one event's details and drives joining, paying for and cancelling participation. The
 * caller supplies the event and flags through setEvent, isEventFromOwnGroup and
 * setIsSinglePageMode before the view is created, because onCreateView fills every view from that
 * event once, right after the superclass returns the layout. Joining runs through an optional
 * question dialog that reopens until the required answers are present, then a confirmation dialog
 * that posts the sign-up. Cancelling asks for a message, posts the cancellation and cancels the
 * event's alarm. Network calls are bound to the fragment lifecycle and report failures through
 * handleRetrofitError.
 */
package nl.valsaro.ceo.fragment.fanapp;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.activity.YoutubeActivity;
import nl.valsaro.ceo.fragment.AbstractPollFragment;
import nl.valsaro.ceo.fragment.profile.ColleagueProfileFragment;
import nl.valsaro.ceo.fragment.profile.ProfileFragment;
import nl.valsaro.ceo.model.MenuItem;
import nl.valsaro.ceo.model.Question;
import nl.valsaro.ceo.model.fanapp.Event;
import nl.valsaro.ceo.model.fanapp.Event.Status;
import nl.valsaro.ceo.model.json.ShortAccount;
import nl.valsaro.ceo.service.AlarmService;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.view.PanelButton;

/**
 * Fragment showing event details.
 */
public class EventDetailsFragment extends AbstractPollFragment {
    private static final String TAG = "EventDetailsFragment";

    /**
     * These view fields are package-private so the view injector in the same package can assign
     * them directly; they are null until injection and again after reset.
     */
    TextView title;

    TextView whenDate;

    TextView location;

    TextView description;

    LinearLayout participantsContainer;

    LinearLayout participantList;

    ImageView participantDisclosure;

    TextView availablePlaces;

    ImageView image;

    PanelButton buttonEvent;

    FrameLayout videoLayout;

    ImageButton playButton;

    TextView deadline;

    LinearLayout priceContainer;

    View registeredContainer;

    TextView priceLabel;

    /**
     * Set through setEvent. getTitle and getTrackedName dereference it without a null check, so it
     * must be set before they are called. fillWithThisFragmentsEvent skips all filling when it is
     * null.
     */
    private Event event;
    /**
     * Defaults to true, so an event counts as coming from the user's own group unless the caller
     * says otherwise; when false, cannotSignUp hides the sign-up button.
     */
    private boolean eventFromOwnGroup = true;
    /**
     * When true, both the menu button and the header's right container are hidden.
     */
    private boolean isSinglePageMode = false;

    @Override
    public String getTrackedName() {
        return getString(R.string.analytics_screen_event_detail) + " - " + event.getTitle();
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.EVENTS;
    }

    @Override
    public String getTitle() {
        return event.getTitle();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_events_details;
    }

    public void setEvent(final Event event) {
        this.event = event;
    }

    public void isEventFromOwnGroup(final boolean isEventFromOwnGroup) {
        eventFromOwnGroup = isEventFromOwnGroup;
    }

    @Override
    public boolean showMenuButton() {
        return !isSinglePageMode;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // fillWithThisFragmentsEvent writes to the bound view fields, so it runs only when the
        // superclass produced a view.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            fillWithThisFragmentsEvent();

            if (isSinglePageMode) {
                view.findViewById(R.id.header_right_container).setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void fillWithThisFragmentsEvent() {
        if (event != null) {

            title.setText(event.getTitle());

            // The registered marker is shown only for JOINED. This uses the status enum, while the
            // checks below compare the raw status with enum ordinals, so both must describe the
            // same value.
            registeredContainer.setVisibility(event.getStatusEnum() == Status.JOINED ? View.VISIBLE : View.GONE);

            // Event times are seconds since the epoch and are multiplied by 1000L to get the
            // milliseconds Date expects; the long literal makes the multiplication happen in long
            // arithmetic.
            final Date startDate = new Date(event.getStartDate() * 1000L);
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyy", new Locale("nl", "NL"));
            final String date = simpleDateFormat.format(startDate);
            final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            final String time = timeFormat.format(startDate);
            final String dayEnd = simpleDateFormat.format(new Date(event.getEndDate() * 1000L));
            final String timeEnd = timeFormat.format(new Date(event.getEndDate() * 1000L));
            // When the event ends on the same formatted day it starts, only the end time is
            // appended; otherwise the end day and time both go in. For example, an event from
            // 10:00 to 12:00 on one day gives "12:00" as timeString. One ending on a later day
            // passes that day and "12:00" to event_at_day_time_at.
            final String timeString = (dayEnd.equalsIgnoreCase(date)) ? timeEnd : getString(R.string.event_at_day_time_at, dayEnd, timeEnd);
            whenDate.setText(getString(R.string.event_at_day_time, date, time, timeString));

            location.setText(event.getLocation());

            description.setText(event.getDescription());
            // A total of zero means there is no limit, so the label reads event_unlimited.
            // Otherwise it shows free places over the total; 3 free out of 20 reads "3 / 20".
            if (event.getTotalPlaces() == 0) {
                availablePlaces.setText(R.string.event_unlimited);
            } else {
                availablePlaces.setText(event.getAvailablePlaces() + " / " + event.getTotalPlaces());
            }
            setParticipantListView();

            // The sign-up deadline uses the same seconds-to-milliseconds conversion and the same
            // day and time formats as the start date.
            final Date deadlineDate = new Date(event.getSignupBefore() * 1000L);
            final String formatDate = simpleDateFormat.format(deadlineDate);
            final String formatTime = timeFormat.format(deadlineDate);
            deadline.setText(getString(R.string.event_details_date, formatDate, formatTime));

            // Prices above zero are formatted as currency for the Dutch locale; a price of zero or
            // less hides the whole price row.
            if (event.getPrice() > 0) {
                String formattedPrice = NumberFormat.getCurrencyInstance(new Locale("nl", "NL")).format(event.getPrice());
                priceLabel.setText(formattedPrice);
            } else {
                priceContainer.setVisibility(View.GONE);
            }

            // A null image URL leaves the image view as the layout defines it; otherwise Picasso
            // loads the image asynchronously with no callback.
            final Uri imgUri = event.getImageUrl() != null ? Uri.parse(event.getImageUrl()) : null;
            if (imgUri != null) {
                Picasso.with(getActivity()).load(imgUri).into(image, null);
            }

            // The video area and play button are only ever made visible here, so without a YouTube
            // id they keep their layout state.
            if (event.getYoutubeId() != null) {
                videoLayout.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                playButton.setOnClickListener(v -> showYouTubeActivity(event.getYoutubeId()));
            }

            // The button is hidden whenever neither signing up nor cancelling is allowed.
            // Otherwise an unpaid status turns it into a payment link, and any other status gives
            // join or cancel.
            if (cannotSignUp()) {
                buttonEvent.setVisibility(View.GONE);
            } else {
                if (event.getStatus() == Status.UNPAID.ordinal()) {
                    setButtonEventToPayment(event.getPaymentUrl());
                } else {
                    setButtonEventToJoinOrCancel();
                }
            }
        }
    }

    private void setParticipantListView() {
        // The list starts collapsed and is filled on first expansion. The disclosure icon rotates
        // by -180 on opening and +180 on closing, so each open and close pair returns it to its
        // start angle.
        participantList.setVisibility(View.GONE);
        participantsContainer.setOnClickListener(v -> {
            if (participantList.getVisibility() == View.GONE) {
                participantDisclosure.animate().rotationBy(-180).start();
                setParticipants();
            } else {
                participantList.setVisibility(View.GONE);
                participantDisclosure.animate().rotationBy(180).start();
            }
        });
    }

    private void setButtonEventToJoinOrCancel() {
        // Both the label and the click branch test for JOINED, so a joined user sees cancel and
        // everyone else sees join.
        final int labelResource = event.getStatus() == Status.JOINED.ordinal() ? R.string.event_detail_cancel : R.string.event_detail_join;
        buttonEvent.setButton(0, getString(labelResource), null, true);
        buttonEvent.setOnClickListener(v -> {
            if (event.getStatus() == Status.JOINED.ordinal()) {
                handleCancelEventButtonClicked();
            } else {
                handleJoinEventButtonClicked();
            }
        });
    }

    private void setButtonEventToPayment (final String url) {
        buttonEvent.setButton(0, getString(R.string.button_event_pay), null, true);
        buttonEvent.setOnClickListener(v -> {
            handlePayment(url);
        });
    }

    /**
     * True when the sign-up deadline in seconds has passed, when the event is from another group,
     * or when a limited event is full for someone not yet joined. For example, with a total of 20
     * and 0 available, a new user gets no button. A JOINED user keeps it so they can still cancel,
     * unless the deadline has passed.
     */
    private boolean cannotSignUp() {
        return event.getSignupBefore() < System.currentTimeMillis() / 1000 || !eventFromOwnGroup || (event.getStatus() != Status.JOINED.ordinal() &&
                event.getTotalPlaces() != 0 && event.getAvailablePlaces() <= 0);
    }

    private void setParticipants() {
        participantList.setVisibility(View.VISIBLE);

        // Rows are inflated only while the list is empty, so expanding again reuses the earlier
        // rows instead of adding duplicates.
        if (participantList.getChildCount() == 0) {
            for (final ShortAccount account : event.getParticipants()) {
                LinearLayout view = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_list_colleague, participantList, false);
                ((TextView) view.findViewById(R.id.label_title)).setText(account.getName());
                TextView job = (TextView) view.findViewById(R.id.label_sub_title);
                // A missing job hides the subtitle rather than leaving an empty line. A missing
                // image URL leaves the avatar visible but loads no image into it.
                if (account.getJob() != null) {
                    job.setText(account.getJob());
                } else {
                    job.setVisibility(View.GONE);
                }
                SubscriberAvatar avatar = (SubscriberAvatar) view.findViewById(R.id.account_list_item_avatar);
                avatar.setVisibility(View.VISIBLE);
                if (account.getImageUrl() != null) {
                    avatar.setImageFromUrl(account.getImageUrl());
                }

                // Tapping a participant fetches that colleague by id, with an empty string as the
                // second argument, and opens their profile as a new content fragment.
                view.setOnClickListener(v -> {
                    getModel().getApiClient().getColleague(account.getId(), "")
                            .compose(bindLifecycle())
                            .subscribe(colleague -> {
                                final ProfileFragment fragment = new ColleagueProfileFragment();
                                fragment.setAccount(colleague);
                                switchContentFragment(fragment, true);
                            }, this::handleRetrofitError);
                });
                participantList.addView(view);
            }
        }
    }

    private void handleJoinEventButtonClicked() {
        // Events with questions collect answers first; all others go straight to confirmation with
        // a null answer map.
        if (event.hasQuestions()) {
            showQuestions();
        } else {
            showConfirmSignUpDialog();
        }
    }

    /**
     * answerMap is null when the event has no questions. Otherwise it holds only the non-empty
     * answers, keyed by question id, and is passed unchanged to participateEvent.
     */
    private void showConfirmSignUpDialog(final Map<Integer, String> answerMap) {
        final String dialogTitle = this.getString(R.string.event_dialog_title_join);
        // Paid events get a separate confirmation message.
        final String dialogMessage = event.isPaid() ?
                this.getString(R.string.event_available_join_message_paid) : this.getString(R.string.event_available_join_message);
        final DialogInterface.OnClickListener onYesListener = (dialog, which) -> {
            showProgressDialog(R.layout.dialog_spinner);
            getModel().getApiClient().participateEvent(event.getId(), answerMap)
                    .compose(bindLifecycle())
                    .subscribe(participateResponse -> {
                        participateResponse.toString();
                        hideProgressDialog();
                        // A response status of 0 shows the server's HTML message as plain text and
                        // leaves this screen. Any other status opens the payment URL when payment
                        // is required. Otherwise it sets the event notification and adds the event
                        // to the calendar.
                        if (participateResponse.getStatus() == 0) {
                            showAlertDialog(participateResponse.getTitle(), Html.fromHtml(participateResponse.getMessage()).toString(), null);
                            popFragment(this);
                        } else {
                            if (participateResponse.isPaymentRequired()) {
                                handlePayment(participateResponse.getPaymentUrl());
                            } else {
                                event.setNotificationForEvent(getActivity());
                                handleAddCalender(event, true);
                            }
                        }
                    }, e -> {
                        handleRetrofitError(e);
                    });
        };
        showAlertDialog(
                dialogTitle,
                dialogMessage,
                getString(R.string.dialog_yes),
                getString(R.string.dialog_no),
                onYesListener);
    }

    private void showConfirmSignUpDialog() {
        showConfirmSignUpDialog(null);
    }

    /**
     * existingAnswers is empty on first show. Later it holds the previous attempt's answers, which
     * are written back into the matching fields so the user only fills in what is missing. The
     * title switches to the form error text whenever earlier answers exist.
     */
    private void showQuestions(final Map<Integer, String> existingAnswers) {
        final LinearLayout dialogLayout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.item_dialog_question_list, null, false);
        for (final Question question : event.getQuestions()) {
            // The tag lookups in this method and in getAnswersMap rely on each field's EditText
            // carrying the question name as its tag.
            final View field = createField(question, getLayoutInflater(null), dialogLayout);
            dialogLayout.addView(field);

            if (existingAnswers.containsKey(question.getId())) {
                ((EditText) field.findViewWithTag(question.getName())).setText(existingAnswers.get(question.getId()));
            }
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(existingAnswers.isEmpty() ? R.string.event_submit_questions : R.string.dialog_form_error)
                .setView(dialogLayout)
                .setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> {
                    // The answers are read when OK is pressed. Verification then either confirms
                    // the sign-up or reopens this dialog with what was entered.
                    verifyAnswersComplete(getAnswersMap(dialogLayout));
                })
                .setNegativeButton(R.string.general_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void showQuestions() {
        showQuestions(new HashMap<>());
    }

    private void verifyAnswersComplete(final Map<Integer, String> answerMap) {
        if (allQuestionsAnswered(answerMap)) {
            showConfirmSignUpDialog(answerMap);
        } else {
            showQuestions(answerMap);
        }
    }

    /**
     * Only required questions are checked, and a blank field counts as unanswered because
     * getAnswersMap leaves it out. For example, with required questions 1 and 2 and only 1
     * answered, this returns false and the dialog reopens.
     */
    private boolean allQuestionsAnswered(final Map<Integer, String> answerMap) {
        for (final Question question : event.getQuestions()) {
            if (question.isRequired() && !answerMap.containsKey(question.getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Blank fields and fields not found by tag are left out, so the map holds one entry per
     * non-empty answer; it is sized up front to the question count.
     */
    private Map<Integer, String> getAnswersMap(final LinearLayout dialogLayout) {
        final Map<Integer, String> answerMap = new HashMap<>(event.getQuestions().size());
        for (Question question : event.getQuestions()) {
            EditText editText = (EditText) dialogLayout.findViewWithTag(question.getName());
            if (editText != null && !editText.getText().toString().isEmpty()) {
                answerMap.put(question.getId(), editText.getText().toString());
            }
        }
        return answerMap;
    }

    private void handlePayment(final String paymentUrl) {
        new StringBuilder("handlePayment() called with: url = [").append(paymentUrl).append("]");
        // The payment page is opened through openUrl with the URL exactly as given.
        openUrl(paymentUrl);
    }

    private void handleCancelEventButtonClicked() {
        final View textEditLayout = getActivity().getLayoutInflater().inflate(R.layout.edit_text_remove_safari, null);
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The soft keyboard is toggled through the fragment's window token before the dialog is
        // shown. hideKeyboard is called right after show(), which returns without waiting for the
        // dialog.
        imm.toggleSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.event_detail_cancel)
                .setMessage(R.string.event_dialog_message_resign)
                .setView(textEditLayout)
                .setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> {
                    final String cancelMessage = ((EditText) textEditLayout.findViewById(R.id.text)).getText().toString();
                    showProgressDialog(R.layout.dialog_spinner);
                    getModel().getApiClient().cancelEvent(event.getId(), cancelMessage)
                            .compose(bindLifecycle())
                            .subscribe(response -> {
                                // On success, the local account's event count drops by one to
                                // match the cancellation. The server's message is shown, and
                                // dismissing it navigates back; the event is also removed from the
                                // device agenda.
                                final int subtractedNumEventsValue = getModel().getAccountManager().getAccount().getNumEvents() - 1;
                                getModel().getAccountManager().getAccount().setNumEvents(subtractedNumEventsValue);
                                hideProgressDialog();
                                showAlertDialog(response.getTitle(), response.getMessage(), (dialog1, which1) -> {
                                    getActivity().onBackPressed();
                                });

                                event.deleteEventFromAgenda(getActivity());
                            }, e -> {
                                hideProgressDialog();
                                handleRetrofitError(e);
                            });

                    // This runs right after the request is started, without waiting for its
                    // result. AlarmManager cancels only an alarm whose PendingIntent matches this
                    // one: AlarmService with request code event id times 1000, for example 42000
                    // for event 42.
                    final Intent intent = new Intent(getActivity(), AlarmService.class);
                    final PendingIntent pendingIntent = PendingIntent.getService(getActivity(), event.getId() * 1000, intent, 0);
                    final AlarmManager alarm = (AlarmManager)getActivity().getSystemService(Context.ALARM_SERVICE);
                    alarm.cancel(pendingIntent);
                })
                .setNegativeButton(R.string.dialog_button_cancel, (dialog, which) -> {
                    // Cancelled, do nothing.
                })
                .show();
        hideKeyboard();
    }

    private void showYouTubeActivity(final String videoId) {
        final Intent intent = new Intent(getActivity(), YoutubeActivity.class);
        // The video id travels to YoutubeActivity under the "video" extra key.
        intent.putExtra("video", videoId);
        startActivity(intent);
    }

    /**
     * Must be called before the view is created, since onCreateView reads the flag once to hide
     * the header's right container; showMenuButton reads it on each call.
     */
    public void setIsSinglePageMode(final boolean singlePageMode) {
        isSinglePageMode = singlePageMode;
    }
}
