package nl.valsaro.ceo.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Row holder that keeps the data binding of its row.
 */
public class DatabindViewHolder<D extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final D binding;

    public DatabindViewHolder(D binding) {
        // The binding's root becomes the row view that the RecyclerView recycles.
        super(binding.getRoot());
        this.binding = binding;
    }

    public D getBinding() {
        return binding;
    }
}
