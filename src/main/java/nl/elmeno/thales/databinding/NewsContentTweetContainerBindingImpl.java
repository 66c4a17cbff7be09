/*
 * Wires the two FrameLayouts of the tweet container layout and holds a Content model without
 * writing any of it to views. setContent only stores the value: it sets no dirty bit, sends no
 * notification and requests no rebind. executeBindings just clears the mask, so a pass only
 * consumes the state set by invalidateAll.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Content;

public class NewsContentTweetContainerBindingImpl extends NewsContentTweetContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tweet_container is found by id into slot 1. Slot 0 is the root view, found by its tag.
        sViewsWithIds.put(R.id.tweet_container, 1);
    }

    // we initialize all bindings to -1 since they will all be invalidated in the constructor
    private long mDirtyFlags = -1L;

    public NewsContentTweetContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame and the inner container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewsContentTweetContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matters: slot 1 becomes tweetContainer and slot 0, the root, becomes
        // tweetLayout, matching the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Only the root frame carries a marker tag to clear. The inner frame was found by id.
        this.tweetLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, but no view depends on it, so the pass it
                // triggers only zeroes the mask.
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
        // Id 5 must hold a Content, otherwise ClassCastException is thrown. Other ids return
        // false.
        if (5 == variableId) {
            setContent((Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the field changes. getContent reflects the new value at once, and the views are
     * untouched.
     */
    public void setContent(@Nullable Content Content) {
        this.mContent = Content;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only clears pending state, which makes
     * hasPendingBindings false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
