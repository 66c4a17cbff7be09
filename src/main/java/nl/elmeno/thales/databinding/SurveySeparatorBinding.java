/*
 * Declares the binding type for the survey_separator layout together with its inflate and bind
 * factories. The short overloads supply DataBindingUtil's default component and forward to the
 * component-taking ones, which name R.layout.survey_separator and let ViewDataBinding build the
 * matching binding. bind wraps a view tree that already exists instead of inflating one. The type
 * adds no variables or fields to ViewDataBinding.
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
 * Binding for the survey_separator layout, a line between survey sections.
 */
public abstract class SurveySeparatorBinding extends ViewDataBinding {
    protected SurveySeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        // The count is the number of observable fields the base class tracks; the separator's
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SurveySeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveySeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SurveySeparatorBinding>inflateInternal(inflater, R.layout.survey_separator, root, attachToRoot, component);
    }

    @NonNull
    public static SurveySeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveySeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is detached and gets no layout parameters from
        // a container.
        return ViewDataBinding.<SurveySeparatorBinding>inflateInternal(inflater, R.layout.survey_separator, null, false, component);
    }

    @NonNull
    public static SurveySeparatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveySeparatorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a survey_separator layout for this cast to succeed.
        return (SurveySeparatorBinding)bind(component, view, R.layout.survey_separator);
    }
}
