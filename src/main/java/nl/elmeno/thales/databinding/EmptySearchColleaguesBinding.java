/*
 * Gives typed access to the empty_search_colleagues layout through one message variable of type
 * EmptyContent. setMessage is abstract; the concrete binding stores the value in mMessage and
 * rebinds the icon, title and text from it. The static factories inflate the layout or attach to
 * one already inflated, each ending in the library's inflateInternal or bind for
 * R.layout.empty_search_colleagues.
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
 * Binding for the empty_search_colleagues layout, shown when a colleague search finds nobody;
 * message gives its icon, title and text.
 */
public abstract class EmptySearchColleaguesBinding extends ViewDataBinding {
    /**
     * Last value from setMessage; the icon and texts reflect it only after the next rebind.
     */
    @Bindable
    protected ma.lib.androidcomponents.view.EmptyContent mMessage;

    /**
     * _localFieldCount counts watched observable fields; the concrete binding passes 0.
     */
    protected EmptySearchColleaguesBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value and request a rebind; in the concrete binding a null value
     * clears the icon and both texts.
     */
    public abstract void setMessage(@Nullable ma.lib.androidcomponents.view.EmptyContent Message);

    @Nullable
    public ma.lib.androidcomponents.view.EmptyContent getMessage() {
        return mMessage;
    }

    @NonNull
    public static EmptySearchColleaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptySearchColleaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the view is not added to
        // it.
        return ViewDataBinding.<EmptySearchColleaguesBinding>inflateInternal(inflater, R.layout.empty_search_colleagues, root, attachToRoot, component);
    }

    @NonNull
    public static EmptySearchColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptySearchColleaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the caller adds the returned root itself.
        return ViewDataBinding.<EmptySearchColleaguesBinding>inflateInternal(inflater, R.layout.empty_search_colleagues, null, false, component);
    }

    @NonNull
    public static EmptySearchColleaguesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptySearchColleaguesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a empty_search_colleagues layout for this cast to succeed.
        return (EmptySearchColleaguesBinding)bind(component, view, R.layout.empty_search_colleagues);
    }
}
