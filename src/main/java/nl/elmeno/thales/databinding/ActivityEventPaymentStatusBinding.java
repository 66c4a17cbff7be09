/*
 * Gives typed access to the activity_event_payment_status layout: the call-to-action button and
 * the binding of its included empty-content layout. The factory overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind by this
 * layout's id.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

/**
 * Binding for the activity_event_payment_status layout: the payment state as empty content and a
 * button that closes the screen.
 */
public abstract class ActivityEventPaymentStatusBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button callToActionButton;

    /**
     * A binding of the included layout rather than a view; that layout's own views are reached
     * through it.
     */
    @NonNull
    public final ma.lib.androidcomponents.databinding.EmptyContentBinding emptyContent;

    /**
     * Called by a subclass with the view and the included binding it found; both fields are final
     * and set only here.
     */
    protected ActivityEventPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button callToActionButton
            , ma.lib.androidcomponents.databinding.EmptyContentBinding emptyContent
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callToActionButton = callToActionButton;
        this.emptyContent = emptyContent;
    }

    @NonNull
    public static ActivityEventPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEventPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEventPaymentStatusBinding>inflateInternal(inflater, R.layout.activity_event_payment_status, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEventPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEventPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the result has no parent layout parameters.
        return ViewDataBinding.<ActivityEventPaymentStatusBinding>inflateInternal(inflater, R.layout.activity_event_payment_status, null, false, component);
    }

    @NonNull
    public static ActivityEventPaymentStatusBinding bind(@NonNull View view) {
        // Gets the binding of an already inflated view through the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEventPaymentStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_event_payment_status layout for this cast to succeed.
        return (ActivityEventPaymentStatusBinding)bind(component, view, R.layout.activity_event_payment_status);
    }
}
