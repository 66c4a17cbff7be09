/*
 * Declares the seven child-view fields and the nullable Event for the
 * event_item_text_left_of_image layout, plus static factories. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind with the layout id and casts the result to this type.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.view.ResizeTextView;

/**
 * The ConstraintLayout root is kept privately by EventItemTextLeftOfImageBindingImpl, not as a
 * field here.
 */
public abstract class EventItemTextLeftOfImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateView;
    @NonNull
    public final Flow eventInfo;
    @NonNull
    public final TextView eventListItemPrice;
    /**
     * Typed as ResizeTextView, so the title view in the layout must be that class or the
     * subclass's cast fails.
     */
    @NonNull
    public final ResizeTextView eventListItemTitle;
    @NonNull
    public final ImageView imageContainer;
    @NonNull
    public final TextView participantView;
    @NonNull
    public final TextView timeView;

    /**
     * Set by the subclass's setEvent and returned unchanged by getEvent.
     */
    @Bindable
    protected nl.elmeno.thales.common.model.Event mEvent;

    /**
     * Views are passed in field declaration order. Reordering here requires the same change in the
     * subclass's super call.
     */
    protected EventItemTextLeftOfImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView dateView, androidx.constraintlayout.helper.widget.Flow eventInfo, android.widget.TextView eventListItemPrice, nl.elmeno.thales.common.view.ResizeTextView eventListItemTitle, android.widget.ImageView imageContainer, android.widget.TextView participantView, android.widget.TextView timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.eventInfo = eventInfo;
        this.eventListItemPrice = eventListItemPrice;
        this.eventListItemTitle = eventListItemTitle;
        this.imageContainer = imageContainer;
        this.participantView = participantView;
        this.timeView = timeView;
    }

    public abstract void setEvent(@Nullable nl.elmeno.thales.common.model.Event Event);

    @Nullable
    public nl.elmeno.thales.common.model.Event getEvent() {
        return mEvent;
    }

    @NonNull
    public static EventItemTextLeftOfImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventItemTextLeftOfImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EventItemTextLeftOfImageBinding>inflateInternal(inflater, R.layout.event_item_text_left_of_image, root, attachToRoot, component);
    }

    @NonNull
    public static EventItemTextLeftOfImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventItemTextLeftOfImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root view comes back detached.
        return ViewDataBinding.<EventItemTextLeftOfImageBinding>inflateInternal(inflater, R.layout.event_item_text_left_of_image, null, false, component);
    }

    @NonNull
    public static EventItemTextLeftOfImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventItemTextLeftOfImageBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from this layout. The result is cast to this type.
        return (EventItemTextLeftOfImageBinding) bind(component, view, R.layout.event_item_text_left_of_image);
    }
}
