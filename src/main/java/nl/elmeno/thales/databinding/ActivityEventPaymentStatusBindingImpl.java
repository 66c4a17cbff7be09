/*
 * Binds the payment status layout, whose only bound content is the included empty-content binding.
 * Invalidation, the pending check and execution are therefore passed on to that child as well as
 * covering this binding's own flags. A change of the child object sets its own dirty bit.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class ActivityEventPaymentStatusBindingImpl extends ActivityEventPaymentStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, includes the empty_content layout, whose binding goes in slot 1 of the
        // three-slot array that mapBindings fills.
        sIncludes.setIncludes(0,
            new String[] {"empty_content"},
            new int[] {1},
            new int[] {R.layout.empty_content});
        sViewsWithIds = new SparseIntArray();
        // The button has an id but no expression, so it is only looked up into slot 2.
        sViewsWithIds.put(R.id.call_to_action_button, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // bit 0x1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityEventPaymentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityEventPaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included binding be watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (ma.lib.androidcomponents.databinding.EmptyContentBinding) bindings[1]
            );
        // Registers the included binding as contained in this one.
        setContainedBinding(this.emptyContent);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full rebind also rebinds the empty content.
        emptyContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyContent((ma.lib.androidcomponents.databinding.EmptyContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyContent(ma.lib.androidcomponents.databinding.EmptyContentBinding emptyContent, int fieldId) {
        // Field 0 means the whole included object changed; that sets bit 0x2, and other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyContent);
    }
}
