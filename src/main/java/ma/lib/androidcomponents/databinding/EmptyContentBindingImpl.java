/*
 * Concrete binding that fills the icon, title and message views of the empty content layout from
 * an EmptyContent, resolving each through the root view's context. setContent stores the value and
 * sets dirty bit 0, invalidateAll sets bit 1, and both request a rebind. executeBindings later
 * takes and clears the flags under the lock and rewrites all three views when either bit is set. A
 * null content clears the views.
 */
package ma.lib.androidcomponents.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ma.lib.androidcomponents.R;
import ma.lib.androidcomponents.view.EmptyContent;

/**
 * Slots: 0 root, 1 icon, 2 title, 3 message (bound by tag), 4 the progress bar (by id).
 */
public class EmptyContentBindingImpl extends EmptyContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the progress bar is found by id, in slot 4; the icon, title and message take slots
        // 1 to 3.
        sViewsWithIds.put(R.id.progress_bar, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public EmptyContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, icon, title, message and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 and drops bit 0, which does no harm because bit 1 alone already
                // forces a full pass that reads the current content.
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
        // Any other id, such as 25, leaves the binding untouched and returns false, which tells
        // the caller this layout lacks that variable.
        boolean variableSet = true;
        // 5 is the id of the content variable.
        if (5 == variableId) {
            setContent((EmptyContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable EmptyContent Content) {
        this.mContent = Content;
        synchronized(this) {
            // OR keeps a pending invalidate bit; for example, flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers registered on this binding that content, id 5, changed, before
        // the rebind is scheduled.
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
            // Reading and clearing the flags in one locked step means a setContent that arrives
            // during the pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyContent content = mContent;
        Drawable contentGetIcon = null;
        String contentGetTitle = null;
        String contentGetMessage = null;

        // Mask 0x3 covers both bits: after setContent the flags are 0x1, after invalidateAll 0x2,
        // and either gives a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {
                // read content.getIcon(context), content.getTitle(context), content.getMessage(context)
                if (content != null) {
                    Context context = getRoot().getContext();
                    contentGetIcon = content.getIcon(context);
                    contentGetTitle = content.getTitle(context);
                    contentGetMessage = content.getMessage(context);
                }
        }
        // The same test guards the writes, so a null content sends null to all three views and
        // clears them.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, contentGetIcon);
            TextViewBindingAdapter.setText(this.mboundView2, contentGetTitle);
            TextViewBindingAdapter.setText(this.mboundView3, contentGetMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
