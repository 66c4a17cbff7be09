package rx.android.app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;

import rx.Observable;
import rx.android.internal.Assertions;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Binds an observable to an Activity or Fragment, so events are delivered only while that target
 * is still usable.
 */
public final class AppObservable {

    public static final boolean a;
    private static final Func1<Activity, Boolean> b;
    private static final Func1<Fragment,Boolean> c;
    private static final Func1<android.support.v4.app.Fragment, Boolean> d;

    static {
        // the support library is optional
        boolean available;
        try {
            // a is true only when the support Fragment class can be loaded. The fragment overload
            // tests it before touching that type.
            Class.forName("android.support.v4.app.Fragment");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        a = available;
    }

    static {
        b = new Func1<Activity, Boolean>() {
            @Override public Boolean call(Activity activity) {
                // An activity stays bound until it starts finishing.
                return !activity.isFinishing();
            }
        };
        c = new Func1<Fragment, Boolean>() {

            @Override public Boolean call(Fragment fragment) {
                // isAdded is checked first because getActivity returns null once the fragment is
                // detached.
                return fragment.isAdded() && !fragment.getActivity().isFinishing();
            }
        };
        d = new Func1<android.support.v4.app.Fragment, Boolean>() {

            @Override public Boolean call(android.support.v4.app.Fragment fragment) {
                return fragment.isAdded() && !fragment.getActivity().isFinishing();
            }
        };
    }

    public static <T> Observable<T> bindActivity(Activity activity, Observable<T> observable) {
        Assertions.assertUiThread();
        return observable.observeOn(AndroidSchedulers.mainThread())
                .lift(new OperatorConditionalBinding<T, Activity>(activity, b));
    }

    public static <T> Observable<T> a(Object fragment, Observable<T> observable) {
        Assertions.assertUiThread();
        Observable<T> bound = observable.observeOn(AndroidSchedulers.mainThread());
        // The support Fragment is tried first. A native Fragment needs Honeycomb or later, and any
        // other object throws IllegalArgumentException.
        if (a && fragment instanceof android.support.v4.app.Fragment) {
            android.support.v4.app.Fragment frag = (android.support.v4.app.Fragment) fragment;
            return bound.lift(new OperatorConditionalBinding<T, android.support.v4.app.Fragment>(frag, d));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                && fragment instanceof Fragment) {
            Fragment frag = (Fragment) fragment;
            return bound.lift(new OperatorConditionalBinding<T, Fragment>(frag, c));
        }
        throw new IllegalArgumentException("Target fragment is neither a native nor support library Fragment");
    }
}
