/*
 * Binds one member row in a team view: a LinearLayout with a name TextView, plus an avatar, a
 * feedback button and a remove button that are public fields but get no values here. The name
 * depends on two inputs, the Member item and an isLead flag. Each has a setter that sets its own
 * dirty bit and schedules a pass. executeBindings copies and clears the mask under the instance
 * lock, then picks the lead form or the plain form of the name and writes it. Instances come from
 * the static inflate and bind methods, which check the root tag first.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Member;
import nl.valsaro.ceo.ui.SubscriberAvatar;

/**
 * Binding for List item used in Team view
 */
public class ItemTeamMemberBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Stored bits are 1 for the item, 2 for isLead and 4 for a full refresh. Bits 8 and 16 are set
     * only on a local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private boolean mIsLead;
    private Member mItem;
    @NonNull
    public final SubscriberAvatar avatar;
    @NonNull
    public final Button feedbackButton;
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView removeMemberButton;

    public ItemTeamMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots. The root at 0 and the name at 1 are found by tag, and their tags
        // are cleared. The avatar, feedback button and remove button at 2 to 4 come from the id
        // table and keep their tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (SubscriberAvatar)bindings[2];
        this.feedbackButton = (Button)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.name = (TextView)bindings[1];
        this.name.setTag((Object)null);
        this.removeMemberButton = (ImageView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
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
        if(3 == variableId) {
            this.setItem((Member)variable);
        } else if(2 == variableId) {
            // The Boolean is unboxed for setIsLead, so a null value throws a NullPointerException.
            this.setIsLead((Boolean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable Member item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public Member getItem() {
        return this.mItem;
    }

    public void setIsLead(boolean isLead) {
        this.mIsLead = isLead;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public boolean getIsLead() {
        return this.mIsLead;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Member item = this.mItem;
        boolean isLead = this.mIsLead;
        String itemDisplayName = null;
        String nameValue = null;
        // Any of the three stored bits selects a branch, 16 for a lead and 8 otherwise, so the
        // next block builds only the string that will be shown.
        if((dirtyFlags & 7L) != 0L && (dirtyFlags & 7L) != 0L) {
            if(isLead) {
                dirtyFlags |= 16L;
            } else {
                dirtyFlags |= 8L;
            }
        }

        // Lead members are shown as "<first name> <lead label>"
        String leadName = null;
        if((dirtyFlags & 24L) != 0L) {
            if((dirtyFlags & 16L) != 0L) {
                // For a first name F the text becomes F, a space, then the squad_lead string. With
                // a null item, Java string concatenation turns the null into the text "null".
                String firstNameWithSpace = (item != null ? item.getFirstName() : null) + " ";
                leadName = firstNameWithSpace + this.name.getResources().getString(R.string.squad_lead);
            }

            // Plain members show getName. With a null item the name text is set to null.
            if((dirtyFlags & 8L) != 0L && item != null) {
                itemDisplayName = item.getName();
            }
        }

        // Example: if only setIsLead(false) is pending, the mask is 2, which adds 8, so nameValue
        // is the item's name and the text is rewritten.
        if((dirtyFlags & 7L) != 0L) {
            if(isLead) {
                nameValue = leadName;
            } else {
                nameValue = itemDisplayName;
            }
        }

        if((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.name, nameValue);
        }

    }

    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTeamMemberBinding)DataBindingUtil.inflate(inflater, R.layout.item_team_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_team_member, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeamMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if(!"layout/item_team_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemTeamMemberBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Slots 2 to 4 are reached by id, matching the casts of bindings[2], bindings[3] and
        // bindings[4] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.feedback_button, 3);
        sViewsWithIds.put(R.id.remove_member_button, 4);
    }
}
