/*
 * Declares a binding for the item_header_tab layout that holds no variables and exposes no views.
 * It exists only to inflate or attach that layout, using the default binding component unless one
 * is given.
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
 * There are no bindable fields or view fields, so callers reach the layout only through getRoot.
 */
public abstract class ItemHeaderTabBinding extends ViewDataBinding {

    /**
     * The local field count tells the base class how many observable fields to track.
     */
    protected ItemHeaderTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. Every overload ends in
     * inflateInternal with item_header_tab.
     */
    @NonNull
    public static ItemHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHeaderTabBinding>inflateInternal(inflater, R.layout.item_header_tab, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHeaderTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHeaderTabBinding>inflateInternal(inflater, R.layout.item_header_tab, null, false, component);
    }
    /**
     * Wraps an existing item_header_tab view. The cast in the overload below assumes it came from
     * that layout.
     */
    @NonNull
    public static ItemHeaderTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHeaderTabBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemHeaderTabBinding)bind(component, view, R.layout.item_header_tab);
    }
}
