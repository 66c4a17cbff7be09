/*
 * Gives typed access to the event_header layout: four view fields and one Event variable. The
 * constructor takes the four views already found in the layout and keeps them in final fields.
 * setEvent is abstract, so storing the event and redrawing the views is left to the concrete
 * binding. The static inflate and bind methods create or attach the binding by
 * R.layout.event_header.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

/**
 * Binding for the event_header layout: the event image with its title and date, bound to event.
 */
public abstract class EventHeaderBinding extends ViewDataBinding {
    /**
     * Public and final: callers may change these views directly, but the fields never point
     * anywhere else after construction.
     */
    @NonNull
    public final android.widget.FrameLayout eventHeader;

    @NonNull
    public final android.widget.TextView eventHeaderDate;

    @NonNull
    public final android.widget.ImageView eventImage;

    @NonNull
    public final android.widget.TextView eventTitle;

    /**
     * Value from the last setEvent, read by getEvent; may be null.
     */
    @Bindable
    protected nl.elmeno.thales.common.model.Event mEvent;

    /**
     * The four views are passed in ready-made; this constructor only stores them.
     */
    protected EventHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout eventHeader
            , android.widget.TextView eventHeaderDate
            , android.widget.ImageView eventImage
            , android.widget.TextView eventTitle
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventHeader = eventHeader;
        this.eventHeaderDate = eventHeaderDate;
        this.eventImage = eventImage;
        this.eventTitle = eventTitle;
    }

    /**
     * Implementations must store the event and request a rebind; null is accepted.
     */
    public abstract void setEvent(@Nullable nl.elmeno.thales.common.model.Event Event);

    @Nullable
    public nl.elmeno.thales.common.model.Event getEvent() {
        return mEvent;
    }

    @NonNull
    public static EventHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters.
        return ViewDataBinding.<EventHeaderBinding>inflateInternal(inflater, R.layout.event_header, root, attachToRoot, component);
    }

    @NonNull
    public static EventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached; the caller adds the root view.
        return ViewDataBinding.<EventHeaderBinding>inflateInternal(inflater, R.layout.event_header, null, false, component);
    }

    @NonNull
    public static EventHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a event_header layout for this cast to succeed.
        return (EventHeaderBinding)bind(component, view, R.layout.event_header);
    }
}
