/*
 * Exposes the toolbar of the fragment toolbar layout, its title text view and the right button
 * container, and holds a bindable stub string. The concrete binding implements setStub. getStub
 * returns the last value set, or null before any call. The static inflate and bind methods create
 * or attach a binding through the data binding library, with the no-component overloads forwarding
 * the default component.
 */
package ma.lib.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ma.lib.androidcomponents.R;

/**
 * Binding for R.layout.fragment_toolbar: the toolbar with its title and right button container
 * above the content fragment.
 */
public abstract class FragmentToolbarBinding extends ViewDataBinding {

    /**
     * The three view fields are final and set only in the constructor, so a binding keeps the same
     * views for its whole life.
     */
    @NonNull
    public final FrameLayout rightButtonContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Written by the subclass's setStub; its variable id in the mappers' tables is 25.
     */
    @Bindable
    protected String mStub;

    protected FragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rightButtonContainer, TextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rightButtonContainer = rightButtonContainer;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Abstract because only the layout's own binding knows what a change of stub must refresh.
     */
    public abstract void setStub(@Nullable String stub);

    @Nullable
    public String getStub() {
        return mStub;
    }

    @NonNull
    public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root lends layout parameters only; with true the view is added
        // to root.
        return ViewDataBinding.<FragmentToolbarBinding>inflateInternal(inflater, R.layout.fragment_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view gets no container layout parameters until the caller adds it.
        return ViewDataBinding.<FragmentToolbarBinding>inflateInternal(inflater, R.layout.fragment_toolbar, null, false, component);
    }

    public static FragmentToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library building the subclass registered for
        // R.layout.fragment_toolbar.
        return (FragmentToolbarBinding) bind(component, view, R.layout.fragment_toolbar);
    }
}
