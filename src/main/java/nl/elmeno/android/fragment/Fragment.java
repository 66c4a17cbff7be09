/*
 * Base support fragment that inflates a layout chosen by the subclass, binds ButterKnife views to
 * it, saves and restores Icepick fields, and publishes each lifecycle callback as a
 * LifecycleEvent. Subclasses pass their Rx chains through bindLifecycle so that those chains stop
 * with the fragment. Setup events (ATTACH, CREATE, START, RESUME) are sent after the super call,
 * and teardown events (PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH) are sent before it, so
 * subscribers see teardown while the fragment is still in its earlier state.
 */
package nl.elmeno.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import icepick.Icepick;

import nl.valsaro.ceo.BuildConfig;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.lifecycle.LifecycleEvent;
import rx.android.lifecycle.LifecycleObservable;
import rx.subjects.BehaviorSubject;

public abstract class Fragment extends android.support.v4.app.Fragment {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a chain bound
     * mid-lifecycle learns the current stage at once.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    protected String TAG() {
        return getClass().getSimpleName();
    }

    /**
     * A value of zero or below makes onCreateView return no view and skip injection.
     */
    protected abstract int getLayoutResource();

    protected Observable<LifecycleEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    protected <T> Observable.Transformer<T, T> bindLifecycle() {
        // Meant for compose(). AppObservable.bindFragment ties the source to this fragment, and
        // bindFragmentLifecycle ends the chain at the teardown event that matches the stage
        // current when it subscribes.
        return observable -> LifecycleObservable.bindFragmentLifecycle(lifecycle(), AppObservable.bindFragment(this, observable));
    }

    @Override
    public void onAttach(Activity activity) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onAttach()");
        }

        super.onAttach(activity);

        lifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    @Override
    public void onDetach() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onDetach()");
        }

        lifecycleSubject.onNext(LifecycleEvent.DETACH);

        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onActivityCreated()");
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onCreate()");
        }
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);

        // The restore runs after super.onCreate, so annotated fields are filled before
        // onCreateView runs.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onDestroy()");
        }

        lifecycleSubject.onNext(LifecycleEvent.DESTROY);

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onSaveInstanceState()");
        }
        super.onSaveInstanceState(outState);

        // Icepick writes annotated fields into the same bundle after super has added its own
        // entries.
        Icepick.saveInstanceState(this, outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onCreateView()");
        }

        // CREATE_VIEW is sent before inflation, so subscribers react before the view and injected
        // fields exist.
        lifecycleSubject.onNext(LifecycleEvent.CREATE_VIEW);

        int layout = getLayoutResource();
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = layout > 0 ? inflater.inflate(layout, container, false) : null;
        if (view != null) {
            ButterKnife.inject(this, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onDestroyView()");
        }

        // The reset runs before super, so injected fields release their views while the hierarchy
        // is being torn down.
        ButterKnife.reset(this);

        lifecycleSubject.onNext(LifecycleEvent.DESTROY_VIEW);

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onStart()");
        }

        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    public void onStop() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onStop()");
        }

        lifecycleSubject.onNext(LifecycleEvent.STOP);

        super.onStop();
    }

    @Override
    public void onResume() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onResume()");
        }

        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG(), "onPause()");
        }

        lifecycleSubject.onNext(LifecycleEvent.PAUSE);

        super.onPause();
    }
}
