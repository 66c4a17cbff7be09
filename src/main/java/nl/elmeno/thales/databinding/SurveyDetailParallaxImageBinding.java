/*
 * Declares the binding type for the survey_detail_parallax_image layout and the static factories
 * that return it. Each overload without a component fetches DataBindingUtil's default component
 * and delegates to the matching overload that takes one. Those overloads pass the layout id to
 * ViewDataBinding.inflateInternal, which inflates the layout and builds the concrete binding. The
 * bind pair does the same for a view tree that is already inflated. No variables or child views
 * are declared here, so a caller reaches the layout only through the ViewDataBinding API, for
 * example getRoot.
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
 * Binding for the survey_detail_parallax_image layout, the survey header image.
 */
public abstract class SurveyDetailParallaxImageBinding extends ViewDataBinding {
    protected SurveyDetailParallaxImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SurveyDetailParallaxImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveyDetailParallaxImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new views are added to root; with false, root only lends
        // layout parameters, and a null root gives none.
        return ViewDataBinding.<SurveyDetailParallaxImageBinding>inflateInternal(inflater, R.layout.survey_detail_parallax_image, root, attachToRoot, component);
    }

    @NonNull
    public static SurveyDetailParallaxImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveyDetailParallaxImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SurveyDetailParallaxImageBinding>inflateInternal(inflater, R.layout.survey_detail_parallax_image, null, false, component);
    }

    @NonNull
    public static SurveyDetailParallaxImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveyDetailParallaxImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a survey_detail_parallax_image layout for this cast to succeed.
        return (SurveyDetailParallaxImageBinding)bind(component, view, R.layout.survey_detail_parallax_image);
    }
}
