/*
 * Exposes the progress bar of the empty content layout and holds the EmptyContent whose icon,
 * title and message the layout shows. The concrete binding implements setContent to store the
 * value and schedule a rebind. getContent returns what was last set, or null before any call. The
 * static inflate and bind methods create or attach a binding for the layout through the data
 * binding library, and the no-component overloads use the default component.
 */
package ma.lib.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ma.lib.androidcomponents.R;
import ma.lib.androidcomponents.view.EmptyContent;

/**
 * Binding for R.layout.empty_content: icon, title and message of an EmptyContent and a progress
 * bar that callers show while loading.
 */
public abstract class EmptyContentBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    protected EmptyContent mContent;

    protected EmptyContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    /**
     * Abstract so that the layout's binding can both store the value and mark its views for
     * refresh.
     */
    public abstract void setContent(@Nullable EmptyContent content);

    @Nullable
    public EmptyContent getContent() {
        return mContent;
    }

    @NonNull
    public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root lends layout parameters only; with true the inflated view
        // is added to root.
        return ViewDataBinding.<EmptyContentBinding>inflateInternal(inflater, R.layout.empty_content, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EmptyContentBinding>inflateInternal(inflater, R.layout.empty_content, null, false, component);
    }

    public static EmptyContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library building the subclass registered for
        // R.layout.empty_content.
        return (EmptyContentBinding) bind(component, view, R.layout.empty_content);
    }
}
