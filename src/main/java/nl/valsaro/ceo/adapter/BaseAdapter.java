/*
 * Backs a list widget with a list of items that the subclass draws: getView reuses a recycled row
 * when one is given, otherwise inflates the row layout without attaching it to the parent, then
 * hands the row and its item to fillView. setItems swaps the list and tells the widget to redraw.
 */
package nl.valsaro.ceo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that inflates one layout per row and lets the subclass fill it with its item.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    private final Context context;
    private final int layout;
    /**
     * Starts empty so getCount is 0 before setItems; the list passed to setItems is kept as given,
     * not copied.
     */
    private List<T> items = new ArrayList<>();

    public BaseAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    /**
     * Replaces the items; null empties the list.
     */
    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row arrives still holding an earlier item's values, so fillView must set
        // every part of the row it uses.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        fillView(view, getItem(position));
        return view;
    }

    protected abstract void fillView(View view, T item);
}
