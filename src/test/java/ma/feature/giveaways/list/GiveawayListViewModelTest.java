/*
 * Checks the LCE view state of GiveawayListViewModel against a GiveawayService whose credits come
 * from a BehaviorSubject and whose giveaways come from a queue of prepared answers. Each resume
 * replaces the input stream with a fresh Resume, which causes one load that takes the next queued
 * answer. The state is then read back through viewState().
 */
package ma.feature.giveaways.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import kotlin.Unit;

import ma.feature.giveaways.Giveaway;
import ma.feature.giveaways.GiveawayApi;
import ma.feature.giveaways.GiveawayApiRequest;
import ma.feature.giveaways.GiveawayRequestResponse;
import ma.feature.giveaways.GiveawayService;
import ma.lib.core.Content;
import ma.lib.core.LCE;
import ma.lib.core.LCError;
import ma.lib.core.Loading;
import ma.lib.core.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The list's state: loading until credits and giveaways are in, an empty list, an error and its retry, credits that change. */
@RunWith(RobolectricTestRunner.class)
public class GiveawayListViewModelTest {

    /**
     * Starts Absent, so the state stays Loading until a test pushes a count.
     */
    private final BehaviorSubject<Optional<Integer>> credits = BehaviorSubject.createDefault(Optional.Absent.INSTANCE);
    /**
     * Each getGiveaways call takes the next answer, and remove() throws on an empty queue, so
     * every load a test causes needs an answer queued first.
     */
    private final Deque<Single<List<Giveaway>>> answers = new ArrayDeque<>();

    private final GiveawayListViewModel viewModel = new GiveawayListViewModel(new GiveawayService(
            Observable.just("token"), credits, new GiveawayApi() {
                @Override
                public Single<List<Giveaway>> getGiveaways(String token) {
                    return answers.remove();
                }

                @Override
                public Single<GiveawayRequestResponse> requestGiveaway(String token, GiveawayApiRequest request) {
                    // The list never requests a giveaway; a call here fails the test.
                    throw new UnsupportedOperationException();
                }
            }, count -> Unit.INSTANCE, Schedulers.trampoline()));

    private Disposable inputs;

    @Test
    public void anEmptyListShowsTheCreditsAloneAndFollowsThem() {
        answers.add(Single.just(Collections.emptyList()));
        resume();
        // The giveaways are in, but without credits the state is still Loading.
        assertTrue(state() instanceof Loading);

        credits.onNext(new Optional.Present<>(120));
        ShadowLooper.idleMainLooper();
        // Once credits arrive, the empty list shows as Content with the count alone.
        assertEquals(new Content<>(new GiveAwayViewInfo(120, Collections.emptyList())), state());

        credits.onNext(new Optional.Present<>(60));
        // A later count replaces the one shown without a new load, and with no looper run in
        // between.
        assertEquals(new Content<>(new GiveAwayViewInfo(60, Collections.emptyList())), state());
    }

    @Test
    public void aFailedLoadIsShownAndTheNextResumeLoadsAgain() {
        IOException failure = new IOException("no network");
        answers.addAll(Arrays.asList(Single.error(failure), Single.just(Collections.singletonList(
                new Giveaway(1, "Bioscoopbon", null, false, 50, null, null, 0)))));
        // Credits are in before the first resume, so only the answer decides the state.
        credits.onNext(new Optional.Present<>(120));

        resume();
        // The error state holds the same exception instance that the API returned.
        assertEquals(new LCError<>(failure), state());

        // The second resume takes the second queued answer, so the failure is not repeated.
        resume();
        assertEquals(new Content<>(new GiveAwayViewInfo(120, Collections.singletonList(new GiveawayViewModel(1, "Bioscoopbon", 0, 50)))), state());
    }

    /** As the screen does on each resume: a new stream of inputs, the last one's dropped. */
    private void resume() {
        // Null on the first resume; disposing the previous subscription keeps two input streams
        // from both being processed.
        if (inputs != null) inputs.dispose();
        // never() keeps the stream open after Resume, as a screen's stream stays open while it is
        // shown.
        inputs = viewModel.processInputs(Collections.singletonList(Observable.<Input>just(Input.Resume.INSTANCE).concatWith(Observable.never())));
        ShadowLooper.idleMainLooper();
    }

    private LCE<GiveAwayViewInfo> state() {
        return viewModel.viewState().blockingFirst().getViewInfo();
    }
}
