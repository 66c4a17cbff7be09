/*
 * Wires the activity_home views into the typed fields and passes rebind steps to the included
 * navigation binding, whose work is all that executeBindings runs. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each reach that child. A replacement
 * of the child object marks bit 0x1 through onFieldChange.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Nothing is bound here; the included navigation view binds its own profile header.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 includes include_navigationview_default, whose binding goes in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_navigationview_default"},
            new int[] {1},
            new int[] {nl.elmeno.thales.R.layout.include_navigationview_default});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.elmeno.thales.R.id.fragment_container, 2);
        // Slots 2 and 3 hold views with ids but no expressions; the array has four slots in all.
        sViewsWithIds.put(nl.elmeno.thales.R.id.bottom_nav_bar, 3);
    }
    // variables and included layouts: one dirty bit each, and one more that rebinds everything
    private long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the navigation binding be watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (nl.elmeno.thales.databinding.IncludeNavigationviewDefaultBinding) bindings[1]
            );
        // Clears the drawer's tag before setRootTag attaches this binding to the root.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.navView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 belongs to the included binding's field, so the full-rebind flag here is
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        navView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle as this
        // one.
        navView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in an included layout marks its bit; its own binding does the work.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                // Only field 0 passes the check, so this sets bit 0x1.
                mDirtyFlags |= 1L << localFieldId;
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
        // Runs the navigation binding's pending bindings as part of this pass.
        executeBindingsOn(navView);
    }
}
