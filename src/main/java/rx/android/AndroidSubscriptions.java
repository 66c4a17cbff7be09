/*
 * Builds subscriptions whose unsubscribe action always runs on the Android main thread.
 */
package rx.android;

import android.os.Looper;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public final class AndroidSubscriptions {

    // runs the action on the main thread when unsubscribed
    public static Subscription unsubscribeInUiThread(final Action0 action) {
        return Subscriptions.create(new Action0() {
            @Override
            public void call() {
                // Already on the main looper, the action runs inline; from any other thread it is
                // posted to a main-thread worker, which unsubscribes itself after running it so
                // the worker is released.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    action.call();
                } else {
                    final Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
                    worker.schedule(new Action0() {
                        @Override
                        public void call() {
                            action.call();
                            worker.unsubscribe();
                        }
                    });
                }
            }
        });
    }

}
