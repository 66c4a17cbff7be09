/*
 * Gives typed access to the collapsing toolbar and its toolbar in the collapsing_toolbar_with_news
 * layout, with no bindable variables. The static inflate methods pass this layout's resource id to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component, and
 * the one-argument form inflates with no parent. bind wraps a view that already holds this layout.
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
 * Typed view references for the collapsing_toolbar_with_news layout: an app bar whose toolbar
 * collapses over the news header.
 */
public abstract class CollapsingToolbarWithNewsBinding extends ViewDataBinding {
    /**
     * Both fields are filled from the slots the concrete subclass maps by id.
     */
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected CollapsingToolbarWithNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CollapsingToolbarWithNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; otherwise root can only supply
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CollapsingToolbarWithNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CollapsingToolbarWithNewsBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.collapsing_toolbar_with_news, root, attachToRoot, component);
    }

    @NonNull
    public static CollapsingToolbarWithNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CollapsingToolbarWithNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the returned root must be added to a container by the caller.
        return ViewDataBinding.<CollapsingToolbarWithNewsBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.collapsing_toolbar_with_news, null, false, component);
    }

    /**
     * The view must be the root of a collapsing_toolbar_with_news layout.
     */
    @NonNull
    public static CollapsingToolbarWithNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CollapsingToolbarWithNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding returns for the view, so the view must have been bound
        // with this layout.
        return (CollapsingToolbarWithNewsBinding)bind(component, view, nl.elmeno.thales.R.layout.collapsing_toolbar_with_news);
    }
}
