/*
 * Drives a GiveawayFormViewModel through one open input stream and checks its state and effects.
 * The GiveawayService under it is built on a fake GiveawayApi that records each request in sent
 * and returns answer. Its credit callback records each count in creditUpdates. Each test sets
 * answer first, pushes inputs, runs the main looper and then compares the view state, the effects,
 * the requests and the credit updates.
 */
package ma.feature.giveaways.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import ma.feature.giveaways.Giveaway;
import ma.feature.giveaways.GiveawayApi;
import ma.feature.giveaways.GiveawayApiRequest;
import ma.feature.giveaways.GiveawayRequestResponse;
import ma.feature.giveaways.GiveawayService;
import ma.feature.giveaways.R;
import ma.lib.core.Optional;
import ma.lib.core.entity.CharText;
import ma.lib.core.entity.EmailAddress;
import ma.lib.core.entity.Msisdn;
import ma.lib.core.entity.ResText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The form's rules: which field is invalid, the request sent, and what the server's answer leads to. */
@RunWith(RobolectricTestRunner.class)
public class GiveawayFormViewModelTest {

    /**
     * FLOWERS is the giveaway that needs an address and CINEMA the one that does not, as the first
     * test relies on; a request for FLOWERS carries its id 2.
     */
    private static final Giveaway FLOWERS = new Giveaway(2, "Bloemen", null, true, 60, "Onderweg.", null, 3);
    private static final Giveaway CINEMA = new Giveaway(1, "Bioscoopbon", null, false, 50, "Per mail.", null, 0);

    private final List<GiveawayApiRequest> sent = new ArrayList<>();
    private final List<Integer> creditUpdates = new ArrayList<>();
    /**
     * Read at each requestGiveaway call, so a test sets it before sending; it stays null in the
     * test whose sends must not reach the server.
     */
    private Single<GiveawayRequestResponse> answer;

    /**
     * Schedulers.trampoline() runs the service's work on the calling thread, so a send's request
     * and credit update have happened by the time send returns.
     */
    private final GiveawayFormViewModel viewModel = new GiveawayFormViewModel(new GiveawayService(
            Observable.just("token"), Observable.just(new Optional.Present<>(120)), new GiveawayApi() {
                @Override
                public Single<List<Giveaway>> getGiveaways(String token) {
                    return Single.just(Arrays.asList(CINEMA, FLOWERS));
                }

                @Override
                public Single<GiveawayRequestResponse> requestGiveaway(String token, GiveawayApiRequest request) {
                    // Recorded before answering, so a failing answer still leaves its request in
                    // sent.
                    sent.add(request);
                    return answer;
                }
            }, credits -> {
                // Each credit count the service hands on is kept in order, which lets a test check
                // that a failed call adds none.
                creditUpdates.add(credits);
                return Unit.INSTANCE;
            }, Schedulers.trampoline()));

    /** What the screen hands on: a stream that stays open, as the views' are. */
    private final PublishSubject<Input> inputs = PublishSubject.create();

    @Before
    public void connect() {
        // Subscribed before any test pushes input: a PublishSubject drops items sent with no
        // subscriber, so fill and send would otherwise be lost.
        viewModel.processInputs(Collections.singletonList(inputs));
    }

    @Test
    public void eachInvalidFieldHasItsOwnErrorAndKeepsTheFormFromBeingSent() {
        // A blank name, the number 12345, an email without domain and an empty address each get
        // their own error code, 10 to 40.
        fill(FLOWERS, " ", "12345", "ans@", "");
        Form form = viewModel.viewState().blockingFirst().getForm();
        assertEquals(Integer.valueOf(10), form.getName().getError());
        assertEquals(Integer.valueOf(20), form.getPhoneNumber().getError());
        assertEquals(Integer.valueOf(30), form.getEmail().getError());
        assertEquals(Integer.valueOf(40), form.getAddress().getError());
        // One invalid field is enough to keep the send button off.
        assertFalse(viewModel.viewState().blockingFirst().getSendButtonActive());

        // an address only counts where the giveaway needs one
        fill(CINEMA, "Ans de Vries", "+31 6 1234 5678", "ans@example.nl", "");
        assertTrue(viewModel.viewState().blockingFirst().getSendButtonActive());

        // a send with an invalid field never reaches the server
        send(new Send(FLOWERS, "Ans de Vries", "0612345678", "ans@example.nl", " "));
        // The Send carries its own field values and they are checked again, so a blank address on
        // FLOWERS sets the address error even though the last filled form was valid for CINEMA.
        assertEquals(Integer.valueOf(40), viewModel.viewState().blockingFirst().getForm().getAddress().getError());
        assertEquals(Collections.emptyList(), sent);
    }

    @Test
    public void aSentRequestSpendsTheCreditsTheServerReports() {
        answer = Single.just(new GiveawayRequestResponse("Onderweg.", 0, 60));
        // Subscribed before the send so that the success effect is captured.
        TestObserver<ViewEffect> effects = viewModel.viewEffects().test();

        send(new Send(FLOWERS, "Ans de Vries", "+31 6 1234 5678", "ans@example.nl", "Dorpsstraat 1"));

        // The phone, typed with the country code and spaces, reaches the API as 0612345678,
        // together with the giveaway's id 2.
        assertEquals(Collections.singletonList(new GiveawayApiRequest(2, "Ans de Vries", "0612345678", "ans@example.nl", "Dorpsstraat 1")), sent);
        // The credit count from the response, 60, is passed on once.
        assertEquals(Collections.singletonList(60), creditUpdates);
        effects.assertValue(new SuccessPage(new Success("Onderweg.", 60)));
        // Loading is off again once the answer has been handled.
        assertFalse(viewModel.viewState().blockingFirst().getLoading());
    }

    @Test
    public void aRefusalShowsTheServersMessageAndAFailedCallAMessageOfItsOwn() {
        TestObserver<ViewEffect> effects = viewModel.viewEffects().test();

        // A response with code 1 is shown as a refusal: its message becomes a CharText in the
        // dialog, and its count 40 is still passed on.
        answer = Single.just(new GiveawayRequestResponse("Te weinig credits.", 1, 40));
        send(new Send(CINEMA, "Ans de Vries", "0612345678", "ans@example.nl", null));
        // A call that fails with an exception shows a string resource with code 50 instead and
        // passes on no count.
        answer = Single.error(new IOException("no network"));
        send(new Send(CINEMA, "Ans de Vries", "0612345678", "ans@example.nl", null));

        effects.assertValues(new ErrorDialog(new Error(1, new CharText("Te weinig credits."))),
                new ErrorDialog(new Error(50, new ResText(R.string.giveaway_credit_error))));
        // the refusal leaves the credits the server counts; the failed call changes nothing
        assertEquals(Collections.singletonList(40), creditUpdates);
        assertFalse(viewModel.viewState().blockingFirst().getLoading());
    }

    /**
     * Pushes the giveaway first and then each field in order, each as its own input.
     */
    private void fill(Giveaway giveaway, String name, String phone, String email, String address) {
        for (Input input : Arrays.asList(new GiveawayFound(giveaway), new Name(name), new Phone(Msisdn.Companion.parseNonNull(phone)),
                new Email(new EmailAddress(email)), new Address(address))) {
            inputs.onNext(input);
        }
    }

    private void send(Send send) {
        inputs.onNext(send);
        // Runs what was queued on the main looper, so the send's outcome is visible to the
        // assertions that follow.
        ShadowLooper.idleMainLooper();
    }
}
