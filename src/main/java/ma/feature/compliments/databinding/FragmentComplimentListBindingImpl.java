/*
 * Concrete list binding that owns a child binding for the included empty_content layout: slot 1 of
 * the mapped array holds that child and slot 2 the RecyclerView. Because of the child, each step
 * is passed on: invalidateAll invalidates it, hasPendingBindings asks it, setLifecycleOwner hands
 * it the owner, and executeBindings runs its pending bindings after clearing this binding's own
 * flags.
 */
package ma.feature.compliments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;

import ma.feature.compliments.R;

/**
 * Nothing is bound by expression: slot 0 is the root, then the include, then the views found by id.
 */
public class FragmentComplimentListBindingImpl extends FragmentComplimentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 3 matches the mapped array; setIncludes(0, ...) places the include inside the
        // root at index 0, puts its binding in slot 1 and builds it from the empty_content layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"empty_content"},
            new int[] {1},
            new int[] {ma.lib.androidcomponents.R.layout.empty_content});
        sViewsWithIds = new SparseIntArray();
        // The recycler takes slot 2, after the include's slot 1, so the array size passed to
        // mapBindings is 3.
        sViewsWithIds.put(R.id.recycler, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentComplimentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentComplimentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included binding is watched as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (ma.lib.androidcomponents.databinding.EmptyContentBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers emptyContent as a child, so changes it reports arrive at onFieldChange as
        // local field 0.
        setContainedBinding(this.emptyContent);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means "rebind everything"; bit 0x1 is kept for changes of the child field.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind of this layout also rebinds the include.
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
        // Checked after the lock is released; pending work in the child counts as pending for the
        // whole binding.
        if (emptyContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same owner, so both bindings follow one lifecycle.
        emptyContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // fieldId 0 is the "_all" id from the mapper's BR table; any other field change
                // returns false and schedules nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                        // Sets the child bit; a later rebind then clears it along with the rest.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so changes arriving while it
            // runs mark this binding dirty again.
            mDirtyFlags = 0;
        }
        // Running the include's pending bindings is the only work in this pass, as this layout
        // binds nothing of its own.
        executeBindingsOn(emptyContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
