/*
 * Concrete binding for the event_shared_body layout: it resolves the layout's views, tracks
 * pending work in a bit mask, and rewrites the views from the current Event when a rebind runs.
 * Setters and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears the mask and updates only the view groups whose bits are
 * set. Bit 0x2 marks a new Event, 0x8 a full refresh and 0x1 a change reported by the included
 * organiser binding. That child binding is invalidated, refreshed and given the lifecycle owner
 * together with this one.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ma.lib.androidcomponents.DateUtil;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Event;
import nl.elmeno.thales.common.util.BindingAdapters;

public class EventSharedBodyBindingImpl extends EventSharedBodyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout is mapped into 22 binding slots, indices 0 to 21, which the private
        // constructor reads back by index.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Declares that item_colleague is included inside the view at slot 8 and that its binding
        // goes into slot 21, which becomes the eventOrganiser field.
        sIncludes.setIncludes(8,
                new String[]{"item_colleague"},
                new int[]{21},
                new int[]{R.layout.item_colleague});
        // No extra id-only views are mapped; every slot comes from the layout mapping and the
        // include above.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.Space mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final TextView mboundView13;
    @Nullable
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @Nullable
    private final android.view.View mboundView9;

    /**
     * Bit mask of pending work; it starts with every bit set and is narrowed to 0x8 by
     * invalidateAll in the constructor, and it is read and written only inside blocks synchronized
     * on this object.
     */
    private long mDirtyFlags = -1L;

    public EventSharedBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps the inflated roots into the 22 slots first, so the private constructor receives an
        // array laid out as sIncludes describes.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 22, sIncludes, sViewsWithIds));
    }

    private EventSharedBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 counts the locally observed fields, the included organiser binding that
        // onFieldChange handles as local field 0; the casts take each public view from its fixed
        // slot, e.g. slot 5 becomes eventBodyDate and slot 21 the organiser binding.
        super(bindingComponent, roots[0], 1
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[18]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (nl.elmeno.thales.databinding.ItemColleagueBinding) bindings[21]
                , (RecyclerView) bindings[11]
                , (LinearLayout) bindings[15]
        );
        this.eventBodyDate.setTag(null);
        this.eventButtonAvailability.setTag(null);
        this.eventButtonDecline.setTag(null);
        this.eventButtonLabelSignUp.setTag(null);
        this.eventButtonSignUp.setTag(null);
        this.eventDescription.setTag(null);
        this.eventLabelOrganiser.setTag(null);
        this.eventLabelParticipantCount.setTag(null);
        this.eventLocationName.setTag(null);
        // The organiser entry is a binding, not a view, so it is registered as a child of this
        // binding instead of having a tag cleared.
        setContainedBinding(this.eventOrganiser);
        this.eventParticipantRecycler.setTag(null);
        this.eventSignupQuestions.setTag(null);
        this.mboundView0 = (android.widget.Space) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(roots);
        // Schedules the first full bind, so the views are filled even if no Event is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-refresh bit;
            // executeBindings treats 0x8 as covering all Event views and the fixed visibilities.
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the organiser
        // views.
        eventOrganiser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported if either this mask or the included organiser binding still
            // has something to bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (eventOrganiser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 routes to setEvent and id 3 to setCanAccept; any other id returns false. The value
        // for id 3 must be a non-null Boolean because it is unboxed.
        if (8 == variableId) {
            setEvent((Event) variable);
        } else if (3 == variableId) {
            setCanAccept((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable Event Event) {
        // Stores the Event before marking bit 0x2, so the next executeBindings reads the new
        // value; null is allowed and binds default values.
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners with the same id that setVariable routes to setEvent.
        notifyPropertyChanged(8);
        // Requests a rebind instead of binding now; the views change only when executeBindings
        // runs.
        super.requestRebind();
    }

    public void setCanAccept(boolean CanAccept) {
        this.mCanAccept = CanAccept;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included organiser binding observes the same lifecycle as this
        // one.
        eventOrganiser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included organiser binding registered in the constructor;
                // any other id reports no change.
                return onChangeEventOrganiser((ItemColleagueBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEventOrganiser(ItemColleagueBinding EventOrganiser, int fieldId) {
        // Only field id 0 from the child sets bit 0x1 and returns true. Bit 0x1 lies outside the
        // 0xa and 0x8 masks, so such a change leads only to executeBindingsOn for the organiser at
        // the end of executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the mask in one locked step, so a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        java.util.Date eventEventEndDate = null;
        java.util.Date eventEventStartDate = null;
        boolean eventIsAccepted = false;
        java.lang.String eventDetailTimeEventEventStartDateEventEventEndDate = null;
        java.lang.String androidxDatabindingViewDataConverterConvertIntToStringEventPlacesRemaining = null;
        int eventPlacesRemaining = 0;
        boolean eventHasUnlimitedSeats = false;
        int eventHasUnlimitedSeatsViewGONEViewVISIBLE = 0;
        int eventAcceptedEmployeesCount = 0;
        // The Event is read once into a local, so the whole pass uses one value even if setEvent
        // runs meanwhile.
        nl.elmeno.thales.common.model.Event event = mEvent;
        java.lang.String eventDescription = null;
        boolean eventCanAccept = false;
        java.lang.String eventDeclineEventButtonDeclineAndroidResourcesGetStringEventButtonDecline = null;
        ma.lib.profile.Profile eventOrganiser = null;
        java.lang.String eventLabelParticipantCountEventLabelParticipantCountAndroidResourcesGetStringEventLabelParticipantCountEventParticipants = null;
        java.lang.String eventAcceptEventLabelSignUpAndroidResourcesGetStringEventLabelSignUp = null;
        java.lang.String eventLocationName = null;
        android.graphics.drawable.Drawable eventButtonDeclineDrawable = null;

        if ((dirtyFlags & 0x8L) != 0) {
            dirtyFlags |= 0x400L;
        }

        // Mask 0xa is 0x2 plus 0x8, so a new Event or a full refresh recomputes every
        // Event-derived value; e.g. after invalidateAll the mask is 0x8, 0x8 & 0xa is non-zero,
        // and this branch runs.
        if ((dirtyFlags & 0xaL) != 0) {


            // With a null Event every local keeps its default: dates null, counts 0, flags false,
            // organiser null. The views then show strings formatted with 0, the unaccepted labels,
            // the inactive decline background and both buttons disabled.
            if (event != null) {
                // read event.eventEndDate
                eventEventEndDate = event.getEventEndDate();
                // read event.eventStartDate
                eventEventStartDate = event.getEventStartDate();
                // read event.description
                eventDescription = event.getDescription();
                // read event.location
                eventLocationName = event.getLocation();
                // read event.placesRemaining
                eventPlacesRemaining = event.getPlacesRemaining();
                // read event.hasUnlimitedSeats
                eventHasUnlimitedSeats = event.hasUnlimitedSeats();
                // read event.organiser
                eventOrganiser = event.getOrganiser();
                // read event.isAccepted
                eventIsAccepted = event.isAccepted();
                // read event.canAccept
                eventCanAccept = event.canAccept();
                // read event.acceptedEmployeesCount
                eventAcceptedEmployeesCount = event.getAcceptedEmployeesCount();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (eventHasUnlimitedSeats) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (eventIsAccepted) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }


            // read DateUtil.getEventDetailTime(getRoot().getContext(), event.eventStartDate, event.eventEndDate)
            eventDetailTimeEventEventStartDateEventEventEndDate = DateUtil.getEventDetailTime(getRoot().getContext(), eventEventStartDate, eventEventEndDate);

            // read @string/event_places_available.format(event.placesRemaining)
            androidxDatabindingViewDataConverterConvertIntToStringEventPlacesRemaining = this.eventButtonAvailability.getResources().getString(R.string.event_places_available, eventPlacesRemaining);

            // read event.hasUnlimitedSeats ? View.GONE : View.VISIBLE
            eventHasUnlimitedSeatsViewGONEViewVISIBLE = eventHasUnlimitedSeats ? View.GONE : View.VISIBLE;

            // read event.isAccepted ? @string/event_decline : @string/event_declined
            eventDeclineEventButtonDeclineAndroidResourcesGetStringEventButtonDecline = this.eventButtonDecline.getResources().getString(eventIsAccepted ? R.string.event_decline : R.string.event_declined);
            // read event.isAccepted ? AppCompatResources.getDrawable(eventButtonDecline.getContext(),R.drawable.background_dark_button) : AppCompatResources.getDrawable(eventButtonDecline.getContext(),R.drawable.background_dark_button_inactive)
            eventButtonDeclineDrawable = eventIsAccepted ? AppCompatResources.getDrawable(this.eventButtonDecline.getContext(), R.drawable.background_dark_button) : AppCompatResources.getDrawable(this.eventButtonDecline.getContext(), R.drawable.background_dark_button_inactive);
            // read event.isAccepted ? @string/event_accepted : @string/event_accept
            eventAcceptEventLabelSignUpAndroidResourcesGetStringEventLabelSignUp = this.eventButtonLabelSignUp.getResources().getString(eventIsAccepted ? R.string.event_accepted : R.string.event_accept);

            // read @string/event_participants.format(event.acceptedEmployeesCount)
            eventLabelParticipantCountEventLabelParticipantCountAndroidResourcesGetStringEventLabelParticipantCountEventParticipants = this.eventLabelParticipantCount.getResources().getString(R.string.event_participants, eventAcceptedEmployeesCount);
        }
        // All Event views are rewritten together under the same mask, so a pass never leaves some
        // of them showing an older Event.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.eventBodyDate, eventDetailTimeEventEventStartDateEventEventEndDate);
            TextViewBindingAdapter.setText(this.eventButtonAvailability, androidxDatabindingViewDataConverterConvertIntToStringEventPlacesRemaining);
            // Availability text is hidden when seats are unlimited and shown otherwise; e.g.
            // hasUnlimitedSeats false with placesRemaining 3 shows event_places_available
            // formatted with 3.
            this.eventButtonAvailability.setVisibility(eventHasUnlimitedSeatsViewGONEViewVISIBLE);
            ViewBindingAdapter.setBackground(this.eventButtonDecline, eventButtonDeclineDrawable);
            // Decline is enabled only for an accepted event, with the dark background and
            // event_decline text; otherwise it is disabled, with the inactive background and
            // event_declined text.
            this.eventButtonDecline.setEnabled(eventIsAccepted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventButtonDecline, eventDeclineEventButtonDeclineAndroidResourcesGetStringEventButtonDecline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventButtonLabelSignUp, eventAcceptEventLabelSignUpAndroidResourcesGetStringEventLabelSignUp);
            // Sign-up enablement follows event.canAccept(), read from the Event itself.
            this.eventButtonSignUp.setEnabled(eventCanAccept);
            // The description goes through the app's HTML adapter instead of plain setText.
            BindingAdapters.setHtml(this.eventDescription, eventDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventLabelParticipantCount, eventLabelParticipantCountEventLabelParticipantCountAndroidResourcesGetStringEventLabelParticipantCountEventParticipants);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventLocationName, eventLocationName);
            // Hands the organiser profile, possibly null, to the included binding; its views
            // update when executeBindingsOn runs below.
            this.eventOrganiser.setItem(eventOrganiser);
        }
        // These two views are hidden only on a full refresh; a bare setEvent sets 0x2, not 0x8, so
        // it does not reapply them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setVisibility(View.GONE);
            this.mboundView4.setVisibility(View.GONE);
        }
        // Runs the included organiser binding on every pass, whatever bits were set, so its own
        // pending changes are applied here.
        executeBindingsOn(this.eventOrganiser);
    }
}
