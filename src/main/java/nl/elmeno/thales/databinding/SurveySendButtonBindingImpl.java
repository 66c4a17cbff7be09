/*
 * Binds the send button layout, a FrameLayout root holding a TextView, to the boolean active
 * value. setActive, or setVariable with id 1, stores the value, sets its dirty bit, notifies
 * property observers and asks for a rebind. executeBindings later copies the stored value to the
 * enabled state of both views. These paths share the dirty flags under a lock on the binding.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

/**
 * Shows the send button enabled or disabled after active.
 */
public class SurveySendButtonBindingImpl extends SurveySendButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // bit 0x2: full rebind, bit 0x1: active
    private long mDirtyFlags = -1L;

    public SurveySendButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root at index 0 and the label at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SurveySendButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The value is cast to Boolean and unboxed, so it must be a non-null Boolean; any other id
        // returns false and changes nothing.
        if (1 == variableId) {
            setActive((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActive(boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            // OR-ing keeps a pending full rebind, bit 0x2, set alongside the active bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
        boolean active = mActive;
        // Right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the stored
        // value is applied even before setActive is called. After setActive alone the flags are
        // 0x1, and the value is applied too.
        if ((dirtyFlags & 0x3L) != 0) {
            // The enabled state picks the colour of the button background and label from their selectors.
            this.mboundView0.setEnabled(active);
            this.mboundView1.setEnabled(active);
        }
    }
}
