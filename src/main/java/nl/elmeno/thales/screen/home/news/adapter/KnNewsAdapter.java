/*
 * Adapts a Realm query result of News items to a RecyclerView list whose last row is always a
 * footer and whose first row can be a header. getItemCount reserves one extra slot for the footer,
 * and getItemViewType picks the row kind from the position. onCreateViewHolder then inflates the
 * binding for that kind. onBindViewHolder passes only non-footer positions on to the base class
 * binding.
 */
package nl.elmeno.thales.screen.home.news.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import io.realm.RealmResults;

import ma.lib.androidcomponents.recycler.DatabindViewholder;

import nl.elmeno.thales.common.adapter.AbstractDataAdapterV2;
import nl.elmeno.thales.common.model.News;
import nl.elmeno.thales.databinding.ItemNewsListBinding;
import nl.elmeno.thales.databinding.ViewNewsListFooterBinding;
import nl.elmeno.thales.databinding.ViewNewsListHeaderExtensionBinding;
import nl.elmeno.thales.BR;

public class KnNewsAdapter extends AbstractDataAdapterV2<News> {

    private static final int HEADER_ITEM = 0;
    private static final int NORMAL_ITEM = 1;
    private static final int FOOTER_ITEM = 2;

    private boolean showHeaderItem;

    /**
     * showHeaderItem only affects which view type position 0 gets. automaticUpdate decides whether
     * the results are observed.
     */
    public KnNewsAdapter(RealmResults<News> realmResults,
                         boolean automaticUpdate,
                         boolean showHeaderItem) {
        super(realmResults);

        this.showHeaderItem = showHeaderItem;

        if (automaticUpdate) {
            // Any change to the query results redraws the whole list rather than individual rows.
            realmResults.addChangeListener(r -> notifyDataSetChanged());
        }
    }

    @NonNull
    @Override
    public DatabindViewholder<? extends ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewDataBinding dataBinding;

        switch (viewType) {
            case HEADER_ITEM:
                dataBinding = ViewNewsListHeaderExtensionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                break;
            case FOOTER_ITEM:
                dataBinding = ViewNewsListFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                break;
            default:
                dataBinding = ItemNewsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                break;
        }

        return new DatabindViewholder<>(dataBinding);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check runs first, so with no news the single position 0 is the footer even
        // when showHeaderItem is true. For example, three items give a count of four: position 3
        // is the footer, and position 0 is the header only when showHeaderItem is set.
        if (position == getItemCount() - 1) {
            return FOOTER_ITEM;
        } else if (position == 0 && showHeaderItem) {
            return HEADER_ITEM;
        }

        return NORMAL_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull DatabindViewholder<? extends ViewDataBinding> holder, int position) {
        // The last position is the footer and has no News item behind it, so it is never passed
        // on. With a count of four, only positions 0 to 2 are bound.
        if (position < getItemCount() - 1) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1 /*footer*/;
    }

    @Override
    protected void onBindItem(@NonNull News item, @NonNull ViewDataBinding itemBinding, int position) {
        // Binds at once so the row shows this item before it is laid out.
        itemBinding.setVariable(BR.news, item);
        itemBinding.executePendingBindings();
    }
}
