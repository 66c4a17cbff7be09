/*
 * Concrete binding for fragment_giveaway_list that wires in the included empty_content layout as a
 * child binding and keeps the two in step. setEmptyContent stores the value, sets dirty bit 0x2
 * and requests a rebind. executeBindings then copies the value into the child with setContent and
 * runs the child's own bindings. Changes reported by the child set bit 0x1. Invalidation, pending
 * checks and the lifecycle owner all cascade to the child, so both are refreshed together.
 */
package ma.feature.giveaways.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ma.feature.giveaways.BR;
import ma.feature.giveaways.R;
import ma.lib.androidcomponents.view.EmptyContent;

@SuppressWarnings("unchecked")
public class FragmentGiveawayListBindingImpl extends FragmentGiveawayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: the root at 0, the included binding at 1, and the three id-tagged views at 2 to
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The empty_content layout included directly under the root (index 0) fills slot 1 with
        // its binding instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"empty_content"},
            new int[] {1},
            new int[] {ma.lib.androidcomponents.R.layout.empty_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.credit_count_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentGiveawayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGiveawayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed local field. onFieldChange maps local field id 0 to the included
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (ma.lib.androidcomponents.databinding.EmptyContentBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Links the included binding to this one as its parent, so the child is executed as part
        // of this binding.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is not in the flag mapping, but it falls inside the 0x6 mask in
                // executeBindings. So a full invalidation re-applies emptyContent to the child.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so its own views are rebound too.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since the child is executed through
        // this binding.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.emptyContent is accepted; any other id returns false without storing anything.
        if (BR.emptyContent == variableId) {
            setEmptyContent((ma.lib.androidcomponents.view.EmptyContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyContent(@Nullable EmptyContent EmptyContent) {
        this.mEmptyContent = EmptyContent;
        synchronized(this) {
            // Sets the emptyContent bit from the flag mapping, so the next executeBindings pushes
            // the value to the child.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change to property observers, then schedules the rebind that applies it.
        notifyPropertyChanged(BR.emptyContent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both follow one lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((ma.lib.androidcomponents.databinding.EmptyContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(ma.lib.androidcomponents.databinding.EmptyContentBinding EmptyView, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1. A change to a single property of the
        // child returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        ma.lib.androidcomponents.view.EmptyContent emptyContent = mEmptyContent;
        // The 0x6 mask covers bit 0x2 (emptyContent set) and bit 0x4 (invalidateAll). For example,
        // after setEmptyContent the flags are 0x2, and 0x2 & 0x6 is nonzero, so the child gets the
        // new content. A child-only change (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyView.setContent(emptyContent);
        }
        // Runs the child's bindings on every pass, whether or not setContent was called.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): emptyContent
    flag mapping end*/
}
