/*
 * Abstract binding for the item_space layout with no views or variables of its own, only the
 * static factories. Each inflate and bind overload reaches ViewDataBinding with
 * R.layout.item_space, and those without a component pass DataBindingUtil's default one. The
 * concrete subclass is returned typed as this class.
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
 * Binding for the item_space layout, a blank row that pads a list.
 */
public abstract class ItemSpaceBinding extends ViewDataBinding {
    /**
     * Takes no views, so a subclass passes only the component, root and field count.
     */
    protected ItemSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the row is added to root. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ItemSpaceBinding>inflateInternal(inflater, R.layout.item_space, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the caller must add the returned view.
        return ViewDataBinding.<ItemSpaceBinding>inflateInternal(inflater, R.layout.item_space, null, false, component);
    }

    @NonNull
    public static ItemSpaceBinding bind(@NonNull View view) {
        // For a view already inflated from item_space; the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSpaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_space layout for this cast to succeed.
        return (ItemSpaceBinding)bind(component, view, R.layout.item_space);
    }
}
