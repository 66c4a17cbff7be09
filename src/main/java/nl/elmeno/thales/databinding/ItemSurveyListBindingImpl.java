/*
 * Concrete binding for item_survey_list that fills one row from a ListViewModel: the featured
 * image goes into an ImageView, the title into a TextView, and the date into another TextView.
 * Pending work sits in a two-bit mask, 0x1 for the model and 0x2 for a full rebind. setModel and
 * invalidateAll set these bits under this object's lock before requesting a rebind.
 * executeBindings takes and clears the mask, reads mModel once, and applies all three values if
 * either bit was set; a null model sends null to each view.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class ItemSurveyListBindingImpl extends ItemSurveyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id table: the four views are found through their binding tags and placed in
        // slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // bit 0x2: full rebind, bit 0x1: model
    private long mDirtyFlags = -1L;

    public ItemSurveyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout in 0, and the image, title and date views in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSurveyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared right after its view is taken, so getTag returns null afterwards.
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
            // The assignment folds a pending model bit into the full rebind: 0x1 becomes 0x2, and
            // executeBindings still applies the model.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the id setModel passes to notifyPropertyChanged, and other ids return false. A
        // value of another type throws ClassCastException in the cast.
        if (17 == variableId) {
            setModel((nl.elmeno.thales.screen.list.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable nl.elmeno.thales.screen.list.ListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit, so right after construction 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
        // Read once after the lock, so all three views get values from the same model. If setModel
        // runs meanwhile, it sets a new bit and another pass follows.
        nl.elmeno.thales.screen.list.ListViewModel model = mModel;
        // Only bits 0x1 and 0x2 exist, so 0x3 tests for any pending work. For example, dirtyFlags
        // 0x1 passes, while 0 skips all three updates.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each value falls back to null when model is null, so the three calls still run with
            // null instead of being skipped.
            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.mboundView1, model == null ? null : model.getFeaturedImage());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model == null ? null : model.getTitle());
            ma.lib.androidcomponents.DateUtil.prettyDate(this.mboundView3, model == null ? null : model.getDate());
        }
    }
}
