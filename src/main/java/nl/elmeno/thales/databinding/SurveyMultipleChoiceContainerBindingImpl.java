/*
 * Binds two strings to the container layout: the question goes to questionView and the count to a
 * text view held in a private field. Each setter records its dirty bit under the object lock,
 * notifies by property id and requests a rebind. executeBindings later takes and clears the bits
 * in one locked step and writes only the views whose bit, or the full-rebind bit, is set. The
 * constructor calls invalidateAll so the first pass writes both views.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SurveyMultipleChoiceContainerBindingImpl extends SurveyMultipleChoiceContainerBinding  {

    /**
     * Both are null: this layout has no included layouts and no views that are looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Count text view, which is not exposed as a public field and is reached through its binding
     * slot.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public SurveyMultipleChoiceContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array with the tagged views: slot 0 the container, 1 the
        // question view, 2 the count view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SurveyMultipleChoiceContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clearing the tags drops the markers that mapBindings used to find these views.
        this.mboundView2.setTag(null);
        this.pollContainer.setTag(null);
        this.questionView.setTag(null);
        // Stores this binding on the root view so a later bind() on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 alone is the full-rebind bit and is part of both
                // masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Any id not matched leaves variableSet false, telling the caller this layout has no such
        // variable.
        if (6 == variableId) {
            setCount((String) variable);
        }
        else if (22 == variableId) {
            setQuestion((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable String Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 6 is the same id setVariable routes to setCount.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setQuestion(@Nullable String Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Reading and clearing under one lock means a setter that runs meanwhile sets a fresh
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String count_ = mCount;
        java.lang.String question = mQuestion;
        // 0x5 is the count bit plus the full-rebind bit; after only setQuestion the flags are 0x2,
        // and 0x2 & 0x5 is 0, so the count view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, count_);
        }
        // 0x6 is the question bit (0x2) plus the full-rebind bit (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionView, question);
        }
    }
    // bit 0x1: count, bit 0x2: question, bit 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
