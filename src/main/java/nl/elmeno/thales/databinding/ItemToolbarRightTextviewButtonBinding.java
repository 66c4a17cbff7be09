/*
 * Entry points that create or attach the binding for the toolbar text button layout. Each inflate
 * and bind overload without a component argument fills in DataBindingUtil's default component and
 * forwards to its deprecated twin. That twin hands the layout resource ID to ViewDataBinding and
 * casts the object it returns to this type. The class declares no views and no variables, so
 * callers get only the root view and the ViewDataBinding rebind cycle.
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
 * Binding for the item_toolbar_right_textview_button layout, a text button for the right side of a
 * toolbar.
 */
public abstract class ItemToolbarRightTextviewButtonBinding extends ViewDataBinding {
    /**
     * Only subclasses can call this; _localFieldCount is the number of observable fields the
     * subclass tracks, and it is passed straight to ViewDataBinding.
     */
    protected ItemToolbarRightTextviewButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemToolbarRightTextviewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemToolbarRightTextviewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, or none when it is null.
        return ViewDataBinding.<ItemToolbarRightTextviewButtonBinding>inflateInternal(inflater, R.layout.item_toolbar_right_textview_button, root, attachToRoot, component);
    }

    @NonNull
    public static ItemToolbarRightTextviewButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemToolbarRightTextviewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout_ attributes on the layout's root are not turned into
        // layout parameters until the caller adds the view to a container.
        return ViewDataBinding.<ItemToolbarRightTextviewButtonBinding>inflateInternal(inflater, R.layout.item_toolbar_right_textview_button, null, false, component);
    }

    @NonNull
    public static ItemToolbarRightTextviewButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemToolbarRightTextviewButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_toolbar_right_textview_button layout for this cast to succeed.
        return (ItemToolbarRightTextviewButtonBinding)bind(component, view, R.layout.item_toolbar_right_textview_button);
    }
}
