/*
 * Concrete binding for the numbered title layout: a LinearLayout root with two TextViews, none of
 * them found by ID. setContent, or setVariable with ID 5, stores the Content, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets the full-rebind bit 0x2. executeBindings snapshots and
 * clears the flags under the lock. If either bit is set, it reads both strings from the content
 * and writes them to the two text views.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the content's title (the number) into slot 1 and its text (the heading) into slot 2.
 */
public class NewsContentNumberedTitleBindingImpl extends NewsContentNumberedTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables and included layouts: one dirty bit each, and one more that rebinds everything
    private long mDirtyFlags = -1L;

    public NewsContentNumberedTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0 and the two text views in 1 and 2; sViewsWithIds is null
        // because none of them is found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewsContentNumberedTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1, which is harmless because 0x2 alone already
                // makes executeBindings rewrite both views.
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
        // Any other ID returns false; a non-Content value for ID 5 fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            setContent((nl.elmeno.thales.common.model.Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable nl.elmeno.thales.common.model.Content content) {
        this.mContent = content;
        synchronized(this) {
            // ORed so that a pending full rebind survives: the constructor's 0x2 plus this call
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        nl.elmeno.thales.common.model.Content content = mContent;
        if ((dirtyFlags & 0x3L) != 0) {
            // Both strings start as null so that a null content clears the two views; for example,
            // setContent(null) sets 0x1, and the next pass writes null to each.
            java.lang.String contentTitle = null;
            java.lang.String contentText = null;
            if (content != null) {
                contentTitle = content.getTitle();
                contentText = content.getText();
            }
            // TextViewBindingAdapter.setText skips the update when the new text matches what the
            // view already shows, so an unchanged title triggers no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentText);
        }
    }
}
