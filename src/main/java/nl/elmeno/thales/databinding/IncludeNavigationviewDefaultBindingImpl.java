/*
 * Implements the navigation drawer binding. mapBindings fills 20 slots: 0 is the NavigationView, 1
 * and 2 are the untagged LinearLayout and FrameLayout, 3 is the included profile menu binding, and
 * 4 to 19 are the id-tagged views. setProfile raises a dirty bit and requests a rebind.
 * executeBindings then shows or hides the FrameLayout and passes the profile to the nested
 * binding. profileHeader is invalidated, given the lifecycle owner and executed together with this
 * binding, and mDirtyFlags changes only under the lock on this.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeNavigationviewDefaultBindingImpl extends IncludeNavigationviewDefaultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) places the item_profile_menu include inside slot 1, the
        // LinearLayout, and puts its binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"item_profile_menu"},
            new int[] {3},
            new int[] {nl.elmeno.thales.R.layout.item_profile_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(nl.elmeno.thales.R.id.imageView, 4);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_news, 5);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_my_news, 6);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_giveaways, 7);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_compliments, 8);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_event, 9);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_survey, 10);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_search, 11);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_setting, 12);
        sViewsWithIds.put(nl.elmeno.thales.R.id.container_links_outside_app, 13);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_social_media, 14);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_social_icon_container, 15);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_twitter_icon_button, 16);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_facebook_icon_button, 17);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_linkedin_icon_button, 18);
        sViewsWithIds.put(nl.elmeno.thales.R.id.nav_mail_redaction, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public IncludeNavigationviewDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private IncludeNavigationviewDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, profileHeader at field 0, which is the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (nl.elmeno.thales.common.view.NavigationSelectableItem) bindings[8]
            , (nl.elmeno.thales.common.view.NavigationSelectableItem) bindings[9]
            , (android.widget.ImageButton) bindings[17]
            , (nl.elmeno.thales.common.view.NavigationSelectableItem) bindings[7]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (nl.elmeno.thales.common.view.NavigationSelectableItem) bindings[6]
            , (nl.elmeno.thales.common.view.NavigationSelectableItem) bindings[5]
            , (nl.elmeno.thales.common.view.NavigationSelectableItem) bindings[11]
            , (nl.elmeno.thales.common.view.NavigationSelectableItem) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (nl.elmeno.thales.common.view.NavigationSelectableItem) bindings[10]
            , (android.widget.ImageButton) bindings[16]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (nl.elmeno.thales.databinding.ItemProfileMenuBinding) bindings[3]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // navView is slot 0, the root, so its mapping tag is cleared along with the two inner
        // containers.
        this.navView.setTag(null);
        setContainedBinding(this.profileHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xa mask in executeBindings, so the first pass sets the
                // header visibility and the item even when no profile was ever set; with a null
                // profile that gives GONE.
                mDirtyFlags = 0x8L;
        }
        profileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 takes a Profile and id 21 a Boolean; the Boolean is unboxed for setProfileVisible,
        // so a null passed with id 21 fails there.
        if (20 == variableId) {
            setProfile((ma.lib.profile.Profile) variable);
        }
        else if (21 == variableId) {
            setProfileVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable ma.lib.profile.Profile Profile) {
        // Stores the value, raises 0x2, notifies observers of id 20 and schedules executeBindings,
        // in that order.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setProfileVisible(boolean ProfileVisible) {
        // Only stores the value; no flag is raised and no rebind is requested.
        this.mProfileVisible = ProfileVisible;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding so both observe with one lifecycle.
        this.profileHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileHeader((nl.elmeno.thales.databinding.ItemProfileMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileHeader(nl.elmeno.thales.databinding.ItemProfileMenuBinding ProfileHeader, int fieldId) {
        // fieldId 0 means the nested binding changed as a whole; this raises 0x1 and returns true
        // so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so bits raised during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ma.lib.profile.Profile profile = mProfile;
        int profileHeaderVisibility = 0;
        boolean profileNotNull = false;

        // 0xa is 0x2 (profile set) or 0x8 (full invalidate). For example, setProfile(p) with p
        // non-null leaves 0x2, so the header becomes VISIBLE; invalidateAll with no profile leaves
        // 0x8, so it becomes GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            profileNotNull = (profile) != (null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (profileNotNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the header container is hidden while there is no profile
            profileHeaderVisibility = ((profileNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A change that only raised 0x1 skips this block and just runs the nested binding below.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setVisibility(profileHeaderVisibility);
            // Passes the profile even when it is null, so the nested binding clears its item along
            // with the hidden container.
            this.profileHeader.setItem(profile);
        }
        // Runs every pass, regardless of the flags, so the item set above is applied in the same
        // pass.
        executeBindingsOn(profileHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
