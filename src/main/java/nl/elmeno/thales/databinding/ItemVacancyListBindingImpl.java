/*
 * Concrete vacancy row binding. It keeps the row's root and four content views and pushes the
 * current Vacancy's image URL, title, job category and formatted publication date into them.
 * setItem and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and, when either bit is set, rewrites all four
 * views from mItem. A null item sends null text to the three text views and a null URL to the
 * image loader.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class ItemVacancyListBindingImpl extends ItemVacancyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // bit 0x2: full rebind, bit 0x1: item
    private long mDirtyFlags = -1L;

    public ItemVacancyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one per bound view from the root LinearLayout to the last TextView;
        // sViewsWithIds is null because no view is found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemVacancyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: the full-rebind bit 0x2 makes executeBindings rewrite
            // every view anyway, so dropping a pending 0x1 loses nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ID 11 is accepted, the same ID setItem reports through notifyPropertyChanged. Other
        // IDs return false, and a non-Vacancy value fails the cast with ClassCastException.
        if (11 == variableId) {
            setItem((nl.elmeno.thales.common.model.Vacancy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable nl.elmeno.thales.common.model.Vacancy Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed so that a pending full rebind stays set; after the constructor's 0x2, setting
            // an item gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.elmeno.thales.common.model.Vacancy item = mItem;
        // Mask 0x3 covers both bits, so a full rebind (0x2), a new item (0x1) or both (0x3) each
        // rewrite all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.mboundView1, item == null ? null : item.getImageUrl());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item == null ? null : item.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, item == null ? null : item.getJobCategory());
            // The date text is built from the root view's Context and the publication date, which
            // is null when no item is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ma.lib.androidcomponents.DateUtil.getVacancyPubDate(getRoot().getContext(), item == null ? null : item.getPubDate()));
        }
    }
}
