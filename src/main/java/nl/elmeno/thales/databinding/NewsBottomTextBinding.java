/*
 * Creates or attaches the binding for the news bottom text layout and exposes its one TextView as
 * the public text field, so callers can write into it directly. The inflate and bind overloads
 * that take no component supply DataBindingUtil's default one and defer to the deprecated
 * versions. Those pass the layout resource ID to ViewDataBinding and cast the result. No data
 * variables are declared.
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
 * Typed view references for the news_bottom_text layout: the closing text under a news item.
 */
public abstract class NewsBottomTextBinding extends ViewDataBinding {
    /**
     * Final, and filled by the constructor with the view that the concrete class finds under
     * R.id.text.
     */
    @NonNull
    public final android.widget.TextView text;

    protected NewsBottomTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    @NonNull
    public static NewsBottomTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsBottomTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root, when not
        // null, only lends its layout parameters.
        return ViewDataBinding.<NewsBottomTextBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_bottom_text, root, attachToRoot, component);
    }

    @NonNull
    public static NewsBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsBottomTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the root's layout_ attributes are not turned into layout
        // parameters.
        return ViewDataBinding.<NewsBottomTextBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_bottom_text, null, false, component);
    }

    /**
     * The view must be the root of a news_bottom_text layout.
     */
    @NonNull
    public static NewsBottomTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsBottomTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewsBottomTextBinding)bind(component, view, nl.elmeno.thales.R.layout.news_bottom_text);
    }
}
