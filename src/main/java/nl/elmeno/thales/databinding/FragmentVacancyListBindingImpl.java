/*
 * Implements the vacancy list binding. The constructor maps six view slots, hands them to the
 * superclass and invalidates. No bindable expression is evaluated here, so executeBindings only
 * clears the dirty flags and never writes to a view. setStub stores the string without raising a
 * flag or requesting a rebind.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentVacancyListBindingImpl extends FragmentVacancyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; every slot is a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(nl.elmeno.thales.R.id.focus_decoy, 1);
        sViewsWithIds.put(nl.elmeno.thales.R.id.search_bar, 2);
        sViewsWithIds.put(nl.elmeno.thales.R.id.remove_button, 3);
        sViewsWithIds.put(nl.elmeno.thales.R.id.recycler_view, 4);
        sViewsWithIds.put(nl.elmeno.thales.R.id.empty_activities_stub, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVacancyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root FrameLayout at 0 plus the five id-tagged views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVacancyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to route and always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.ViewStubCompat) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below; setting it makes hasPendingBindings report
                // true until the next executeBindings.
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
        // Only id 25 is accepted as the stub; any other id returns false.
        if (25 == variableId) {
            setStub((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStub(@Nullable String Stub) {
        // Only stores the value; the views are left as they are by this call.
        this.mStub = Stub;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stub
        flag 1 (0x2L): null
    flag mapping end*/
}
