/*
 * Gives typed access to the news_content_quote layout: the quote text view as a public field and
 * the content as its variable. Every inflate overload ends in inflateInternal with this layout,
 * and those given no component use DataBindingUtil's default one. The bind overloads wrap a view
 * tree already inflated from the layout. The setter is left to the implementing class, which binds
 * part of the content into the layout.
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
 * Typed view references and the content for the news_content_quote layout; ViewUtil sets the quote
 * text with its coloured quotation marks.
 */
public abstract class NewsContentQuoteBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor; no binding pass of the implementing class writes to
     * it, so its text comes from the caller.
     */
    @NonNull
    public final android.widget.TextView quote;
    /**
     * Read back through getContent and by the rebind pass; may be null.
     */
    @Bindable
    protected nl.elmeno.thales.common.model.Content mContent;

    /**
     * The subclass passes the quote view from its array of found views.
     */
    protected NewsContentQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView quote
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quote = quote;
    }

    /**
     * Implementations store the content, mark it dirty and request a rebind.
     */
    public abstract void setContent(@Nullable nl.elmeno.thales.common.model.Content content);

    @Nullable
    public nl.elmeno.thales.common.model.Content getContent() {
        return mContent;
    }

    @NonNull
    public static NewsContentQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only lends layout parameters.
        return ViewDataBinding.<NewsContentQuoteBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_quote, root, attachToRoot, component);
    }

    @NonNull
    public static NewsContentQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewsContentQuoteBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_quote, null, false, component);
    }

    /**
     * The view must be the root of a news_content_quote layout.
     */
    @NonNull
    public static NewsContentQuoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsContentQuoteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from news_content_quote.
        return (NewsContentQuoteBinding)bind(component, view, nl.elmeno.thales.R.layout.news_content_quote);
    }
}
