/*
 * Binds a TeamFeedbackInfo to a layout whose root is a single TextView, showing the item's title
 * as that view's text. Callers create the binding through inflate or bind, then pass the model
 * with setItem or setVariable using id 3. Each such set ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those flags under the object's lock and writes
 * the view. The constructor ends in invalidateAll, so the first pass writes the text even before
 * any item is set.
 */
package nl.valsaro.ceo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.TeamFeedbackInfo;

public class ItemFeedbackInfoTeamBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds =
    null;

    // views
    private final android.widget.TextView mboundView0;
    // variables
    private TeamFeedbackInfo mItem;
    // dirty flag: 0x1L item, 0x2L invalidate all
    private  long mDirtyFlags = -1L;

    public ItemFeedbackInfoTeamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects one view into the bindings array; with no id table, the root is found through
        // its layout tag and lands at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only one this binding accepts; any other id returns false so the caller can
        // tell the variable was not taken.
        if (3 == variableId) {
            setItem((TeamFeedbackInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(TeamFeedbackInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1 under the lock so a concurrent executeBindings either sees it now or on
            // the next pass; from 0 the flags become 1, and 1 & 0x3 is nonzero, so the title is
            // rewritten.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public TeamFeedbackInfo getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setItem arriving during this
            // pass sets a fresh bit and triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        TeamFeedbackInfo item = mItem;
        // variable values
        String itemTitle = null;

        // (item != null) ? item.getTitle() : null
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemTitle = item.getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
        }
    }

    public static ItemFeedbackInfoTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFeedbackInfoTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this binding class for the layout and attaches the inflated view
        // to root only when attachToRoot is true.
        return (ItemFeedbackInfoTeamBinding) DataBindingUtil.inflate(inflater, R.layout.item_feedback_info_team, root, attachToRoot, bindingComponent);
    }

    public static ItemFeedbackInfoTeamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFeedbackInfoTeamBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then checks the root
        // tag through bind.
        return bind(inflater.inflate(R.layout.item_feedback_info_team, null, false), bindingComponent);
    }

    public static ItemFeedbackInfoTeamBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFeedbackInfoTeamBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose root tag is not this layout's marker raises a RuntimeException, so a view
        // from another layout is never cast into these fields.
        if (!"layout/item_feedback_info_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFeedbackInfoTeamBinding(bindingComponent, view);
    }
}
