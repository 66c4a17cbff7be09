/*
 * Fills an item_profile_menu row from a Profile, with the picture, first letter and full name and
 * no job title. setItem stores the profile, sets the dirty bit and schedules a rebind;
 * executeBindings reads the profile and writes the views. The root is shown only while a profile
 * is set. The dirty-flag word is shared, under a lock on this object, by setItem, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class ItemProfileMenuBindingImpl extends ItemProfileMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image container is found by its id, at index 4; the root, image, placeholder
        // and title fill slots 0 to 3.
        sViewsWithIds.put(R.id.image_container, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemProfileMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, so the title sits at index 3 here rather than at index 4 as in the
        // item_profile row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.imagePlaceholder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs with a null item and hides the root until setItem is
        // called.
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
        // Only id 11 is accepted; any other id returns false and leaves the item unchanged.
        if (11 == variableId) {
            setItem((ma.lib.profile.Profile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ma.lib.profile.Profile Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Copying and clearing under the lock keeps a setItem that arrives during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsNotNull = false;
        ma.lib.core.entity.Image itemProfilePicture = null;
        int itemIsNotNullViewVisibleViewGone = 0;
        java.lang.String itemFirstLetter = null;
        ma.lib.profile.Profile item = mItem;
        java.lang.String itemFullName = null;

        // Either the item bit or the invalidation bit triggers a full read; with a null item the
        // root becomes GONE and the picture and texts stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item != null
                itemIsNotNull = (item) != (null);

            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (item != null) {
                    // read item.profilePicture
                    itemProfilePicture = item.getProfilePicture();
                    // read item.firstLetter
                    itemFirstLetter = item.getFirstLetter();
                    // read item.fullName
                    itemFullName = item.getFullName();
                }
                // read item != null ? View.VISIBLE : View.GONE
                itemIsNotNullViewVisibleViewGone = ((itemIsNotNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four view updates run on every pass that sees bit 0x1 or 0x2, including when the
            // item is null.
            ma.lib.androidcomponents.view.ImageView_ImageKt.backgroundThumb(this.image, itemProfilePicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imagePlaceholder, itemFirstLetter);
            this.mboundView0.setVisibility(itemIsNotNullViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemFullName);
        }
    }
    /**
     * All bits are set at field initialization, then replaced with 0x2 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
