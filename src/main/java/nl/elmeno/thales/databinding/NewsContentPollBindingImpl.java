/*
 * Concrete poll binding. It keeps the LinearLayout root and the question TextView and passes the
 * poll container up to the superclass. setQuestion, or setVariable with ID 22, stores the string,
 * sets dirty bit 0x1, notifies observers with the same ID and requests a rebind; invalidateAll
 * sets the full-rebind bit 0x2. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it writes the question, possibly null, into the TextView.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the question into the text view in slot 1.
 */
public class NewsContentPollBindingImpl extends NewsContentPollBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The poll container is found by ID and goes to slot 2, after the root in slot 0 and the
        // question view in slot 1, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(nl.elmeno.thales.R.id.poll_container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables and included layouts: one dirty bit each, and one more that rebinds everything
    private long mDirtyFlags = -1L;

    public NewsContentPollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewsContentPollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; 0x2 on its own already leads executeBindings to
                // rewrite the question.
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
        // Any ID other than 22 is ignored and reported with false; a non-String value for 22 fails
        // the cast with ClassCastException.
        if (22 == variableId) {
            setQuestion((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable java.lang.String question) {
        this.mQuestion = question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Flags are read and cleared together under the lock, so a setQuestion racing this
            // pass leaves bit 0x1 set for the next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String question = mQuestion;
        // Mask 0x3 covers both bits: a new question (0x1), a full rebind (0x2) or both (0x3)
        // rewrite the text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, question);
        }
    }
}
