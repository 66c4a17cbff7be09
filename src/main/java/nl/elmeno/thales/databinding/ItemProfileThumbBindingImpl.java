/*
 * Fills a profile thumbnail from a Profile by writing only its picture and first letter. setItem
 * stores the profile, sets the dirty bit and schedules a rebind, and executeBindings writes both
 * values. Nothing is hidden for a null profile; both views simply receive null. The dirty-flag
 * word is shared, under a lock on this object, by setItem, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemProfileThumbBindingImpl extends ItemProfileThumbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so every slot in the bindings array comes from a bound
        // view.
        sViewsWithIds = null;
    }

    public ItemProfileThumbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container at 0, the image at 1 and the placeholder at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProfileThumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container comes from index 0, the same slot the other bindings here use for their
        // root layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.imageContainer.setTag(null);
        this.imagePlaceholder.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes null to both views before any item is set.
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
        // Id 11 is the only variable accepted; any other id returns false.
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
        ma.lib.core.entity.Image itemProfilePicture = null;
        java.lang.String itemFirstLetter = null;
        ma.lib.profile.Profile item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both reads are skipped and the image and placeholder receive
                // null.
                if (item != null) {
                    // read item.profilePicture
                    itemProfilePicture = item.getProfilePicture();
                    // read item.firstLetter
                    itemFirstLetter = item.getFirstLetter();
                }
        }
        // Runs whenever bit 0x1 or 0x2 was set, whether the item changed or the whole binding was
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            ma.lib.androidcomponents.view.ImageView_ImageKt.backgroundThumb(this.image, itemProfilePicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imagePlaceholder, itemFirstLetter);
        }
    }
    /**
     * All bits are set at field initialization, then replaced with 0x2 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
