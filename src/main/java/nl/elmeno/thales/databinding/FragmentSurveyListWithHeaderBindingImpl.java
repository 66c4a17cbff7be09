/*
 * Binds a layout made of a root FrameLayout, a survey RecyclerView, a toolbar, a title, and an
 * included empty_content layout whose own binding is nested here as emptyView. The constructor
 * maps the view tree into a slot array, passes the typed views to the superclass, registers the
 * nested binding and then invalidates everything. Setters and change callbacks only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later consumes those bits, pushes the
 * EmptyContent into emptyView and runs the nested binding. Every read and write of mDirtyFlags
 * happens under the lock on this.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ma.lib.androidcomponents.view.EmptyContent;

public class FragmentSurveyListWithHeaderBindingImpl extends FragmentSurveyListWithHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root, slot 1 receives the included empty_content binding, and
        // slots 2 to 4 are the id-tagged views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"empty_content"},
            new int[] {1},
            new int[] {nl.elmeno.thales.R.layout.empty_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(nl.elmeno.thales.R.id.survey_recycler, 2);
        sViewsWithIds.put(nl.elmeno.thales.R.id.toolbar, 3);
        sViewsWithIds.put(nl.elmeno.thales.R.id.title, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSurveyListWithHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 5-element array indexed as sIncludes and
        // sViewsWithIds say; the private constructor casts each slot, so these indices must agree
        // with the casts there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSurveyListWithHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the nested emptyView binding,
        // which is why onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1
            , (ma.lib.androidcomponents.databinding.EmptyContentBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Registers emptyView as a child binding so its changes arrive at onFieldChange.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that identified the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below, and executeBindings tests 0x6, so a full
                // invalidate makes setContent run even if setEmptyContent was never called.
                mDirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts both this binding's own flags and anything still queued in the
            // nested emptyView binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7, the same id notifyPropertyChanged uses for emptyContent, is accepted; any
        // other id returns false so the caller knows nothing was applied.
        if (7 == variableId) {
            setEmptyContent((EmptyContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyContent(@Nullable EmptyContent EmptyContent) {
        // The field is written before the flag is raised, so the executeBindings pass scheduled by
        // requestRebind reads the new value.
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
        // fieldId 0 marks the whole nested binding as changed; returning true lets the base class
        // schedule a rebind.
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
        // Snapshotting and clearing in one locked step means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyContent emptyContent = mEmptyContent;
        // 0x6 means emptyContent changed (0x2) or a full invalidate (0x4). After setEmptyContent
        // the flags are 0x2, and 0x2 & 0x6 = 2, so setContent runs; a change only in emptyView
        // (0x1) gives 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.emptyView.setContent(emptyContent);
        }
        // Runs after setContent and regardless of the flags, so the nested views reflect the
        // content in this same pass.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): emptyContent
        flag 2 (0x4L): null
    flag mapping end*/
}
