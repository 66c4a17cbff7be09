/*
 * Holds typed references to the views of the event_shared_body layout, plus the two bindable
 * values it is bound from: an Event and a canAccept flag. Callers get an instance from the static
 * inflate methods, which inflate the layout and create its binding. They can also use bind, which
 * works on a view already inflated from that layout. The setters are abstract, so a concrete
 * subclass decides how a new value is stored and when the views refresh. The getters only return
 * the stored fields.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Event;

public abstract class EventSharedBodyBinding extends ViewDataBinding {
  /**
   * Last Event passed to setEvent; it is null until one is set, and getEvent returns it as stored.
   */
  @Bindable
  protected Event mEvent;

  /**
   * Flag held for setCanAccept; it defaults to false and getCanAccept reads it back unchanged.
   */
  @Bindable
  protected boolean mCanAccept;

  public final TextView eventBodyDate;

  public final TextView eventButtonAvailability;

  public final TextView eventButtonDecline;

  public final TextView eventButtonLabelSignUp;

  public final LinearLayout eventButtonSignUp;

  public final TextView eventDescription;

  public final TextView eventLabelOrganiser;

  public final TextView eventLabelParticipantCount;

  public final TextView eventLocationName;

  /**
   * Binding of the included colleague layout rather than a plain view, so the organiser's own
   * views and item are reached through this object.
   */
  public final ItemColleagueBinding eventOrganiser;

  public final RecyclerView eventParticipantRecycler;

  public final LinearLayout eventSignupQuestions;

  /**
   * Receives the root, the count of locally observed fields and every view reference resolved by
   * the subclass, and only stores them, so each argument must match the layout or the public
   * fields point at the wrong views.
   */
  protected EventSharedBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eventBodyDate, TextView eventButtonAvailability, TextView eventButtonDecline,
      TextView eventButtonLabelSignUp, LinearLayout eventButtonSignUp, TextView eventDescription,
      TextView eventLabelOrganiser, TextView eventLabelParticipantCount,
      TextView eventLocationName, ItemColleagueBinding eventOrganiser,
      RecyclerView eventParticipantRecycler, LinearLayout eventSignupQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventBodyDate = eventBodyDate;
    this.eventButtonAvailability = eventButtonAvailability;
    this.eventButtonDecline = eventButtonDecline;
    this.eventButtonLabelSignUp = eventButtonLabelSignUp;
    this.eventButtonSignUp = eventButtonSignUp;
    this.eventDescription = eventDescription;
    this.eventLabelOrganiser = eventLabelOrganiser;
    this.eventLabelParticipantCount = eventLabelParticipantCount;
    this.eventLocationName = eventLocationName;
    this.eventOrganiser = eventOrganiser;
    this.eventParticipantRecycler = eventParticipantRecycler;
    this.eventSignupQuestions = eventSignupQuestions;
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
  public static EventSharedBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; the layout is attached
    // to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventSharedBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventSharedBodyBinding>inflateInternal(inflater, R.layout.event_shared_body, root, attachToRoot, component);
  }

  @NonNull
  public static EventSharedBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventSharedBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<EventSharedBodyBinding>inflateInternal(inflater, R.layout.event_shared_body, null, false, component);
  }

  public static EventSharedBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventSharedBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the event_shared_body layout on an existing view and narrows it to
    // this type.
    return (EventSharedBodyBinding)bind(component, view, R.layout.event_shared_body);
  }
}
