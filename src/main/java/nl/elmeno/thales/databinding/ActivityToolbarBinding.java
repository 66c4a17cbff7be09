/*
 * Binds the toolbar layout, which exposes no view fields and holds only the bindable stub string.
 * The static inflate and bind methods either load activity_toolbar or attach to an existing tree
 * of it, and return the concrete binding. The overloads without a binding component pass the
 * default one on to the deprecated forms.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityToolbarBinding extends ViewDataBinding {

    /**
     * Written through the subclass's setStub. getStub returns whatever was last stored, null
     * included.
     */
    @Bindable
    protected String mStub;

    /**
     * No views are passed in, so this binding keeps no view references of its own.
     */
    protected ActivityToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setStub(@Nullable String Stub);
    @Nullable
    public String getStub() {
        return mStub;
    }

    @NonNull
    public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_toolbar. When attachToRoot is false, root supplies only layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityToolbarBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller adds the returned view where it is needed.
        return androidx.databinding.ViewDataBinding.<ActivityToolbarBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_toolbar, null, false, bindingComponent);
    }
    public static ActivityToolbarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an activity_toolbar layout.
        return (ActivityToolbarBinding)bind(bindingComponent, view, nl.elmeno.thales.R.layout.activity_toolbar);
    }
}
