/*
 * Turns the activity's lifecycle callbacks into a stream of lifecycle events that subclasses can
 * use to bind and end RxJava subscriptions. It also restores and saves Icepick fields, and
 * inflates the layout with ButterKnife view injection. Events for create, start and resume are
 * emitted after the matching super call. Events for pause, stop and destroy are emitted before it.
 * Observers therefore see each event while the activity is in that state.
 */
package nl.elmeno.android.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import icepick.Icepick;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.lifecycle.LifecycleEvent;
import rx.android.lifecycle.LifecycleObservable;
import rx.subjects.BehaviorSubject;

public abstract class Activity extends AppCompatActivity {
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound midway
     * through the lifecycle still learns the current state.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Return zero or a negative value to skip both setContentView and ButterKnife injection.
     */
    public abstract int getLayoutResource();

    protected String TAG() {
        return getClass().getSimpleName();
    }

    protected Observable<LifecycleEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    protected <T> Observable.Transformer<T, T> bindLifecycle() {
        // Use with compose(bindLifecycle()): the stream is tied to this activity and is then ended
        // by LifecycleObservable according to the events in lifecycle().
        return observable -> LifecycleObservable.bindActivityLifecycle(lifecycle(), AppObservable.bindActivity(Activity.this, observable));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TAG();
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
        // Icepick restores its fields only after super.onCreate, and before getLayoutResource and
        // view injection run.
        Icepick.restoreInstanceState(this, savedInstanceState);

        final int layoutResource = getLayoutResource();
        if (layoutResource > 0) {
            setContentView(layoutResource);
            ButterKnife.inject(this);
        }
    }

    @Override
    public void onDestroy() {
        TAG();
        // Views are released before DESTROY is emitted and before super.onDestroy runs.
        ButterKnife.reset(this);
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        TAG();
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    protected void onStop() {
        TAG();
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onResume() {
        TAG();
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        TAG();
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        TAG();
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

}
