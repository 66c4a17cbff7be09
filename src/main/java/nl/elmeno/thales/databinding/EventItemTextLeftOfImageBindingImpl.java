/*
 * Binds an Event into a list item: the title goes upper-cased into the ResizeTextView, and the
 * event image is loaded into the ImageView through ImageView_ImageKt.load. Date, time,
 * participant, price and the flow helper are found by resource id but get no values here. setEvent
 * raises bit 0x1 and invalidateAll raises bit 0x2, and each requests a rebind. executeBindings
 * clears the bits under the lock and rewrites both views when either bit was set.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.elmeno.thales.R;

public class EventItemTextLeftOfImageBindingImpl extends EventItemTextLeftOfImageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take slots 3 to 7. Slot 0 is the root ConstraintLayout, and slots 1 and 2
        // are the image and the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_info, 3);
        sViewsWithIds.put(R.id.date_view, 4);
        sViewsWithIds.put(R.id.time_view, 5);
        sViewsWithIds.put(R.id.participant_view, 6);
        sViewsWithIds.put(R.id.event_list_item_price, 7);
    }

    // views for binding
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public EventItemTextLeftOfImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EventItemTextLeftOfImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (nl.elmeno.thales.common.view.ResizeTextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.eventListItemTitle.setTag(null);
        this.imageContainer.setTag(null);
        // The root is cast from slot 0 after super returns, because the parent constructor has no
        // parameter for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A non-Event passed under id 8 fails the cast. Other ids return false.
        if (8 == variableId) {
            setEvent((nl.elmeno.thales.common.model.Event) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable nl.elmeno.thales.common.model.Event Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps a concurrent setEvent's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.elmeno.thales.common.model.Event event = mEvent;
        java.lang.String eventListItemTitleAndroidTextEventTitleToUpperCase = null;
        java.lang.String eventTitle = null;
        ma.lib.core.entity.Image eventEventImage = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null event leaves title and image null.
            if (event != null) {
                // read event.title
                eventTitle = event.getTitle();
                // read event.eventImage
                eventEventImage = event.getEventImage();
            }


            // read event.title.toUpperCase()
            eventListItemTitleAndroidTextEventTitleToUpperCase = (eventTitle) != null ? eventTitle.toUpperCase() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit, so the first bind after construction also pushes null values
            // when no event has been set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventListItemTitle, eventListItemTitleAndroidTextEventTitleToUpperCase);
            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.imageContainer, eventEventImage);
        }
    }
}
