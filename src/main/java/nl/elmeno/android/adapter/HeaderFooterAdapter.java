/*
 * Wraps an optional inner adapter with an optional header view and footer view. The header becomes
 * position 0 and the footer the last position. Every position-based method rebuilds the same
 * layout from the current counts: the header at 0, data rows at [h, h+n) and the footer at h+n.
 * Here h is 0 or 1 and n is the inner count. View types are numbered 0 for the header, 1 for the
 * footer and 2 upward for the inner adapter's types. Changes in the inner adapter are relayed
 * through one private observer to this adapter's own observers.
 */
package nl.elmeno.android.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.HashSet;
import java.util.Set;

public class HeaderFooterAdapter implements ListAdapter {
    /**
     * Observers of this wrapper, separate from the inner adapter's own observers.
     */
    final Set<DataSetObserver> observers = new HashSet<>();
    private ListAdapter adapter = null;
    private View header = null;
    private View footer = null;
    /**
     * The single instance that is registered with the inner adapter and relays its notifications
     * outward.
     */
    private final PrivateDataSetObserver innerObserver = new PrivateDataSetObserver();

    /**
     * Any argument may be null. A null header or footer removes that row, and a null adapter
     * leaves only the header and footer rows.
     */
    public HeaderFooterAdapter(ListAdapter adapter, View header, View footer) {
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(innerObserver);
        }
        this.header = header;
        this.footer = footer;
    }

    public HeaderFooterAdapter() {
        this(null, null, null);
    }

    public HeaderFooterAdapter(ListAdapter adapter) {
        this(adapter, null, null);
    }

    /**
     * Forwards each onChanged or onInvalidated from the inner adapter to every observer of this
     * wrapper.
     */
    class PrivateDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            for (DataSetObserver observer : observers) {
                observer.onChanged();
            }
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            for (DataSetObserver observer : observers) {
                observer.onInvalidated();
            }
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
        // Example: a header, a footer and 3 inner rows give 5.
        int count = 0;
        if (adapter != null) {
            count += adapter.getCount();
        }
        if (header != null) {
            count += 1;
        }
        if (footer != null) {
            count += 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // With a header and 3 data rows, position 0 is the header, 1 to 3 map to data 0 to 2, and
        // 4 is the footer.
        if (adapter != null || header != null || footer != null) {
            int headerNum = (header == null ? 0 : 1);
            int footerNum = (footer == null ? 0 : 1);
            int dataNum = (adapter == null ? 0 : adapter.getCount());

            if (position == 0 && headerNum > 0) {
                return null;
            } else if (position < dataNum + headerNum) {
                return adapter.getItem(position - headerNum);
            } else if (position >= dataNum + headerNum && position < dataNum + headerNum + footerNum) {
                return null;
            }
        }
        // Reached when nothing is wrapped or the position is past the footer, for example position
        // 5 in the five-row example above.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public long getItemId(int position) {
        if (adapter != null || header != null || footer != null) {
            int headerNum = (header == null ? 0 : 1);
            int footerNum = (footer == null ? 0 : 1);
            int dataNum = (adapter == null ? 0 : adapter.getCount());

            if (position == 0 && headerNum > 0) {
                // Header and footer rows get the fixed id 0.
                return 0L;
            } else if (position < dataNum + headerNum) {
                return adapter.getItemId(position - headerNum);
            } else if (position >= dataNum + headerNum && position < dataNum + headerNum + footerNum) {
                return 0L;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public boolean hasStableIds() {
        // Stability depends only on the inner adapter, because the header and footer ids never
        // change.
        return (adapter == null || adapter.hasStableIds());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (adapter != null || header != null || footer != null) {
            int headerNum = (header == null ? 0 : 1);
            int footerNum = (footer == null ? 0 : 1);
            int dataNum = (adapter == null ? 0 : adapter.getCount());

            if (position == 0 && headerNum > 0) {
                // The same header View instance is returned on every call, and convertView is
                // ignored for it.
                return header;
            } else if (position < dataNum + headerNum) {
                return adapter.getView(position - headerNum, convertView, parent);
            } else if (position >= dataNum + headerNum && position < dataNum + headerNum + footerNum) {
                return footer;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemViewType(int position) {
        if (adapter != null || header != null || footer != null) {
            int headerNum = (header == null ? 0 : 1);
            int footerNum = (footer == null ? 0 : 1);
            int dataNum = (adapter == null ? 0 : adapter.getCount());

            if (position == 0 && headerNum > 0) {
                return 0;
            } else if (position < dataNum + headerNum) {
                // Adding 2 keeps 0 and 1 free for the header and footer. For example, an inner
                // type of 1 becomes 3.
                return 2 + adapter.getItemViewType(position - headerNum);
            } else if (position >= dataNum + headerNum && position < dataNum + headerNum + footerNum) {
                return 1;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getViewTypeCount() {
        // Two types are always reserved, even when there is no header or footer. An inner adapter
        // with 2 types gives 4, which covers the range 0 to 3 that getItemViewType can return.
        return 2 + (adapter != null ? adapter.getViewTypeCount() : 0);
    }

    @Override
    public boolean isEmpty() {
        return (adapter == null || adapter.isEmpty());
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False when no adapter is wrapped, or when a header or footer row (never enabled) is shown.
        return (adapter != null && header == null && footer == null && adapter.areAllItemsEnabled());
    }

    @Override
    public boolean isEnabled(int position) {
        if (adapter != null || header != null || footer != null) {
            int headerNum = (header == null ? 0 : 1);
            int footerNum = (footer == null ? 0 : 1);
            int dataNum = (adapter == null ? 0 : adapter.getCount());

            if (position == 0 && headerNum > 0) {
                // Header and footer rows are reported as not enabled, so the list does not treat
                // them as clickable.
                return false;
            } else if (position < dataNum + headerNum) {
                return adapter.isEnabled(position - headerNum);
            } else if (position >= dataNum + headerNum && position < dataNum + headerNum + footerNum) {
                return false;
            }
        }
        throw new IndexOutOfBoundsException();
    }
}
