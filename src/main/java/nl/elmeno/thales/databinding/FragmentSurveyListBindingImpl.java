/*
 * Passes the survey list's EmptyContent value into the empty_content binding included in the root
 * FrameLayout. Dirty bits guarded by synchronized(this) track three things: a change reported by
 * the included binding (0x1), a new EmptyContent (0x2) and a full invalidation (0x4).
 * Invalidation, pending-binding checks and the lifecycle owner are each forwarded to the included
 * binding. executeBindings always ends by running that binding's own pending work.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class FragmentSurveyListBindingImpl extends FragmentSurveyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes empty_content, and that layout's binding lands in slot 1 of
        // the 3-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"empty_content"},
            new int[] {1},
            new int[] {nl.elmeno.thales.R.layout.empty_content});
        sViewsWithIds = new SparseIntArray();
        // The recycler is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.survey_recycler, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSurveyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSurveyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, stands for the included binding that onFieldChange watches.
        super(bindingComponent, root, 1
            , (ma.lib.androidcomponents.databinding.EmptyContentBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone makes executeBindings push the content again. The included binding
                // is invalidated as well.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included binding counts even when this binding's own bits are clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id that setEmptyContent passes to notifyPropertyChanged; any other id returns
        // false.
        if (7 == variableId) {
            setEmptyContent((ma.lib.androidcomponents.view.EmptyContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyContent(@Nullable ma.lib.androidcomponents.view.EmptyContent EmptyContent) {
        // Stored outside the lock; executeBindings reads it once into a local.
        this.mEmptyContent = EmptyContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 sets bit 0x1 and reports a change.
        if (fieldId == 0) {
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
        // A new value (0x2) or invalidateAll (0x4) pushes the content, including null; flags of
        // just 0x1 skip this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyView.setContent(emptyContent);
        }
        // Runs the included binding's pending work on every pass, whatever the bits are.
        executeBindingsOn(emptyView);
    }
}
