/*
 * Fills an item_profile row from a Profile. setItem stores the profile, sets the dirty bit and
 * schedules a rebind; executeBindings reads the job title, picture, first letter and full name and
 * writes them to the views. The row's root is shown only when a profile is set, and the job title
 * text is hidden only when its title is an empty string. The dirty-flag word is shared, under a
 * lock on this object, by setItem, invalidateAll, hasPendingBindings and executeBindings.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class ItemProfileBindingImpl extends ItemProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image container is located by its id, landing at index 5; the other slots hold
        // the bound views.
        sViewsWithIds.put(R.id.image_container, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Text view for the job title, reached only through the bindings array at index 3.
     */
    @NonNull
    private final TextView mboundView3;

    public ItemProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the image at 1, the placeholder at 2, the job title at 3, the
        // name at 4 and the image container at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.image.setTag(null);
        this.imagePlaceholder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first pass runs even with no profile, which hides the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which still passes the 0x3 check in
                // executeBindings.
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
        // Id 11 is the only variable this row accepts; setItem reports it through
        // notifyPropertyChanged with the same id.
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
            // Copying and clearing under the lock keeps a setItem that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ma.lib.profile.FunctionTitle itemJobTitle = null;
        boolean itemJobTitleTitleEmpty = false;
        ma.lib.core.entity.Image itemProfilePicture = null;
        boolean itemIsNotNull = false;
        int itemIsNotNullViewVisibleViewGone = 0;
        int itemJobTitleTitleEmptyViewGoneViewVisible = 0;
        java.lang.String itemJobTitleTitle = null;
        java.lang.String itemFirstLetter = null;
        ma.lib.profile.Profile item = mItem;
        java.lang.String itemFullName = null;

        // With no profile, the root visibility becomes GONE and the picture and every text are
        // passed as null.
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
                    // read item.jobTitle
                    itemJobTitle = item.getJobTitle();
                    // read item.profilePicture
                    itemProfilePicture = item.getProfilePicture();
                    // read item.firstLetter
                    itemFirstLetter = item.getFirstLetter();
                    // read item.fullName
                    itemFullName = item.getFullName();
                }
                // read item != null ? View.VISIBLE : View.GONE
                itemIsNotNullViewVisibleViewGone = ((itemIsNotNull) ? (View.VISIBLE) : (View.GONE));


                // A missing job title object or a null title leaves itemJobTitleTitleEmpty false,
                // so the job title view stays VISIBLE with null text.
                if (itemJobTitle != null) {
                    // read item.jobTitle.title
                    itemJobTitleTitle = itemJobTitle.getTitle();
                }


                // Example: a title of "" makes isEmpty true and the view GONE, while a title of
                // Engineer keeps it VISIBLE.
                if (itemJobTitleTitle != null) {
                    // read item.jobTitle.title.empty
                    itemJobTitleTitleEmpty = itemJobTitleTitle.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemJobTitleTitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read item.jobTitle.title.empty ? View.GONE : View.VISIBLE
                itemJobTitleTitleEmptyViewGoneViewVisible = ((itemJobTitleTitleEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture goes to the image view and the first letter to the placeholder text on
            // every pass, whether or not a picture exists.
            ma.lib.androidcomponents.view.ImageView_ImageKt.backgroundThumb(this.image, itemProfilePicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imagePlaceholder, itemFirstLetter);
            this.mboundView0.setVisibility(itemIsNotNullViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemJobTitleTitle);
            this.mboundView3.setVisibility(itemJobTitleTitleEmptyViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemFullName);
        }
    }
    /**
     * All bits are set at field initialization; the constructor's invalidateAll runs after field
     * initializers and replaces this value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
