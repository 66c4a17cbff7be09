/*
 * Binds observables to the lifetime of an Activity or of a native or support Fragment, so events
 * stop reaching the subscriber once the screen is finishing or the fragment is detached. Each bind
 * call moves delivery to the main thread and lifts an OperatorConditionalBinding with a validator
 * chosen by target type. The validators are built once in static blocks and shared by every
 * binding.
 */
package rx.android.app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;

import rx.Observable;
import rx.android.internal.Assertions;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public final class AppObservable {

    public static final boolean USES_SUPPORT_FRAGMENTS;
    private static final Func1<Activity, Boolean> ACTIVITY_VALIDATOR;
    private static final Func1<Fragment,Boolean> FRAGMENT_VALIDATOR;
    private static final Func1<android.support.v4.app.Fragment, Boolean> FRAGMENTV4_VALIDATOR;

    static {
        // the support library is optional
        boolean available;
        try {
            // USES_SUPPORT_FRAGMENTS is true only when the support Fragment class can be loaded. The fragment overload
            // tests it before touching that type.
            Class.forName("android.support.v4.app.Fragment");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        USES_SUPPORT_FRAGMENTS = available;
    }

    static {
        ACTIVITY_VALIDATOR = new Func1<Activity, Boolean>() {
            @Override public Boolean call(Activity activity) {
                return !activity.isFinishing();
            }
        };
        FRAGMENT_VALIDATOR = new Func1<Fragment, Boolean>() {

            @Override public Boolean call(Fragment fragment) {
                // isAdded() is checked first and && short-circuits, so getActivity() is called
                // only on a fragment that is attached.
                return fragment.isAdded() && !fragment.getActivity().isFinishing();
            }
        };
        FRAGMENTV4_VALIDATOR = new Func1<android.support.v4.app.Fragment, Boolean>() {

            @Override public Boolean call(android.support.v4.app.Fragment fragment) {
                return fragment.isAdded() && !fragment.getActivity().isFinishing();
            }
        };
    }

    public static <T> Observable<T> bindActivity(Activity activity, Observable<T> observable) {
        Assertions.assertUiThread();
        // observeOn comes before lift, so the validator runs on the main thread, where the
        // activity's lifecycle state is read.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .lift(new OperatorConditionalBinding<T, Activity>(activity, ACTIVITY_VALIDATOR));
    }

    public static <T> Observable<T> bindFragment(Object fragment, Observable<T> observable) {
        Assertions.assertUiThread();
        Observable<T> bound = observable.observeOn(AndroidSchedulers.mainThread());
        // Support fragments are tested first; a native Fragment is accepted only on Honeycomb and
        // later, where that class exists.
        if (USES_SUPPORT_FRAGMENTS && fragment instanceof android.support.v4.app.Fragment) {
            android.support.v4.app.Fragment frag = (android.support.v4.app.Fragment) fragment;
            return bound.lift(new OperatorConditionalBinding<T, android.support.v4.app.Fragment>(frag, FRAGMENTV4_VALIDATOR));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                && fragment instanceof Fragment) {
            Fragment frag = (Fragment) fragment;
            return bound.lift(new OperatorConditionalBinding<T, Fragment>(frag, FRAGMENT_VALIDATOR));
        }
        // Any other object, including null, ends here.
        throw new IllegalArgumentException("Target fragment is neither a native nor support library Fragment");
    }
}
