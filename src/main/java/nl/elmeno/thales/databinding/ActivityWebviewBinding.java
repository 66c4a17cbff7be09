/*
 * Gives typed access to the WebView in the activity_webview layout. It declares no variables, so
 * callers use the binding only to reach that view. The static inflate and bind methods pass this
 * layout's resource id to ViewDataBinding, with DataBindingUtil's default component when none is
 * given.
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
 * Typed view references for the activity_webview layout: one full-screen web view.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webview;

    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed to inflateInternal as given, together with this
        // layout's resource id.
        return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_webview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container's layout parameters are applied and the
        // caller must attach the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_webview, null, false, component);
    }

    /**
     * The view must be the root of a activity_webview layout.
     */
    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view must carry a binding of this type.
        return (ActivityWebviewBinding)bind(component, view, nl.elmeno.thales.R.layout.activity_webview);
    }
}
