/*
 * Holds the views of a list row that offers to add a person: a LinearLayout root with one message
 * TextView, exposed as addMessage. It pushes no data into its views. executeBindings only clears
 * the dirty mask, and the String item is just stored and returned. Instances come from the static
 * inflate and bind methods, which check the root tag before the constructor maps the views.
 */
package nl.valsaro.ceo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.valsaro.ceo.R;

/**
 * Binding for List item which purpose is to allow to add a person to squad
 */
public class ItemTeamMemberAddBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Apart from this all-ones start value, only invalidateAll writes the mask, and it writes 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView addMessage;
    private String mItem;
    private final LinearLayout rootLayout;

    public ItemTeamMemberAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots. Index 0 is the root, found by its tag, which is then cleared. Index
        // 1 is the message view, found through the id table from the static block, so its tag is
        // left alone.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.addMessage = (TextView)bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 3 is cast to String, so a value of any other type fails with a
        // ClassCastException.
        if(3 == variableId) {
            this.setItem((String)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable String item) {
        // Only the field changes: no dirty bit is set and no rebind is requested, so the views do
        // not react to this call.
        this.mItem = item;
    }

    @Nullable
    public String getItem() {
        return this.mItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all a pass does. This makes hasPendingBindings false after the
            // first pass, until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ItemTeamMemberAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMemberAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTeamMemberAddBinding)DataBindingUtil.inflate(inflater, R.layout.item_team_member_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeamMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMemberAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_team_member_add, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeamMemberAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMemberAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if(!"layout/item_team_member_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemTeamMemberAddBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Maps the message view's id to slot 1, which matches the cast of bindings[1] in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_message, 1);
    }
}
