/*
 * Concrete binding for fragment_news that hands the layout's views to FragmentNewsBinding and
 * pushes the tagNumber string into tagButton. A two-bit mask records pending work: 0x1 for
 * tagNumber and 0x2 for a full rebind. setTagNumber and invalidateAll set bits while holding this
 * object's lock and then request a rebind. executeBindings later swaps the mask to zero under that
 * lock and sets the text when either bit was set. The constructor calls invalidateAll, so the
 * first pass writes the current value even when it is null.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the number of followed tags into the small tag button.
 */
public class FragmentNewsBindingImpl extends FragmentNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 6, tagButton, has no entry here. mapBindings finds that view through the binding
        // tag the layout gives views with an expression, and the constructor clears that tag.
        sViewsWithIds.put(nl.elmeno.thales.R.id.pager, 1);
        sViewsWithIds.put(nl.elmeno.thales.R.id.toolbar_gradient, 2);
        sViewsWithIds.put(nl.elmeno.thales.R.id.toolbar, 3);
        sViewsWithIds.put(nl.elmeno.thales.R.id.tabs, 4);
        sViewsWithIds.put(nl.elmeno.thales.R.id.container_tag_button, 5);
        sViewsWithIds.put(nl.elmeno.thales.R.id.larger_tag_button, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables and included layouts: one dirty bit each, and one more that rebinds everything
    private long mDirtyFlags = -1L;

    public FragmentNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7: the root in 0, tagButton in 6, and the ids above in the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (nl.elmeno.thales.common.view.SlidingTabLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The root FrameLayout is kept in its own field because the superclass declares none for
        // it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both bound views carried tags only for lookup. Clearing them leaves getTag returning
        // null for other code.
        this.tagButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, a pending 0x1 becomes 0x2, and that bit still makes executeBindings
                // set the text.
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
        // 29 matches the id setTagNumber passes to notifyPropertyChanged. Other ids return false.
        if (29 == variableId) {
            setTagNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagNumber(@Nullable java.lang.String tagNumber) {
        this.mTagNumber = tagNumber;
        synchronized(this) {
            // The OR keeps any pending full-rebind bit, so 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified at once, but the TextView itself changes only in the later
        // executeBindings pass.
        notifyPropertyChanged(29);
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
            // Takes and clears the mask in one locked step, so a setter running during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagNumber = mTagNumber;
        // 0x3 covers both bits. A 0x2 from invalidateAll or a 0x1 from setTagNumber each pass the
        // test, while 0 skips the update. A null tagNumber is passed through to setText as null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagButton, tagNumber);
        }
    }
}
