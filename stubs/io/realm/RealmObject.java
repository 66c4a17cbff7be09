// Stand-in for Realm's RealmObject: base class of the stored models; knows the store that holds it and whether it was deleted.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public abstract class RealmObject implements RealmModel {
    // transient: neither stored nor read or written by Gson
    transient Realm realm;
    transient boolean removed;

    /** An unmanaged object is always valid; a stored one until it is deleted. */
    public final boolean isValid() {
        return realm == null || !removed;
    }

    public final void deleteFromRealm() {
        managingRealm().checkInTransaction();
        realm.delete(this);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        managingRealm().addListener(this, listener);
    }

    public final void removeAllChangeListeners() {
        if (realm != null) {
            realm.removeListener(this, null);
        }
    }

    /** Emits this object now and after each transaction that changed it, while it is not deleted. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        Realm realm = managingRealm();
        return Flowable.create(emitter -> {
            RealmChangeListener<E> listener = object -> {
                if (!removed) {
                    emitter.onNext(object);
                }
            };
            realm.addListener(this, listener);
            emitter.setCancellable(() -> realm.removeListener(this, listener));
            emitter.onNext((E) this);
        }, BackpressureStrategy.LATEST);
    }

    private Realm managingRealm() {
        if (realm == null) {
            throw new IllegalStateException("This object is not stored in a Realm.");
        }
        return realm;
    }
}
