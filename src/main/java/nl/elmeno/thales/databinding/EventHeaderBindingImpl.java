/*
 * Binds one nullable Event onto a header made of a FrameLayout root, an image and two text views.
 * The title is copied as is, the image is loaded through ImageView_ImageKt.load, and the date line
 * is built by DateUtil.getEventDetailTime from the start and end dates. setEvent and invalidateAll
 * each raise a dirty bit and ask for a rebind. executeBindings later takes those bits and rewrites
 * all three views.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ma.lib.androidcomponents.DateUtil;

public class EventHeaderBindingImpl extends EventHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private long mDirtyFlags = -1L;

    public EventHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots with no id table. The private constructor hands them on as root
        // FrameLayout (slot 0), image (slot 1), title (slot 2) and date (slot 3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EventHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The bound views' tags are reset once the fields hold them. The closing invalidateAll
        // queues a first bind, so the views are written even before any event is set.
        this.eventHeader.setTag(null);
        this.eventHeaderDate.setTag(null);
        this.eventImage.setTag(null);
        this.eventTitle.setTag(null);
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
        // Only id 8 is accepted. Passing a non-Event under that id fails the cast, and any other
        // id returns false and changes nothing.
        if (8 == variableId) {
            setEvent((nl.elmeno.thales.common.model.Event) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable nl.elmeno.thales.common.model.Event Event) {
        // The event is written before the locked flag update, so a bind that sees bit 0x1 under
        // the same lock also sees this event.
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
            // Copying and zeroing the flags in one locked step means a setEvent during this bind
            // raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.elmeno.thales.common.model.Event event = mEvent;
        java.lang.String eventTitle = null;
        java.lang.String eventHeaderDateAndroidTextDateViewEventAndroidTextEventCastEventEventStartDate = null;
        java.util.Date eventEventStartDate = null;
        java.util.Date eventEventEndDate = null;
        ma.lib.core.entity.Image eventEventImage = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null event leaves title, image and both dates null. The date helper is still
            // called, with null start and end.
            if (event != null) {
                // read event.title
                eventTitle = event.getTitle();
                // read event.eventEndDate
                eventEventEndDate = event.getEventEndDate();
                // read event.eventImage
                eventEventImage = event.getEventImage();
                // read event.eventStartDate
                eventEventStartDate = event.getEventStartDate();
            }


            // read DateUtil.getEventDetailTime(context, event.eventStartDate, event.eventEndDate)
            eventHeaderDateAndroidTextDateViewEventAndroidTextEventCastEventEventStartDate = DateUtil.getEventDetailTime(getRoot().getContext(), eventEventStartDate, eventEventEndDate);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit, so all three views are rewritten together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventHeaderDate, eventHeaderDateAndroidTextDateViewEventAndroidTextEventCastEventEventStartDate);
            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.eventImage, eventEventImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, eventTitle);
        }
    }
}
