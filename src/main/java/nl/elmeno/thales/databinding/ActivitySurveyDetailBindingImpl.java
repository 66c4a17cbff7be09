/*
 * Binds the survey-detail layout. The constructor maps five view slots, passes the root and four
 * id-registered views to the parent, and ends with invalidateAll, so a first rebind always runs. A
 * single dirty-flag word tracks pending work. executeBindings only resets that word, because no
 * view here is written from the survey variable.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Survey;

public class ActivitySurveyDetailBindingImpl extends ActivitySurveyDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id is mapped to its slot in the array that mapBindings fills, and each slot must
        // match the cast passed to the parent constructor. For example, slot 2 is cast to
        // RecyclerView.
        sViewsWithIds.put(R.id.focus_decoy, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title_view, 4);
    }
    // 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public ActivitySurveyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: index 0 for the root, plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySurveyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears any tag on the root view before setRootTag records this binding on it.
        this.detailContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the survey variable id is accepted. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (27 == variableId) {
            setSurvey((Survey) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSurvey(@Nullable Survey Survey) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so this call
        // does not touch the views.
        this.mSurvey = Survey;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind; afterwards hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
}
