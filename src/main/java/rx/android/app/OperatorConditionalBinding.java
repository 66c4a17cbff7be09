package rx.android.app;

import rx.Observable;
import rx.Subscriber;
import rx.android.internal.Assertions;
import rx.functions.Func1;

/**
 * Forwards events only while target a passes predicate b. After the first failure the target is
 * dropped for good.
 */
final class OperatorConditionalBinding<T, R> implements Observable.Operator<T, T> {
    /**
     * Not final, because f() clears it, after which every later event fails e().
     */
    R a;
    final Func1<? super R,Boolean> b;

    public OperatorConditionalBinding(R a, Func1<? super R,Boolean> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        final Subscriber<? super T> delegate = subscriber;
        // Passing the subscriber on means both share one subscription list, so unsubscribing one
        // also unsubscribes the other.
        return new Subscriber<T>(subscriber) {
            @Override public void onCompleted() {
                Assertions.assertUiThread();
                if (e()) {
                    delegate.onCompleted();
                } else {
                    // Terminal events are also dropped once the target fails, so downstream never
                    // sees completion or error.
                    f();
                }
            }

            @Override public void onError(Throwable e) {
                Assertions.assertUiThread();
                if (e()) {
                    delegate.onError(e);
                } else {
                    f();
                }
            }

            @Override public void onNext(T t) {
                Assertions.assertUiThread();
                if (e()) {
                    delegate.onNext(t);
                } else {
                    f();
                }
            }

            // whether the bound target is still set and passes the predicate
            private boolean e() {
                // The && stops the predicate from ever being called with a null target.
                return OperatorConditionalBinding.this.a != null
                        && OperatorConditionalBinding.this.b.call(OperatorConditionalBinding.this.a);
            }

            // drops the bound target and unsubscribes
            private void f() {
                // Clearing the field stops this operator holding the Activity or Fragment once it
                // no longer qualifies.
                OperatorConditionalBinding.this.a = null;
                delegate.unsubscribe();
            }
        };
    }
}
