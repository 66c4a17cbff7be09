/*
 * Provides the static factories for the empty_surveys layout, which has no variables and no public
 * view fields. Callers only inflate it or bind an existing view, and each path ends in the
 * library's inflateInternal or bind for R.layout.empty_surveys.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

/**
 * Binding for the empty_surveys layout, a fixed notice that there are no surveys.
 */
public abstract class EmptySurveysBinding extends ViewDataBinding {
    /**
     * _localFieldCount counts watched observable fields; the concrete binding passes 0.
     */
    protected EmptySurveysBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EmptySurveysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptySurveysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters.
        return ViewDataBinding.<EmptySurveysBinding>inflateInternal(inflater, R.layout.empty_surveys, root, attachToRoot, component);
    }

    @NonNull
    public static EmptySurveysBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptySurveysBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach; the caller adds the root view.
        return ViewDataBinding.<EmptySurveysBinding>inflateInternal(inflater, R.layout.empty_surveys, null, false, component);
    }

    @NonNull
    public static EmptySurveysBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptySurveysBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a empty_surveys layout for this cast to succeed.
        return (EmptySurveysBinding)bind(component, view, R.layout.empty_surveys);
    }
}
