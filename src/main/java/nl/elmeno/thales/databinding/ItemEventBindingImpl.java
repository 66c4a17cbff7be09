/*
 * Binds an event row from two inputs, an Event and a header string, each with its own dirty bit,
 * plus a third bit for full invalidation. executeBindings masks the bits so that changing only the
 * header rewrites only the header view, and changing only the Event rewrites only the views
 * derived from it. The date text comes from DateUtil and the location text from a string resource,
 * both computed from the Event inside the same pass.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.elmeno.thales.R;

public class ItemEventBindingImpl extends ItemEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // person_icon is found by id rather than by tag and is stored in slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.person_icon, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are: 0 the root LinearLayout, 1 the header container, 2 the header text,
        // 3 the event image, 4 the count text, 5 the title, 6 the date, 7 the location, and 8 the
        // person icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only on the views found by tag. personIcon, found by id, keeps its own.
        this.dateText.setTag(null);
        this.headerEventItem.setTag(null);
        this.locationText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-invalidate bit. It lies under both the 0x5 and 0x6 masks,
                // so every view is rebound.
                mDirtyFlags = 0x4L;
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
        // 11 routes to setItem and 9 to setHeader. Any other id returns false.
        if (11 == variableId) {
            setItem((nl.elmeno.thales.common.model.Event) variable);
        }
        else if (9 == variableId) {
            setHeader((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable nl.elmeno.thales.common.model.Event Item) {
        // Sets only bit 0x1, so the header view is not rewritten on the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHeader(@Nullable String Header) {
        // Sets only bit 0x2. Example: flags 0x2 give 0x2 & 0x5 = 0, which skips the Event views,
        // and 0x2 & 0x6 = 0x2, which rewrites the header.
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during binding
        // queues a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.elmeno.thales.common.model.Event item = mItem;
        java.lang.String header = mHeader;
        java.lang.String dateTextContextGetStringEventListItemTimeItemEventStartDateItemEventEndDate = null;
        java.lang.String acceptedEmployeesCountToString = null;
        int acceptedEmployeesCount = 0;
        java.lang.String locationTextResourcesGetStringEventLocationAtItemLocation = null;
        ma.lib.core.entity.Image eventImage = null;
        java.lang.String itemLocation = null;
        // This local title shadows the view field, which is why the view is reached below as
        // this.title.
        java.lang.String title = null;
        java.util.Date itemEventStartDate = null;
        java.util.Date itemEventEndDate = null;

        // Runs when the Event changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null Event the count stays 0, the dates and location stay null, and the
                // title stays null. The count still shows as "0".
                if (item != null) {
                    // read item.acceptedEmployeesCount
                    acceptedEmployeesCount = item.getAcceptedEmployeesCount();
                    // read item.eventStartDate
                    itemEventStartDate = item.getEventStartDate();
                    // read item.eventImage
                    eventImage = item.getEventImage();
                    // read item.title
                    title = item.getTitle();
                    // read item.eventEndDate
                    itemEventEndDate = item.getEventEndDate();
                    // read item.location
                    itemLocation = item.getLocation();
                }


                // read String.valueOf(item.acceptedEmployeesCount)
                acceptedEmployeesCountToString = String.valueOf(acceptedEmployeesCount);
                // read DateUtil.getEventListItemTime(root.context, item.eventStartDate, item.eventEndDate)
                dateTextContextGetStringEventListItemTimeItemEventStartDateItemEventEndDate = ma.lib.androidcomponents.DateUtil.getEventListItemTime(getRoot().getContext(), itemEventStartDate, itemEventEndDate);
                // read @string/event_location_at
                locationTextResourcesGetStringEventLocationAtItemLocation = locationText.getResources().getString(R.string.event_location_at, itemLocation);
        }
        // Example: an Event with 12 accepted employees writes "12" into the count view. The date
        // and location views receive text formatted from the Event's start date, end date and
        // location.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextContextGetStringEventListItemTimeItemEventStartDateItemEventEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locationTextResourcesGetStringEventLocationAtItemLocation);
            // The event image, possibly null, is handed to the image-loading helper.
            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.mboundView3, eventImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, acceptedEmployeesCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
        // Runs when the header changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, header);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): header
        flag 2 (0x4L): null
    flag mapping end*/
}
