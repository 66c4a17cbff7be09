/*
 * Binds the question and count strings of the open question layout to two text views and keeps the
 * mandatory flag as a plain field. The question and count setters set a dirty bit under the lock,
 * notify by property id and request a rebind. executeBindings snapshots and clears the bits, then
 * writes only the views whose own bit or the full-rebind bit is set.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class SurveyOpenQuestionBindingImpl extends SurveyOpenQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // answer_edit_text and answer_counter are found by id instead of by binding tag, and are
        // placed at slots 3 and 4 of the binding array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.answer_edit_text, 3);
        sViewsWithIds.put(R.id.answer_counter, 4);
    }
    /**
     * Layout root, held so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Count text view, not exposed as a public field and reached through binding slot 2.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public SurveyOpenQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root, 1 the question, 2 the count, 3 the input, 4 the counter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SurveyOpenQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.questionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit here, and both masks in executeBindings include it.
                mDirtyFlags = 0x8L;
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
        if (6 == variableId) {
            setCount((String) variable);
        }
        else if (15 == variableId) {
            // The value must be a non-null Boolean, because unboxing null throws
            // NullPointerException.
            setMandatory((boolean) variable);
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
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMandatory(boolean Mandatory) {
        this.mMandatory = Mandatory;
    }
    @Override
    public void setQuestion(@Nullable String Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // The question uses bit 0x4 in this binding, the bit that the 0xc mask in
            // executeBindings tests.
            mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String count = mCount;
        java.lang.String question = mQuestion;
        // 0x9 is count (0x1) plus full rebind (0x8); after only setQuestion the flags are 0x4, and
        // 0x4 & 0x9 is 0, so the count view keeps its text.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, count);
        }
        // 0xc is the question bit (0x4) plus the full-rebind bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionView, question);
        }
    }
    // bit 0x1: count, bit 0x4: question, bit 0x8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
