/*
 * Gives typed access to the empty_news layout's progress bar, plus static factories to inflate
 * that layout or bind a view already inflated from it. No variable exists, so after inflating,
 * callers work only with progressBar, which the concrete binding fills from its view slot 1.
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
 * Typed view references for the empty_news layout, shown when there is no news; the progress bar shows
 * while news loads.
 */
public abstract class EmptyNewsBinding extends ViewDataBinding {
    /**
     * Final and set only by the constructor, so it always refers to the bar mapped when the
     * binding was built.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;

    protected EmptyNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    @NonNull
    public static EmptyNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.empty_news and lets the library create the binding for its root.
        return ViewDataBinding.<EmptyNewsBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.empty_news, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller adds the root view where it
        // belongs.
        return ViewDataBinding.<EmptyNewsBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.empty_news, null, false, component);
    }

    /**
     * The view must be the root of a empty_news layout.
     */
    @NonNull
    public static EmptyNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the library finds or builds for that view and layout id.
        return (EmptyNewsBinding)bind(component, view, nl.elmeno.thales.R.layout.empty_news);
    }
}
