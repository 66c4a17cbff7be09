/*
 * Shows a List as rows of one view type. For each row it reuses the recycled view or builds one
 * through the factory, then fills it with the binder. Calling setItems swaps the backing list and
 * calls onChanged on every registered observer. Each row's id is its position, and every row
 * reports the same enabled flag.
 */
package nl.elmeno.android.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Action2;
import rx.functions.Func1;

public class ArrayAdapter<T, V extends View> implements ListAdapter {
    /**
     * Called with the parent only when the list hands no recycled view to getView.
     */
    private final Func1<ViewGroup, V> viewFactory;
    /**
     * Runs on every getView call, for new and recycled views alike, so it must set every field
     * that differs between items.
     */
    private final Action2<V, T> binder;
    private final Set<DataSetObserver> observers = new HashSet<>();
    /**
     * The reference passed to setItems is stored as is. It is null until setItems is first called,
     * and getCount and isEmpty treat null as zero rows.
     */
    private List<T> items;
    private boolean enabled = true;

    public ArrayAdapter(Func1<ViewGroup, V> viewFactory, Action2<V, T> binder) {
        this.viewFactory = viewFactory;
        this.binder = binder;
        this.items = null;
    }

    /**
     * Observers are told synchronously. For example, setItems(null) makes getCount return 0 before
     * the list redraws.
     */
    public final void setItems(List<T> items) {
        this.items = items;
        for (DataSetObserver observer : observers) {
            observer.onChanged();
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an insertion shifts the ids of later rows, which is why
        // hasStableIds reports false.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With a single view type, any recycled view came from this adapter's factory, which makes
        // the cast to V hold.
        if (convertView == null) {
            convertView = viewFactory.call(parent);
        }
        binder.call((V) convertView, items.get(position));
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return items == null || items.size() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return enabled;
    }

    @Override
    public boolean isEnabled(int position) {
        return enabled;
    }
}
