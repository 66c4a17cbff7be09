/*
 * Binds the search fragment's title into the option-section header and drives the included
 * empty-search binding. It keeps dirty bits under synchronized(this): 0x1 for a change reported by
 * the included binding, 0x2 for a new title and 0x4 for a full invalidation. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the included binding. executeBindings
 * always runs the included binding's pending work after its own.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the FrameLayout, includes empty_search_colleagues, and that layout's binding
        // goes into slot 3 of the 9-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"empty_search_colleagues"},
            new int[] {3},
            new int[] {nl.elmeno.thales.R.layout.empty_search_colleagues});
        // Views found only by id fill slots 4 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_filter, 4);
        sViewsWithIds.put(R.id.option_section, 5);
        sViewsWithIds.put(R.id.option_container, 6);
        sViewsWithIds.put(R.id.results, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers field 0, the included binding, which onFieldChange
        // handles; setContainedBinding below links it to this binding.
        super(bindingComponent, root, 1
            , (nl.elmeno.thales.databinding.EmptySearchColleaguesBinding) bindings[3]
            , (org.apmem.tools.layouts.FlowLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (nl.elmeno.thales.common.view.SearchFilter) bindings[4]
            );
        this.setContainedBinding(this.emptySearchColleague);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.optionSectionHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone makes executeBindings rewrite the title. The included binding is
                // invalidated as well, so both parts refresh.
                mDirtyFlags = 0x4L;
        }
        emptySearchColleague.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own bits are
        // clear.
        if (emptySearchColleague.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id that setTitle passes to notifyPropertyChanged; any other id returns false.
        if (31 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout uses the same lifecycle as this one.
        this.emptySearchColleague.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptySearchColleague((nl.elmeno.thales.databinding.EmptySearchColleaguesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptySearchColleague(nl.elmeno.thales.databinding.EmptySearchColleaguesBinding EmptySearchColleague, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id is ignored and returns
        // false.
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
        java.lang.String title = mTitle;
        // Bit 0x2 (new title) or bit 0x4 (invalidateAll) rewrites the header. Flags of just 0x1,
        // after a change in the included binding, skip this step.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionSectionHeader, title);
        }
        // Runs the included binding's pending work on every pass, whatever the bits are.
        executeBindingsOn(emptySearchColleague);
    }
}
