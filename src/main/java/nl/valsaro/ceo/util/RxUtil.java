/*
 * Unsubscribes each given subscription, skipping null entries and ones already unsubscribed.
 */
package nl.valsaro.ceo.util;

import rx.Subscription;

public class RxUtil {
    public static void unsub(Subscription... subscriptions) {
        for (Subscription s : subscriptions) {
            if (s != null && !s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
    }
}
