/*
 * Wires the root frame and the YouTube thumbnail view and holds a Content model without writing it
 * to any view. setContent only stores the value, with no dirty bit, notification or rebind.
 * executeBindings just clears the mask set by invalidateAll, so each pass leaves the views as they
 * were.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Content;

public class NewsContentYoutubeBindingImpl extends NewsContentYoutubeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The thumbnail view is found by id into slot 1. The root frame in slot 0 is found by its
        // tag.
        sViewsWithIds.put(R.id.youtube, 1);
    }

    // we initialize all bindings to -1 since they will all be invalidated in the constructor
    private long mDirtyFlags = -1L;

    public NewsContentYoutubeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame and the thumbnail view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewsContentYoutubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the tweet container, slot 0 is passed first here, matching this base
        // constructor's order of frame, then thumbnail.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.youtube.player.YouTubeThumbnailView) bindings[1]
            );
        // Only the root carries a marker tag to clear.
        this.thumbnailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2, full refresh, is the only bit ever set, and no view reads it.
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
        // Id 5 must hold a Content, otherwise ClassCastException is thrown. Any other id returns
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
     * Stores the model only. A later getContent returns it, but no pass is scheduled.
     */
    public void setContent(@Nullable Content Content) {
        this.mContent = Content;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is evaluated, so the pass only zeroes the mask, which makes hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
