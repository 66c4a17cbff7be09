/*
 * Declares the binding type for view_parallax_helper and the static factories that create or
 * attach it. Overloads lacking a component take DataBindingUtil's default component and forward to
 * the overloads that accept one. Those give the layout id to ViewDataBinding, either to inflate a
 * fresh tree or, in bind, to wrap a tree that already exists.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The view_parallax_helper layout: an empty row that lets a single news header scroll. It has no
 * views to bind.
 */
public abstract class ViewParallaxHelperBinding extends ViewDataBinding {

    /**
     * The count passed up is 0 for this layout's implementation, since no field is observed.
     */
    protected ViewParallaxHelperBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewParallaxHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the row is added to root or only given root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewParallaxHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewParallaxHelperBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_parallax_helper, root, attachToRoot, component);
    }

    @NonNull
    public static ViewParallaxHelperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewParallaxHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the row is inflated detached, with no parent layout parameters.
        return ViewDataBinding.<ViewParallaxHelperBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_parallax_helper, null, false, component);
    }

    /**
     * The view must be the root of a view_parallax_helper layout.
     */
    @NonNull
    public static ViewParallaxHelperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewParallaxHelperBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewParallaxHelperBinding)bind(component, view, nl.elmeno.thales.R.layout.view_parallax_helper);
    }
}
