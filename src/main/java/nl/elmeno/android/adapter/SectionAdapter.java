/*
 * Joins several list adapters end to end in the order they were added. Each position-based method
 * walks the sections and subtracts each section's count from the position until the position falls
 * inside one section, then delegates there. View types are shifted by the type counts of all
 * earlier sections, so types from different sections never collide. A change in any section, and
 * every addAdapter call, notifies this adapter's observers.
 */
package nl.elmeno.android.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SectionAdapter implements ListAdapter {
    /**
     * Stays null until the first addAdapter call, and every method treats null as having no
     * sections.
     */
    private List<ListAdapter> adapters = null;
    private boolean allEnabled = false;
    final Set<DataSetObserver> observers = new HashSet<>();

    private final PrivateDataSetObserver innerObserver = new PrivateDataSetObserver();

    /**
     * onChanged goes through notifyChanged, so a change in a section reaches observers the same
     * way as an addAdapter call.
     */
    class PrivateDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            notifyChanged();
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

    /**
     * Protected and final so subclasses can announce changes of their own with the same fan-out.
     */
    protected final void notifyChanged() {
        for (DataSetObserver observer : observers) {
            observer.onChanged();
        }
    }

    /**
     * Sections appear in the order they are added. The new section's changes are observed from
     * this point on.
     */
    public final void addAdapter(ListAdapter adapter) {
        if (adapters == null) {
            adapters = new ArrayList<>();
        }
        adapters.add(adapter);
        adapter.registerDataSetObserver(innerObserver);
        notifyChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if (adapters != null) {
            for (ListAdapter adapter : adapters) {
                count += adapter.getCount();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (adapters != null) {
            for (ListAdapter adapter : adapters) {
                int count = adapter.getCount();
                if (position < count) {
                    return adapter.getItem(position);
                } else {
                    position -= count;
                }
            }
        }
        // Reached when the position is at least the total count, or when there are no sections.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public long getItemId(int position) {
        if (adapters != null) {
            for (ListAdapter adapter : adapters) {
                int count = adapter.getCount();
                if (position < count) {
                    // Ids come unchanged from the section, so two sections may report the same id.
                    return adapter.getItemId(position);
                } else {
                    position -= count;
                }
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are stable only when every section's ids are stable. With no sections this returns
        // true.
        if (adapters != null) {
            for (ListAdapter adapter : adapters) {
                if (!adapter.hasStableIds()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (adapters != null) {
            for (ListAdapter adapter : adapters) {
                int count = adapter.getCount();
                if (position < count) {
                    // convertView is passed on unchanged. Because of the type offsets, a recycled
                    // view always matches the type this section declared.
                    return adapter.getView(position, convertView, parent);
                } else {
                    position -= count;
                }
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemViewType(int position) {
        if (adapters != null) {
            int offset = 0;

            for (ListAdapter adapter : adapters) {
                int count = adapter.getCount();
                if (position < count) {
                    // Example: if the first section has 2 types and the position falls in the
                    // second section, the second section's type 0 becomes 2.
                    return offset + adapter.getItemViewType(position);
                } else {
                    position -= count;
                    offset += adapter.getViewTypeCount();
                }
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getViewTypeCount() {
        int total = 0;
        if (adapters != null) {
            for (ListAdapter adapter : adapters) {
                total += adapter.getViewTypeCount();
            }
        }
        // Keeps at least one type when there are no sections, since ListView does not accept
        // fewer.
        return (total <= 0 ? 1 : total);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when every section is empty, or when there are no sections.
        if (adapters != null) {
            for (ListAdapter adapter : adapters) {
                if (!adapter.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        if (allEnabled) {
            return true;
        } else {
            // All rows count as enabled only when every section says so.
            if (adapters != null) {
                for (ListAdapter adapter : adapters) {
                    if (!adapter.areAllItemsEnabled()) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    @Override
    public boolean isEnabled(int position) {
        if (adapters != null) {
            for (ListAdapter adapter : adapters) {
                int count = adapter.getCount();
                if (position < count) {
                    // The position has already been made relative to the section that holds it.
                    return adapter.isEnabled(position);
                } else {
                    position -= count;
                }
            }
        }
        throw new IndexOutOfBoundsException();
    }
}
