/*
 * Declares the view fields and the nullable Event for the event_header_extended_text_over_image
 * layout, plus static factories that inflate that layout or attach to an existing view tree. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * matching deprecated overload. That overload calls ViewDataBinding.inflateInternal or bind with
 * the layout id and casts the result to this type. The subclass supplies setEvent, and getEvent
 * returns the stored field.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.view.ImageHeaderParallaxView;

/**
 * Holds nine view references as final fields assigned once in the constructor. They are marked
 * non-null, so the subclass must pass a view for each.
 */
public abstract class EventHeaderExtendedTextOverImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView eventHeaderPrice;
    @NonNull
    public final Flow eventInfo;
    @NonNull
    public final ImageHeaderParallaxView newsHeaderImage;
    @NonNull
    public final View newsHeaderScrim;
    @NonNull
    public final TextView newsHeaderTitle;
    @NonNull
    public final TextView participantView;
    @NonNull
    public final ConstraintLayout scrollable;
    @NonNull
    public final TextView timeView;

    @Bindable
    protected nl.elmeno.thales.common.model.Event mEvent;

    /**
     * View arguments arrive in field declaration order, not layout order, so the subclass's super
     * call must match each position to its field.
     */
    protected EventHeaderExtendedTextOverImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView dateView, android.widget.TextView eventHeaderPrice, androidx.constraintlayout.helper.widget.Flow eventInfo, nl.elmeno.thales.common.view.ImageHeaderParallaxView newsHeaderImage, android.view.View newsHeaderScrim, android.widget.TextView newsHeaderTitle, android.widget.TextView participantView, androidx.constraintlayout.widget.ConstraintLayout scrollable, android.widget.TextView timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.eventHeaderPrice = eventHeaderPrice;
        this.eventInfo = eventInfo;
        this.newsHeaderImage = newsHeaderImage;
        this.newsHeaderScrim = newsHeaderScrim;
        this.newsHeaderTitle = newsHeaderTitle;
        this.participantView = participantView;
        this.scrollable = scrollable;
        this.timeView = timeView;
    }

    public abstract void setEvent(@Nullable nl.elmeno.thales.common.model.Event Event);

    @Nullable
    public nl.elmeno.thales.common.model.Event getEvent() {
        return mEvent;
    }

    @NonNull
    public static EventHeaderExtendedTextOverImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventHeaderExtendedTextOverImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EventHeaderExtendedTextOverImageBinding>inflateInternal(inflater, R.layout.event_header_extended_text_over_image, root, attachToRoot, component);
    }

    @NonNull
    public static EventHeaderExtendedTextOverImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventHeaderExtendedTextOverImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root to
        // a container itself.
        return ViewDataBinding.<EventHeaderExtendedTextOverImageBinding>inflateInternal(inflater, R.layout.event_header_extended_text_over_image, null, false, component);
    }

    @NonNull
    public static EventHeaderExtendedTextOverImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventHeaderExtendedTextOverImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views already inflated from this layout and casts the library result to this type.
        return (EventHeaderExtendedTextOverImageBinding) bind(component, view, R.layout.event_header_extended_text_over_image);
    }
}
