/*
 * Binds a single message string to the only text view of a deleted-stars item layout. setMessage
 * records the change in a dirty bit and requests a rebind. executeBindings later swaps the bits
 * out under the lock and writes the message when either the message bit or the invalidate-all bit
 * is set. The static factories accept only a view whose tag names this layout.
 */
package nl.valsaro.ceo.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

public class ItemDeletedStarsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found through binding tags, not ids.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private String mMessage;
    // dirty flags: bit 0 = message, bit 1 = invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDeletedStarsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 is the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Tags are cleared after mapping so the views no longer carry binding markers.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the invalidate-all bit, dropping any pending message bit, since a full
                // rebind covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 is the message; any other id is reported as not set.
        if (5 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Locked together with executeBindings, which reads and zeroes the flags in one step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public String getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; the dirty bits alone decide whether it is written.
        java.lang.String message = mMessage;
        // Bit 0 or bit 1 must be set; a null message is passed on to the text view as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, message);
        }
    }
    public static ItemDeletedStarsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDeletedStarsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDeletedStarsBinding) android.databinding.DataBindingUtil.inflate(inflater, nl.valsaro.ceo.R.layout.item_deleted_stars, root, attachToRoot, bindingComponent);
    }
    public static ItemDeletedStarsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDeletedStarsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then calls bind, so the tag check applies here too.
        return bind(inflater.inflate(nl.valsaro.ceo.R.layout.item_deleted_stars, null, false), bindingComponent);
    }
    public static ItemDeletedStarsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDeletedStarsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws a RuntimeException.
        if (!"layout/item_deleted_stars_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeletedStarsBinding(bindingComponent, view);
    }
}
