/*
 * Base adapter that binds each element of a list to one data-binding row, with subclasses
 * supplying how the binding is inflated and filled. An optional listener receives the element of a
 * clicked row. The list can be replaced either silently or with a notification.
 */
package nl.valsaro.ceo.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDatabindRecyclerAdapter<T, D extends ViewDataBinding> extends RecyclerView.Adapter<DatabindViewHolder<D>> {
    private List<T> list;
    private OnItemClickListener<T> itemClickListener;

    public AbstractDatabindRecyclerAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public DatabindViewHolder<D> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DatabindViewHolder<D>(createDataBind(LayoutInflater.from(parent.getContext()), parent));
    }

    public void onBindViewHolder(DatabindViewHolder<D> holder, int position) {
        holder.getBinding().getRoot().setOnClickListener((view) -> {
            if (itemClickListener != null) {
                // The position is read when the click happens rather than when the row was bound,
                // so the element matches the row's current place in the adapter.
                itemClickListener.onItemClick(list.get(holder.getAdapterPosition()));
            }
        });
        onBindItem(holder.getBinding(), list.get(position));
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected abstract D createDataBind(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindItem(D databind, T item);

    public List<T> getList() {
        return list;
    }

    public void setItems(List<T> list) {
        // Replaces the list without notifying the RecyclerView, so the caller must trigger a
        // refresh itself.
        this.list=list;
    }
    public void setItemsNotify(List<T> list) {
        List<T> oldList=new ArrayList<>();
        oldList.addAll(this.list);
        this.list=list;
        notifyChanges(oldList,list);
    }
    private void notifyChanges(List<T> oldList, List<T> newList) {
        // Going from an empty list to a filled one is reported as a range insert of every new row,
        // so the rows can animate in; any other change refreshes the whole list.
        if(oldList.size()==0&&newList.size()>0){
            notifyItemRangeInserted(0, getItemCount());
        }else{
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
