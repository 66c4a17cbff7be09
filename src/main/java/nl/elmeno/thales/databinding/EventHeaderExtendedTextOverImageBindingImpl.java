/*
 * Fills the extended event header: the parallax image gets the event image through
 * ImageView_ImageKt.load, and the title view gets the title. Scrim, info flow, date, time,
 * participant and price are only looked up by id and receive nothing here. setEvent raises bit 0x1
 * and invalidateAll raises bit 0x2. Either bit rewrites image and title, but only 0x2 also calls
 * ParallaxScrollView.show on the image with factor 0.5.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.elmeno.thales.R;

public class EventHeaderExtendedTextOverImageBindingImpl extends EventHeaderExtendedTextOverImageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no bound expression are placed by resource id into slots 3 to 8.
        // Slots 0 to 2 hold the root and the two bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_header_scrim, 3);
        sViewsWithIds.put(R.id.event_info, 4);
        sViewsWithIds.put(R.id.date_view, 5);
        sViewsWithIds.put(R.id.time_view, 6);
        sViewsWithIds.put(R.id.participant_view, 7);
        sViewsWithIds.put(R.id.event_header_price, 8);
    }

    // variables
    private long mDirtyFlags = -1L;

    public EventHeaderExtendedTextOverImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus eight child views. The private constructor casts each
        // slot to its field's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EventHeaderExtendedTextOverImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
                , (nl.elmeno.thales.common.view.ImageHeaderParallaxView) bindings[1]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
        );
        // Tags are reset only on the root and the two bound views.
        this.newsHeaderImage.setTag(null);
        this.newsHeaderTitle.setTag(null);
        this.scrollable.setTag(null);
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
        // Id 8 routes to setEvent. Other ids return false and leave the binding unchanged.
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
        // Flags are read and cleared under the lock, so a setEvent during this bind schedules its
        // own pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.elmeno.thales.common.model.Event event = mEvent;
        ma.lib.core.entity.Image eventEventImage = null;
        java.lang.String eventTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null event, both the image view and the title view receive null.
            if (event != null) {
                // read event.eventImage
                eventEventImage = event.getEventImage();
                // read event.title
                eventTitle = event.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.newsHeaderImage, eventEventImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsHeaderTitle, eventTitle);
        }
        // Example: after invalidateAll the flags are 0x2, so both blocks run. After only setEvent
        // they are 0x1, so 0x1 & 0x3 is nonzero but 0x1 & 0x2 is zero, and show is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            nl.elmeno.thales.common.view.ParallaxScrollView.show(this.newsHeaderImage, 0.5F);
        }
    }
}
