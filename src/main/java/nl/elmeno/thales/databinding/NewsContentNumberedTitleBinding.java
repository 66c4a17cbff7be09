/*
 * Typed entry point for the numbered title layout, holding one Content variable that the concrete
 * class binds into two text views. Static inflate and bind overloads without a component argument
 * supply DataBindingUtil's default component. They defer to deprecated variants that pass the
 * layout resource ID to ViewDataBinding and cast its result. setContent stays abstract so that the
 * concrete class can mark the binding dirty, while getContent reads the stored field directly.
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

/**
 * The content variable for the news_content_numbered_title layout: a paragraph title with its number.
 */
public abstract class NewsContentNumberedTitleBinding extends ViewDataBinding {
    /**
     * May be null, and then the concrete class binds null text to both views. setContent in the
     * concrete class writes it.
     */
    @Bindable
    protected nl.elmeno.thales.common.model.Content mContent;

    protected NewsContentNumberedTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setContent(@Nullable nl.elmeno.thales.common.model.Content content);

    @Nullable
    public nl.elmeno.thales.common.model.Content getContent() {
        return mContent;
    }

    @NonNull
    public static NewsContentNumberedTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentNumberedTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root, when not
        // null, only supplies its layout parameters.
        return ViewDataBinding.<NewsContentNumberedTitleBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_numbered_title, root, attachToRoot, component);
    }

    @NonNull
    public static NewsContentNumberedTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentNumberedTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout root's layout_ attributes produce no layout parameters
        // until the view is added somewhere.
        return ViewDataBinding.<NewsContentNumberedTitleBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_numbered_title, null, false, component);
    }

    /**
     * The view must be the root of a news_content_numbered_title layout.
     */
    @NonNull
    public static NewsContentNumberedTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentNumberedTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewsContentNumberedTitleBinding)bind(component, view, nl.elmeno.thales.R.layout.news_content_numbered_title);
    }
}
