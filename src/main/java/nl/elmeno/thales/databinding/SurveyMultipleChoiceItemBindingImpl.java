/*
 * Keeps one answer row in step with its Answer and selected flag. Each setter records its own
 * dirty bit under the lock, notifies by property id and asks for a rebind. executeBindings
 * snapshots and clears the bits, loads the check drawable when the selection or a full rebind is
 * pending, and reads the answer text when the answer or a full rebind is pending. It writes to the
 * views only after all values are computed, and only for the parts that changed.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class SurveyMultipleChoiceItemBindingImpl extends SurveyMultipleChoiceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SurveyMultipleChoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views fill the array: slot 0 the row root, 1 the check image, 2 the option
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SurveyMultipleChoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the super parameter order, so slot 1 is passed first and
        // slot 0 last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.checkImage.setTag(null);
        this.optionText.setTag(null);
        this.surveyAnswerItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both masks in executeBindings include it, so every
                // view is refreshed.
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
        if (23 == variableId) {
            // The value must be a non-null Boolean, because unboxing null throws
            // NullPointerException.
            setSelected((boolean) variable);
        }
        else if (2 == variableId) {
            setAnswer((nl.elmeno.thales.common.model.Answer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 23 is the one setVariable routes to setSelected; id 2 below is routed to setAnswer.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setAnswer(@Nullable nl.elmeno.thales.common.model.Answer Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Stays null when the answer is null, so the text view is cleared in that case.
        java.lang.String answerText = null;
        android.graphics.drawable.Drawable checkImageSelectedPollSelectedPollUnselected = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean selected = mSelected;
        nl.elmeno.thales.common.model.Answer answer = mAnswer;

        // 0x5 covers selected (0x1) and full rebind (0x4); after only setAnswer the flags are 0x2,
        // so the drawable lookup is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if(selected) {
                    // These bits are set on the local copy only; mDirtyFlags was already cleared
                    // under the lock.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            if(selected) {
                // AppCompatResources resolves the drawable against the check image's own context.
                checkImageSelectedPollSelectedPollUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkImage.getContext(), R.drawable.button_poll_selected);
            }
            else {
                checkImageSelectedPollSelectedPollUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkImage.getContext(), R.drawable.button_poll_unselected);
            }
        }
        // Only the answer bit (0x2) or a full rebind (0x4) leads to reading getText.
        if ((dirtyFlags & 0x6L) != 0) {

                if (answer != null) {
                    answerText = answer.getText();
                }
        }
        // Uses the same mask as the lookup above, so the drawable is only written in a pass that
        // computed it.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkImage, checkImageSelectedPollSelectedPollUnselected);
        }
        // Same 0x6 mask as the text read, so optionText is updated only when the answer or a full
        // rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionText, answerText);
        }
    }
    // bit 0x1: selected, bit 0x2: answer, bit 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
