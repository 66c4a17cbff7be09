/*
 * Shows a list of items followed by one optional footer row in a RecyclerView, using data binding
 * for both kinds of row. Subclasses supply how each binding is inflated and filled. The adapter
 * maps positions to rows: indices below the list size are items and the index equal to it is the
 * footer. Item clicks go to an optional listener, and changing the list, the footer item or its
 * visibility triggers the matching RecyclerView notification.
 */
package nl.valsaro.ceo.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDataBindWithFooterRecyclerAdapter<T, D extends ViewDataBinding, S, E extends ViewDataBinding> extends RecyclerView.Adapter<DatabindViewHolder<?>> {

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    private List<T> list;
    private S footerItem;
    private OnItemClickListener<T> itemClickListener;
    private boolean showFooter = true;

    public AbstractDataBindWithFooterRecyclerAdapter(List<T> list, S footerItem) {
        this.list = list;
        this.footerItem = footerItem;
    }
    public AbstractDataBindWithFooterRecyclerAdapter(List<T> list, S footerItem,boolean showFooter) {
        this.list = list;
        this.footerItem = footerItem;
        this.showFooter=showFooter;
    }

    @Override
    public DatabindViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==VIEW_TYPE_FOOTER){
            return new DatabindViewHolder<E>(createDataBindFooter(LayoutInflater.from(parent.getContext()), parent));
        }
        return new DatabindViewHolder<D>(createDataBind(LayoutInflater.from(parent.getContext()), parent));
    }

    public void onBindViewHolder(DatabindViewHolder<?> holder, int position) {
        if(getItemViewType(position)==VIEW_TYPE_FOOTER){
            onBindFooterItem((E) holder.getBinding(), footerItem);

        }else {
            ((D)holder.getBinding()).getRoot().setOnClickListener((view) -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(list.get(position));
                }
            });
            onBindItem((D) holder.getBinding(), list.get(position));
        }
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        // With the footer shown the count is one more than the list, so three items give positions
        // 0 to 2 for items and 3 for the footer.
        return showFooter?list.size()+1:list.size();
    }


    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        List<T> oldList=new ArrayList<>();
        // The previous contents are copied before the field is replaced, so notifyChanges receives
        // a separate snapshot of the old items rather than the same list.
        oldList.addAll(this.list);
        this.list=list;
        notifyChanges(oldList,list);
    }

    private void notifyChanges(List<T> oldList, List<T> list) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the footer type whenever the position equals the list size, whatever showFooter
        // says; with the footer hidden, getItemCount ends before that position.
        return (position==list.size())?VIEW_TYPE_FOOTER:VIEW_TYPE_NORMAL;
    }

    public void setFooterItem(S footerItem) {
        this.footerItem = footerItem;
        if(showFooter)
            notifyItemChanged(getItemCount() - 1);
    }

    public abstract D createDataBind(LayoutInflater inflater, ViewGroup parent);
    public abstract void onBindItem(D databind, T item);

    public abstract E createDataBindFooter(LayoutInflater inflater, ViewGroup parent);
    public abstract void onBindFooterItem(E databind, S item);

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
