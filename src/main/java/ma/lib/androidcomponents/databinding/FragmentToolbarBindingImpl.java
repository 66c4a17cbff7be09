/*
 * Data-binding class for a toolbar layout. The public constructor has mapBindings collect the root
 * and the three id'd views into a four-slot array, and the private constructor hands slots 1 to 3
 * to the superclass while keeping slot 0 as the root LinearLayout. mDirtyFlags is the shared
 * state: invalidateAll marks it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package ma.lib.androidcomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ma.lib.androidcomponents.R;

/**
 * Nothing is bound; slots 1 to 3 are the views found by id.
 */
public class FragmentToolbarBindingImpl extends FragmentToolbarBinding {

    /**
     * Passing null means mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers must match the indexes the private constructor casts.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.right_button_container, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the root at slot 0 plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The cast fails if the layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Making the flags nonzero means the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings lock the same monitor, so a flag change is seen
        // consistently across threads.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the id of the stub variable.
        if (25 == variableId) {
            // A non-String value throws ClassCastException; null passes through.
            setStub((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStub(@Nullable String Stub) {
        // The value is only stored: no dirty bit is set and no rebind is requested.
        this.mStub = Stub;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
