/*
 * Exposes the empty_my_news layout's progress bar as a typed field and offers static factories
 * that inflate the layout or attach to an existing one. There are no variables, so callers inflate
 * or bind and then use progressBar directly; the concrete binding hands in the bar from its view
 * slot 1.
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
 * Typed view references for the empty_my_news layout, shown when there is no news for the followed tags; the progress bar shows
 * while news loads.
 */
public abstract class EmptyMyNewsBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never changed, so it stays the view found when the
     * binding was made.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;

    protected EmptyMyNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    @NonNull
    public static EmptyMyNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyMyNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id through the library, which builds the matching binding for the new
        // root.
        return ViewDataBinding.<EmptyMyNewsBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.empty_my_news, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyMyNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyMyNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller must add the returned root view itself.
        return ViewDataBinding.<EmptyMyNewsBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.empty_my_news, null, false, component);
    }

    /**
     * The view must be the root of a empty_my_news layout.
     */
    @NonNull
    public static EmptyMyNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyMyNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding the library finds or builds for that layout id, cast to this type.
        return (EmptyMyNewsBinding)bind(component, view, nl.elmeno.thales.R.layout.empty_my_news);
    }
}
