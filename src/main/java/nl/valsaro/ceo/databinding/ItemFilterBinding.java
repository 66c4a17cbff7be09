/*
 * Shows a plain String in the labelTitle TextView inside a FrameLayout root. A caller obtains the
 * binding from inflate or bind, then supplies the text via setText or setVariable with id 7. The
 * setter marks bit 0x1 in mDirtyFlags and requests a rebind, and executeBindings swaps the flags
 * to zero under the lock before writing the label. Because the constructor ends in invalidateAll,
 * the first pass writes the label even if no text was set, leaving it null.
 */
package nl.valsaro.ceo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.valsaro.ceo.R;

public class ItemFilterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds =
    null;

    // views
    public final android.widget.TextView labelTitle;
    private final android.widget.FrameLayout mboundView0;
    // variables
    private String mText;
    // dirty flag: 0x1L text, 0x2L invalidate all
    private  long mDirtyFlags = -1L;

    public ItemFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are collected, the root FrameLayout at index 0 and the label at index 1, both
        // located by their layout tags since no id table is given.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.labelTitle = (android.widget.TextView) bindings[1];
        this.labelTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 2L; because executeBindings tests 0x3, this alone
                // is enough to rewrite the label.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 7 is handled; other ids leave this binding untouched and return false.
        if (7 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies listeners with the same id 7 that setVariable matches, before scheduling the
        // rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public String getText() {
        return mText;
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
        // field references
        String text = mText;
        // After setText on a clean binding the flags are 1, and 1 & 0x3 = 1, so the label gets the
        // new value; a null text clears it.
        if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, text);
        }
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemFilterBinding) DataBindingUtil.inflate(inflater, R.layout.item_filter, root, attachToRoot, bindingComponent);
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_filter, null, false), bindingComponent);
    }

    public static ItemFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag differs from this layout's marker raises a RuntimeException
        // instead of being bound.
        if (!"layout/item_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFilterBinding(bindingComponent, view);
    }
}
