/*
 * Connects an Event to the views of the event info page. The constructor maps the inflated view
 * tree into twenty binding slots, wires two included child bindings (the header and the organiser)
 * and marks everything dirty. Setters and child-change callbacks OR bits into the shared
 * mDirtyFlags word under a lock, then ask for a rebind. executeBindings later takes and clears
 * that word, recomputes text and visibility from the current event, and pushes the results into
 * the views and the child bindings. Bit 0x1 tracks the organiser child, 0x2 the header child, 0x4
 * the event and 0x10 a full invalidation.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ma.lib.androidcomponents.view.CustomButton;
import ma.lib.profile.Profile;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Event;
import nl.elmeno.thales.common.util.BindingAdapters;

/**
 * DataBinder mapper for Event info page.
 *
 * Binds event info and participation interface.
 */
public class FragmentEventInfoBindingImpl extends FragmentEventInfoBinding
{

    /**
     * Include table for mapBindings, built in the static block and sized to the twenty binding
     * slots the constructor reads.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 14 to 19, so the constructor
     * can hand those views to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = new IncludedLayouts(20);
        // The event header layout, included inside slot 1, is bound into slot 12, which the
        // superclass receives as eventHeader.
        sIncludes.setIncludes
            ( 1, new String[]{"event_header"}
                , new int[]{12}
                , new int[]{R.layout.event_header});
        // The colleague item layout, included inside slot 8, goes to slot 13 and becomes
        // eventOrganiser.
        sIncludes.setIncludes
            ( 8, new String[]{"item_colleague"}
                , new int[]{13}
                , new int[]{R.layout.item_colleague});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_body, 14);
        sViewsWithIds.put(R.id.event_participant_recycler, 15);
        sViewsWithIds.put(R.id.primary_button, 16);
        sViewsWithIds.put(R.id.secondary_button, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.title_view, 19);
    }
    /**
     * Pending-change bits. Starting at -1 (all bits set) makes any check made before the first
     * invalidateAll report work to do; the constructor's invalidateAll then replaces the value
     * with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound views without an id; code reaches them only through these fields, filled from their
     * slots in the bindings array.
     */
    private final TextView mboundView2;
    private final LinearLayout mboundView1;
    private final FrameLayout mboundView0;
    private final android.view.View mboundView4;
    private final android.widget.TextView mboundView5;
    private final FrameLayout mboundView8;
    private final android.view.View mboundView9;

    public FragmentEventInfoBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings walks root and fills a twenty-element array using the two static tables; the
        // private constructor then casts each slot to its view type.
        this ( bindingComponent
                , root
                , mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds)
            );
    }

    private FragmentEventInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 2 is the number of observed local fields: slot 0 is the organiser child and slot 1
        // the header child, matching the cases in onFieldChange.
        super
        ( bindingComponent
            , root
            , 2
            , (ScrollView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (EventHeaderBinding) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (ItemColleagueBinding) bindings[13]
            , (RecyclerView) bindings[15]
            , (CustomButton) bindings[16]
            , (CustomButton) bindings[17]
            , (TextView) bindings[19]
            , (Toolbar) bindings[18]);
        // Bound views have their tags cleared once they are mapped, and each included binding is
        // registered as contained so it takes part in this binding's rebinds.
        this.eventBodyPrice.setTag(null);
        this.eventDescription.setTag(null);
        setContainedBinding(this.eventHeader);
        this.eventLabelOrganiser.setTag(null);
        this.eventLabelParticipantCount.setTag(null);
        this.eventLocationName.setTag(null);
        setContainedBinding(this.eventOrganiser);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigning rather than OR-ing drops any earlier bits. 0x10 alone still refreshes
            // every event-driven view, because 0x10 & 0x14 = 0x10, which is non-zero.
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full refresh reaches the header and organiser
        // views; requestRebind then schedules executeBindings.
        eventHeader.invalidateAll();
        eventOrganiser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Reports pending work if any local bit is set, otherwise defers to the two children.
            // The lock keeps a concurrent setter or executeBindings from swapping the word
            // mid-read.
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        return this.eventHeader.hasPendingBindings() || this.eventOrganiser.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @org.jetbrains.annotations.Nullable Object variable)
    {
        // Variable id 8 is the event and id 3 is canAccept. Any other id returns false, so the
        // caller knows this layout does not own that variable.
        if (8 == variableId)
        {
            setEvent((Event) variable);
        }
        else
        {
            if (3 != variableId)
            {
                return false;
            }
            setCanAccept((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setEvent(@org.jetbrains.annotations.Nullable Event Event)
    {
        // The event is stored before bit 0x4 is set, so executeBindings, which reads mEvent after
        // taking the flags, sees the new value. notifyPropertyChanged(8) informs observers of the
        // bindable event property.
        this.mEvent = Event;
        synchronized (this)
        {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setCanAccept(boolean canAccept)
    {
        this.mCanAccept = canAccept;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        // Passing the owner on to both included bindings keeps them observing on the same
        // lifecycle as the page.
        super.setLifecycleOwner(lifecycleOwner);
        this.eventHeader.setLifecycleOwner(lifecycleOwner);
        this.eventOrganiser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the slot numbering given to the superclass constructor: 0 is the
        // organiser child and 1 the header child. A true return asks for a rebind.
        switch (localFieldId)
        {
            case 0:
                return onChangeEventOrganiser((ItemColleagueBinding) object, fieldId);
            case 1:
                return onChangeEventHeader((EventHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEventOrganiser(ItemColleagueBinding binding, int fieldId)
    {
        // Only field id 0 marks organiser bit 0x1 and returns true; other field ids are ignored.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEventHeader(EventHeaderBinding binding, int fieldId)
    {
        // Only field id 0 marks header bit 0x2 and returns true; other field ids are ignored.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        // The flags are copied and zeroed inside the lock, so changes arriving during the view
        // updates set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at neutral defaults (0, false, null), so a null event still yields
        // defined view values.
        Event event = this.mEvent;
        int eventAcceptedEmployeesCount = 0;
        java.lang.String eventDescription = null;
        java.lang.String eventLabelParticipantCountAndroidStringEventParticipantsEventAcceptedEmployeesCount = null;
        boolean eventOrganiserNull = false;
        float eventPrice = 0f;
        boolean eventPriceGtZero = false;
        java.lang.String eventLocationName = null;
        Profile eventOrganiser = null;
        java.lang.String eventBodyPriceAndroidStringEventPriceFormatEventPrice = null;

        if ((dirtyFlags & 0x10L) != 0)
        {
            if ((dirtyFlags & 0x10L) != 0)
            {
                dirtyFlags |= 0x80L;
            }
        }

        // 0x14: the event changed or everything was invalidated
        if ((dirtyFlags & 0x14L) != 0)
        {

            // With a null event every field keeps its default: no description, no location, no
            // organiser, a count of 0 and a price of 0f.
            if (event != null)
            {
                eventDescription = event.getDescription();
                eventLocationName = event.getLocation();
                eventOrganiser = event.getOrganiser();
                eventAcceptedEmployeesCount = event.getAcceptedEmployeesCount();
                eventPrice = event.getPrice();
            }

            // True when the event has an organiser; with a null event it is false.
            eventOrganiserNull = eventOrganiser != null;
            // getString formats the resource with the count as its only argument, so a null event
            // produces the text for 0.
            eventLabelParticipantCountAndroidStringEventParticipantsEventAcceptedEmployeesCount =
                this.eventLabelParticipantCount.getResources().getString
                    ( R.string.event_participants
                        , eventAcceptedEmployeesCount);
            // Only a strictly positive price shows the price views. A price of 0f or below hides
            // them, and NaN also compares false.
            eventPriceGtZero = eventPrice > 0.0f;
            // The price is formatted even when it will be hidden, so the text is always set
            // alongside the visibility.
            eventBodyPriceAndroidStringEventPriceFormatEventPrice =
                this.eventBodyPrice.getResources().getString
                    ( R.string.event_price_format
                        , eventPrice);

            if ((dirtyFlags & 0x14L) != 0)
            {
                if (eventOrganiserNull)
                { dirtyFlags |= 0x40L; }
                else
                { dirtyFlags |= 0x20L; }
            }
            if ((dirtyFlags & 0x14L) != 0)
            {
                if (eventPriceGtZero)
                { dirtyFlags |= 0x400L; }
                else
                { dirtyFlags |= 0x200L; }
            }
        }

        // Both visibility locals default to 0, the value of View.VISIBLE, but they are applied
        // only under the same 0x14 guard that computes them.
        int eventOrganiserNullViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x14L) != 0)
        { eventOrganiserNullViewGONEViewVISIBLE = eventOrganiserNull ? View.VISIBLE : View.GONE; }

        int eventPriceGtZeroViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x14L) != 0)
        { eventPriceGtZeroViewGONEViewVISIBLE = eventPriceGtZero ? View.VISIBLE : View.GONE; }

        // All event-driven views update together whenever bit 0x4 or 0x10 is set. For example,
        // dirtyFlags 0x1 (organiser child changed) gives 0x1 & 0x14 = 0, so this block is skipped
        // and only the child bindings below run.
        if ((dirtyFlags & 0x14L) != 0)
        {

            this.eventBodyPrice.setVisibility(eventPriceGtZeroViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText
                ( this.eventBodyPrice, eventBodyPriceAndroidStringEventPriceFormatEventPrice);
            // The description goes through BindingAdapters.setHtml rather than
            // TextViewBindingAdapter.setText, unlike the other text views.
            BindingAdapters.setHtml(this.eventDescription, eventDescription);
            // The child bindings receive the event and organiser here and are executed at the end
            // of this method.
            this.eventHeader.setEvent(event);
            this.eventLabelOrganiser.setVisibility(eventOrganiserNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText
                ( this.eventLabelParticipantCount
                    , eventLabelParticipantCountAndroidStringEventParticipantsEventAcceptedEmployeesCount);
            TextViewBindingAdapter.setText(this.eventLocationName, eventLocationName);
            this.eventOrganiser.setItem(eventOrganiser);
            // mboundView4 and mboundView5 share the price visibility, and mboundView8 and
            // mboundView9 share the organiser visibility, so they appear and disappear with the
            // price text and the organiser label.
            this.mboundView4.setVisibility(eventPriceGtZeroViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(eventPriceGtZeroViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(eventOrganiserNullViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(eventOrganiserNullViewGONEViewVISIBLE);
        }

        // mboundView2 is hidden only on a full invalidation; no variable drives it, so later event
        // changes leave it alone.
        if ((dirtyFlags & 0x10L) != 0)
        {
            this.mboundView2.setVisibility(View.GONE);
        }
        // The children run last, so the values just handed to them are applied in the same pass.
        executeBindingsOn(eventHeader);
        executeBindingsOn(this.eventOrganiser);
    }
}
