package rx.android.app;

import rx.Observable;
import rx.Subscriber;
import rx.android.internal.Assertions;
import rx.functions.Func1;

/**
 * Forwards events only while the bound target passes the predicate. After the first failure the target is
 * dropped for good.
 */
final class OperatorConditionalBinding<T, R> implements Observable.Operator<T, T> {
    /**
     * Not final, because handleLostBinding() clears it, after which every later event fails
     * shouldForwardNotification().
     */
    R boundRef;
    final Func1<? super R,Boolean> predicate;

    public OperatorConditionalBinding(R bound, Func1<? super R,Boolean> predicate) {
        this.boundRef = bound;
        this.predicate = predicate;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        // Passing the child on means both share one subscription list, so unsubscribing one
        // also unsubscribes the other.
        return new Subscriber<T>(child) {
            @Override public void onCompleted() {
                Assertions.assertUiThread();
                if (shouldForwardNotification()) {
                    child.onCompleted();
                } else {
                    // Terminal events are also dropped once the target fails, so downstream never
                    // sees completion or error.
                    handleLostBinding();
                }
            }

            @Override public void onError(Throwable e) {
                Assertions.assertUiThread();
                if (shouldForwardNotification()) {
                    child.onError(e);
                } else {
                    handleLostBinding();
                }
            }

            @Override public void onNext(T t) {
                Assertions.assertUiThread();
                if (shouldForwardNotification()) {
                    child.onNext(t);
                } else {
                    handleLostBinding();
                }
            }

            // whether the bound target is still set and passes the predicate
            private boolean shouldForwardNotification() {
                // The && stops the predicate from ever being called with a null target.
                return OperatorConditionalBinding.this.boundRef != null
                        && OperatorConditionalBinding.this.predicate.call(OperatorConditionalBinding.this.boundRef);
            }

            // drops the bound target and unsubscribes
            private void handleLostBinding() {
                // Clearing the field stops this operator holding the Activity or Fragment once it
                // no longer qualifies.
                OperatorConditionalBinding.this.boundRef = null;
                child.unsubscribe();
            }
        };
    }
}
