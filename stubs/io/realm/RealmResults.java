// Stand-in for Realm's RealmResults: the live result of a query; it runs the query again once the store has changed.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private long rowsVersion = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private synchronized List<E> rows() {
        if (rows == null || rowsVersion != query.realm.version() || query.realm.isWriting()) {
            rowsVersion = query.realm.version();
            rows = query.run();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the rows as they are now, so deleting them on the way is safe. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }

    /** The same rows in another order; this sort replaces the query's. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return query.copy(false).sort(fieldName, sortOrder).findAll();
    }

    public boolean deleteAllFromRealm() {
        query.realm.checkInTransaction();
        List<E> all = new ArrayList<>(rows());
        for (E row : all) {
            query.realm.delete((RealmObject) row);
        }
        return !all.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        query.realm.removeListener(this, null);
    }

    /** Emits these results now and after each transaction that changed them. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = emitter::onNext;
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }

    /** The rows and their field values, to tell whether a transaction changed these results. */
    Object state() {
        return Realm.state(new ArrayList<>(rows()), new IdentityHashMap<>());
    }
}
