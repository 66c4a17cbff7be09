/*
 * Declares the binding type for the view_add_to_contacts layout and the static methods that
 * inflate or bind it. Overloads without a component look up DataBindingUtil's default component
 * and call their component-taking counterparts. Those pass R.layout.view_add_to_contacts to
 * ViewDataBinding so the binding for that layout is built. No views or variables are exposed, so
 * callers work with the root returned by getRoot.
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
 * Binding for the view_add_to_contacts layout, the toolbar button that adds a colleague to the
 * contacts.
 */
public abstract class ViewAddToContactsBinding extends ViewDataBinding {
    protected ViewAddToContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewAddToContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated views to root; false keeps them detached while still
        // using root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewAddToContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewAddToContactsBinding>inflateInternal(inflater, R.layout.view_add_to_contacts, root, attachToRoot, component);
    }

    @NonNull
    public static ViewAddToContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewAddToContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated on its own.
        return ViewDataBinding.<ViewAddToContactsBinding>inflateInternal(inflater, R.layout.view_add_to_contacts, null, false, component);
    }

    @NonNull
    public static ViewAddToContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewAddToContactsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_add_to_contacts layout for this cast to succeed.
        return (ViewAddToContactsBinding)bind(component, view, R.layout.view_add_to_contacts);
    }
}
