/*
 * Holds typed references to the views of the fragment_event_info layout, plus the bindable Event
 * and canAccept values. Two of those references are included bindings, one for the header and one
 * for the organiser. The static inflate methods inflate that layout and return its binding, and
 * bind attaches to a view already inflated from it. The setters are abstract, so a concrete
 * subclass controls how values are stored and when views refresh. The getters return the stored
 * fields as they are.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ma.lib.androidcomponents.view.CustomButton;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Event;

public abstract class FragmentEventInfoBinding extends ViewDataBinding {
  /**
   * Event last passed to setEvent, or null before any has been set.
   */
  @Bindable
  protected Event mEvent;

  /**
   * canAccept flag as stored by the subclass; it stays false until set.
   */
  @Bindable
  protected boolean mCanAccept;

  public final ScrollView eventBody;

  public final TextView eventBodyPrice;

  public final TextView eventDescription;

  /**
   * Included header binding; the header's own views are reached through this object, not as fields
   * of this class.
   */
  public final EventHeaderBinding eventHeader;

  public final TextView eventLabelOrganiser;

  public final TextView eventLabelParticipantCount;

  public final TextView eventLocationName;

  public final ItemColleagueBinding eventOrganiser;

  public final RecyclerView eventParticipantRecycler;

  /**
   * Both action buttons use the app's CustomButton view type rather than a platform button.
   */
  public final CustomButton primaryButton;

  public final CustomButton secondaryButton;

  public final TextView titleView;

  public final Toolbar toolbar;

  /**
   * Only stores the references that the subclass resolves from the layout; the local field count
   * is passed through unchanged.
   */
  protected FragmentEventInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView eventBody, TextView eventBodyPrice, TextView eventDescription,
      EventHeaderBinding eventHeader, TextView eventLabelOrganiser,
      TextView eventLabelParticipantCount, TextView eventLocationName,
      ItemColleagueBinding eventOrganiser, RecyclerView eventParticipantRecycler,
      CustomButton primaryButton, CustomButton secondaryButton, TextView titleView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventBody = eventBody;
    this.eventBodyPrice = eventBodyPrice;
    this.eventDescription = eventDescription;
    this.eventHeader = eventHeader;
    this.eventLabelOrganiser = eventLabelOrganiser;
    this.eventLabelParticipantCount = eventLabelParticipantCount;
    this.eventLocationName = eventLocationName;
    this.eventOrganiser = eventOrganiser;
    this.eventParticipantRecycler = eventParticipantRecycler;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  public abstract void setCanAccept(boolean canAccept);

  public boolean getCanAccept() {
    return mCanAccept;
  }

  @NonNull
  public static FragmentEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; the root is attached to the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads taking a component are marked deprecated; the overloads without one supply the
    // default component.
    return ViewDataBinding.<FragmentEventInfoBinding>inflateInternal(inflater, R.layout.fragment_event_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentEventInfoBinding>inflateInternal(inflater, R.layout.fragment_event_info, null, false, component);
  }

  public static FragmentEventInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the looked-up binding of an existing fragment_event_info view to this type.
    return (FragmentEventInfoBinding)bind(component, view, R.layout.fragment_event_info);
  }
}
