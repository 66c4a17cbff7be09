/*
 * Connects one team list row, a LinearLayout holding two TextViews, to a Team object, with the
 * title in the first text and the creation-date presentation in the second. The static inflate and
 * bind methods create the instance, the constructor finds the three views and schedules a first
 * pass, and setItem records a change and asks for another pass. Changes are kept in a bit mask
 * guarded by the instance lock. executeBindings takes and clears that mask, then writes both texts
 * when either the item bit or the full-refresh bit is set.
 */
package nl.valsaro.ceo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Team;

/**
 * Binding for List item of Team list
 */
public class ItemTeamBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new item and bit 2 a full refresh. Starting with every bit set keeps
     * hasPendingBindings true until the constructor narrows the mask to 2.
     */
    private long mDirtyFlags = -1L;
    private Team mItem;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView creationDateView;

    public ItemTeamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: index 0 is the root layout, 1 the title and 2 the date. With no
        // id table, each view is found by its tag, and those tags are cleared just after.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleView = (TextView)bindings[1];
        this.titleView.setTag((Object)null);
        this.creationDateView = (TextView)bindings[2];
        this.creationDateView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending item bit is folded into the full refresh,
            // which the mask 3 in executeBindings also covers.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if(3 == variableId) {
            setItem((Team)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable Team item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of property 3, then schedules executeBindings. If invalidateAll ran
        // first, the mask is now 2 | 1 = 3.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public Team getItem() {
        return this.mItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setItem that arrives during a
            // pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Team item = this.mItem;
        String itemTitle = null;
        String itemCreationDate = null;
        // With a null item both strings stay null, so both views are given null text.
        if((dirtyFlags & 3L) != 0L && item != null) {
            itemTitle = item.getTitle();
            itemCreationDate = item.getCreationDatePresentation();
        }

        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.creationDateView, itemCreationDate);
        }

    }

    @NonNull
    public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTeamBinding)DataBindingUtil.inflate(inflater, R.layout.item_team, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_team, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root must carry this exact tag. Any other view, or one with no tag, fails
        // with a RuntimeException whose message shows the tag it found.
        if(!"layout/item_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemTeamBinding(bindingComponent, view);
        }
    }
}
