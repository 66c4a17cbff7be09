/*
 * Provides the binding type for view_news_list_footer and its static factories. Each inflate or
 * bind overload without a component fills in DataBindingUtil's default component and calls the
 * overload that takes one. That overload passes the fully qualified layout id to ViewDataBinding
 * to build the binding. inflate creates a new view tree; bind wraps one that was inflated
 * elsewhere.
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
 * The view_news_list_footer layout: the logo under a news list. It has no views to bind.
 */
public abstract class ViewNewsListFooterBinding extends ViewDataBinding {

    /**
     * The field count is forwarded unchanged; the implementation here passes 0.
     */
    protected ViewNewsListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewNewsListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the footer becomes a child of root; when false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNewsListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewNewsListFooterBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_news_list_footer, root, attachToRoot, component);
    }

    @NonNull
    public static ViewNewsListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNewsListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment the footer is returned detached, for the caller to
        // add itself.
        return ViewDataBinding.<ViewNewsListFooterBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_news_list_footer, null, false, component);
    }

    /**
     * The view must be the root of a view_news_list_footer layout.
     */
    @NonNull
    public static ViewNewsListFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNewsListFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewNewsListFooterBinding)bind(component, view, nl.elmeno.thales.R.layout.view_news_list_footer);
    }
}
