/*
 * Fills a colleague row from a Profile: a thumbnail, a first-letter placeholder, the full name,
 * and a job-title line hidden when the title is empty. setItem stores the Profile, marks bit 0x1
 * and requests a rebind. executeBindings then reads the Profile through a null-safe chain and
 * writes every view together. The shared mDirtyFlags word, guarded by the object lock, connects
 * the setter to the binding pass.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.elmeno.thales.R;

public class ItemColleagueBindingImpl extends ItemColleagueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // image_container carries an id but no binding tag, so it is listed here to be collected
        // into slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemColleagueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 the root RelativeLayout, 1 the placeholder text, 2 the image, 3 the
        // job-title text, 4 the name, and 5 image_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemColleagueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only tagged views have their tag cleared. image_container was found by id, so it is left
        // as it is.
        this.image.setTag(null);
        this.imagePlaceholder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It shares the 0x3 mask with the item bit, so
                // replacing the word here loses no pending work.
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
        // 11 is the only variable id accepted, and it is routed to setItem. Any other id returns
        // false.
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
        // The field is stored before bit 0x1 is set, so the binding pass that follows always sees
        // the new Profile.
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
        // Copying and clearing the flags in one step lets a setItem during binding queue another
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ma.lib.profile.Profile item = mItem;
        int itemGetJobTitleEmptyViewGONEViewVISIBLE = 0;
        java.lang.String itemGetFirstLetter = null;
        java.lang.String itemGetJobTitleGetTitle = null;
        boolean itemGetJobTitleGetTitleEmpty = false;
        java.lang.String itemGetFullName = null;
        ma.lib.profile.FunctionTitle itemGetJobTitle = null;
        ma.lib.core.entity.Image itemGetProfilePicture = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Profile leaves every text null and the picture null, so the row binds
                // empty instead of failing.
                if (item != null) {
                    // read item.firstLetter
                    itemGetFirstLetter = item.getFirstLetter();
                    // read item.jobTitle
                    itemGetJobTitle = item.getJobTitle();
                    // read item.profilePicture
                    itemGetProfilePicture = item.getProfilePicture();
                    // read item.fullName
                    itemGetFullName = item.getFullName();
                }


                // Each step of the jobTitle.title chain is checked for null separately.
                if (itemGetJobTitle != null) {
                    // read item.jobTitle.title
                    itemGetJobTitleGetTitle = itemGetJobTitle.getTitle();
                }


                // Only a non-null, zero-length title counts as empty. A null title leaves the flag
                // false.
                if (itemGetJobTitleGetTitle != null) {
                    // read item.jobTitle.title.empty
                    itemGetJobTitleGetTitleEmpty = itemGetJobTitleGetTitle.isEmpty();
                }
            // The branch bits are set only on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemGetJobTitleGetTitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read item.jobTitle.title.empty ? View.GONE : View.VISIBLE
            itemGetJobTitleEmptyViewGONEViewVISIBLE = ((itemGetJobTitleGetTitleEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: a title of "" hides the job-title line (GONE). A missing job title leaves the
        // line VISIBLE with null text, and "Engineer" shows it with that text.
        if ((dirtyFlags & 0x3L) != 0) {

            // The profile picture, possibly null, is handed to the image helper from the profile
            // library.
            ma.lib.androidcomponents.view.ImageView_ImageKt.backgroundThumb(this.image, itemGetProfilePicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imagePlaceholder, itemGetFirstLetter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemGetJobTitleGetTitle);
            this.mboundView3.setVisibility(itemGetJobTitleEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemGetFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.jobTitle.title.empty ? View.GONE : View.VISIBLE == false
        flag 3 (0x8L): item.jobTitle.title.empty ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
