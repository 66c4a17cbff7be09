/*
 * Shows a screen for giving stars to one receiving account. It displays the receiver, the sender's
 * available stars, a comment box with a remaining-character counter, and three badges worth 1, 3
 * or 5 stars. setReceiver must be called before the view is created, because onViewCreated reads
 * the receiver at once. On creation, the screen asks the API how many stars have already gone to
 * this receiver, and it hides the input panels behind a dialog when a limit is reached. Tapping a
 * badge sets starsToGive; the send button then validates the comment, posts the stars and, on
 * success, updates the receiver and the stored account before popping the fragment.
 */
package nl.valsaro.ceo.fragment.stars;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.fragment.BaseContentFragment;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.json.GiveStarResponse;
import nl.valsaro.ceo.ui.SubscriberAvatar;
import nl.valsaro.ceo.view.PanelButton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.android.widget.OnTextChangeEvent;
import rx.android.widget.WidgetObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StarsGiveFragment extends BaseContentFragment {

    SubscriberAvatar avatar;

    TextView name;

    TextView bio;

    TextView starsAvailable;

    TextView starsGivenTo;

    TextView starsGivenToText;

    EditText comment;

    TextView characterCount;

    PanelButton sendButton;

    List<LinearLayout> compliments;

    List<TextView> complimentText;

    List<ImageView> images;

    List<View> panels;

    private static final String TAG = StarsGiveFragment.class.getSimpleName();

    private AlertDialog dialog;
    private Account receiver;
    /**
     * Number of stars the sender has already given to this receiver, as reported by the server in
     * setupStarsGiven.
     */
    private int starsGiven;
    /**
     * Starts at 30 and is replaced by the server's limit once the given-stars request returns.
     */
    private int maxStars = 30;
    /**
     * Amount sent if no badge is tapped; it is changed only by configureViewForID, to 1, 3 or 5.
     */
    private int starsToGive = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_give_stars;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // receiver must already be set here, or this and the next lines throw a
        // NullPointerException.
        avatar.setAccount(receiver);

        name.setText(receiver.getFullName());
        bio.setText(receiver.getBio());

        // An empty hint means a receiver without a bio shows nothing, rather than any hint from
        // the layout.
        bio.setHint("");

        starsAvailable.setText(String.format("%d", getAccount().getStars().available));
        starsGivenToText.setText(String.format(getString(R.string.stars_already_given_to), receiver.getFirstName()));

        sendButton.setButton(getString(R.string.stars_give_star_send));

        // Sets the counter for text already in the box; the subscription below updates it on each
        // later change.
        setCharacterCount(comment.getText().length());
        WidgetObservable.text(comment).subscribe((Action1<OnTextChangeEvent>) onTextChangeEvent -> setCharacterCount(onTextChangeEvent.text().length()));

        // The result updates views, so it is observed on the main thread.
        getModel()
            .getApiClient()
            .getApiInterface()
            .getGivenStars(receiver.getId())
            .compose(bindLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    result -> setupStarsGiven(result.starsGiven, result.maxStars),
                    this::handleRetrofitError
            );
    }

    /**
     * Remaining characters are the configured maximum minus the current length, used both to pick
     * the plural form and as the shown number; with a maximum of 140 and 25 typed, both values are
     * 115.
     */
    private void setCharacterCount(int length) {
        characterCount.setText(getResources().getQuantityString(
                R.plurals.comment_character_count,
                getResources().getInteger(R.integer.max_length_comment_compliments) - length,
                getResources().getInteger(R.integer.max_length_comment_compliments) - length
        ));
    }

    /**
     * The server's limit overwrites the default maxStars, so later checks use the real value.
     */
    private void setupStarsGiven(int starsGiven, int maxstarsGiven) {
        this.starsGiven = starsGiven;
        this.maxStars = maxstarsGiven;

        starsGivenTo.setText(String.format("%d", starsGiven));

        // The per-receiver limit is checked first, so the no-stars dialog appears only while the
        // sender is still under it; for example, 30 given with a limit of 30 shows the limit
        // dialog even when the sender has stars left.
        if (starsGiven >= maxstarsGiven) {

            for (View panel: panels) {
                panel.setVisibility(View.GONE);
            }

            showAlertDialog(
                    getString(R.string.max_stars_title),
                    getString(R.string.max_star_text, String.valueOf(maxstarsGiven)),
                    null
            );

        } else if (getAccount().getStars().available <= 0) {

            for (View panel: panels) {
                panel.setVisibility(View.GONE);
            }

            showAlertDialog(
                    getString(R.string.no_stars_title),
                    getString(R.string.no_star_text),
                    null
            );
        }
    }

    @Override public String getTitle() {
        return getString(R.string.give_stars_title);
    }

    private boolean canSendCompliment() {
        return (getAccount().getStars().available <= 0) | (starsGiven > maxStars);
    }

    @Override public String getTrackedName() {
        return getString(R.string.analytics_screen_stars_give);
    }

    @Override public String getRightButtonText() {
        return "";
    }

    /**
     * Bound by the view injector to the send button.
     */
    public void sendClick(View view) {
        if (validateComment()) {
            sendStar();
        }
    }

    private boolean validateComment() {
        // Surrounding whitespace is trimmed first, so "  ab  " counts as 2 characters and is
        // rejected; at least 3 are needed.
        boolean valid = comment.getText().toString().trim().length() > 2;

        if (!valid) {
            showAlertDialog(null, getString(R.string.stars_validate_comment), null);
        }

        return valid;
    }

    private void sendStar() {

        String password = getModel().getAccountManager().getStarHsPassword();
        // A local copy means the success handler credits the amount actually sent, even if another
        // badge is tapped while the request is in flight.
        final int starsToGive = this.starsToGive;

        // The spinner is hidden in onSucces or in the JSON branch of handleRetrofitError.
        showProgressDialog(R.layout.dialog_spinner);

        // The network call runs on the IO scheduler, and its result comes back on the main thread
        // because the handlers touch views.
        getModel().getApiClient().getApiInterface()
                .giveStars(
                        receiver.getId(),
                        password,
                        starsToGive,
                        comment.getText().toString()
                )
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    response -> onSucces(response, starsToGive),
                    this::handleRetrofitError
                );
    }

    /**
     * Server errors whose message is a JSON object with a "message" field hide the spinner and are
     * shown as that text; anything else goes to the base handler.
     */
    @Override
    public void handleRetrofitError(Throwable throwable) {
        if (throwable.getMessage() != null) {
            try {
                // A message that is not JSON object text throws JSONException, which is printed
                // before falling through to the base handler.
                JSONObject object = new JSONObject(throwable.getMessage());
                String message = object.optString("message");

                if (message != null) {
                    hideProgressDialog();
                    showAlertDialog(null, message, null);
                    return;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        super.handleRetrofitError(throwable);
    }

    /**
     * starsGiven here is the captured amount from sendStar, not the field of the same name. It is
     * added to the receiver's received count, and the stored account is replaced with the one in
     * the response.
     */
    private void onSucces(final GiveStarResponse response, final int starsGiven) {

        this.receiver.getStars().addStarsReceived(starsGiven);
        hideProgressDialog();

        getModel().getAccountManager().setAccount(response.account);

        // The confirmation dialog is built before the fragment is popped, while getContext still
        // returns the fragment's context.
        new AlertDialog.Builder(getContext())
            .setTitle(getString(R.string.compliment_sent_title))
            .setMessage(getString(R.string.compliment_is_sent, receiver.getFirstName()))
            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
            })
            .setCancelable(true)
            .show();

        popFragment(this);
    }


    /**
     * The badge is configured first, then every badge's text and image is dimmed except the tapped
     * one's. This relies on each text and image being a direct child of its badge; otherwise
     * everything is dimmed.
     */
    public void clickStar(View view) {

        configureViewForID(view.getId());

        for (TextView textView : complimentText) {

            if (textView.getParent() != view) {
                textView.setAlpha(0.5f);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_unselected_gray));
            } else {
                textView.setAlpha(1.0f);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tmobile_pink));
            }
        }

        for (ImageView image : images) {
            if (image.getParent() != view) {
                image.setAlpha(0.5f);
            } else {
                image.setAlpha(1.0f);
            }
        }
    }

    /**
     * Maps a badge id to its star value and shows the coloured image for that badge only; for
     * example, badge2 sets starsToGive to 3 and greys out images 0 and 2. An unknown id leaves
     * both the value and the images unchanged.
     */
    private void configureViewForID(int id) {
        switch (id) {

            case R.id.badge1:
                starsToGive = 1;
                images.get(0).setImageResource(R.drawable.compliment_badge1);
                images.get(1).setImageResource(R.drawable.gray_complimenten_badge3);
                images.get(2).setImageResource(R.drawable.gray_complimenten_badge5);
                break;

            case R.id.badge2:
                starsToGive = 3;
                images.get(0).setImageResource(R.drawable.gray_complimenten_badge1);
                images.get(1).setImageResource(R.drawable.compliment_badge3);
                images.get(2).setImageResource(R.drawable.gray_complimenten_badge5);
                break;

            case R.id.badge3:
                starsToGive = 5;
                images.get(0).setImageResource(R.drawable.gray_complimenten_badge1);
                images.get(1).setImageResource(R.drawable.gray_complimenten_badge3);
                images.get(2).setImageResource(R.drawable.compliment_badge5);
                break;

            default:
                break;
        }
    }

    /**
     * Must be called before the fragment's view is created, since onViewCreated reads receiver
     * immediately.
     */
    public void setReceiver(Account receiver) {
        this.receiver = receiver;
    }
}
