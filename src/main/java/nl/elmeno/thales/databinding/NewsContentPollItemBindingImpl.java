/*
 * Keeps an item's text and check icon in step with the poll answer. setAnswer stores the answer,
 * sets dirty bit 0x1, notifies listeners and asks for a rebind, while invalidateAll sets bit 0x2
 * instead. On the next pass executeBindings takes and clears the flags under the object's lock. If
 * either bit is set, it reads the answer once and writes both views, so a setter call and the
 * clearing of the flags never lose a bit between them.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the answer text into slot 2 and shows the enabled check icon in slot 1 for the selected
 * answer, the disabled one otherwise.
 */
public class NewsContentPollItemBindingImpl extends NewsContentPollItemBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id; all three views are found through their binding
     * tags.
     */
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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables and included layouts: one dirty bit each, and one more that rebinds everything
    private long mDirtyFlags = -1L;

    public NewsContentPollItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and fills an array of three slots: 0 the root, 1
        // the check icon, 2 the answer text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Zero observed fields, since the answer is a plain object and is not watched for changes.
     */
    private NewsContentPollItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Forces a first full pass so both views get a value even if no answer is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit; executeBindings treats it
                // like a changed answer.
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
        // Only id 2 is handled; any other id returns false and leaves the binding unchanged, and a
        // value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setAnswer((nl.elmeno.thales.common.model.PollAnswer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(@Nullable nl.elmeno.thales.common.model.PollAnswer answer) {
        this.mAnswer = answer;
        synchronized(this) {
            // ORs the bit in, so a pending full rebind is kept: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setAnswer during the pass leaves its bit set
        // and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.elmeno.thales.common.model.PollAnswer answer = mAnswer;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean answerIsSelected = false;
            java.lang.String answerText = null;
            // A null answer leaves the text null and the flag false, so the item shows the
            // disabled icon and no text.
            if (answer != null) {
                answerIsSelected = answer.isSelected();
                answerText = answer.getText();
            }
            // Example: isSelected() true gives icon_check_enabled, false gives
            // icon_check_disabled.
            this.mboundView1.setImageResource(answerIsSelected ? nl.elmeno.thales.R.drawable.icon_check_enabled : nl.elmeno.thales.R.drawable.icon_check_disabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, answerText);
        }
    }
}
