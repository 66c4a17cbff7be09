/*
 * Gives typed access to the survey_detail_expanded_header layout, with no public views and no
 * variables. The inflate overloads create the tree through inflateInternal, passing
 * DataBindingUtil's default component when none is given. The bind overloads wrap a tree already
 * inflated from the same layout. What a caller gets from it is mainly the root view.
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
 * Binding for the survey_detail_expanded_header layout, the survey title over the header image.
 */
public abstract class SurveyDetailExpandedHeaderBinding extends ViewDataBinding {
    /**
     * The implementing class passes 0, so no fields are observed.
     */
    protected SurveyDetailExpandedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SurveyDetailExpandedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveyDetailExpandedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only to derive layout parameters.
        return ViewDataBinding.<SurveyDetailExpandedHeaderBinding>inflateInternal(inflater, R.layout.survey_detail_expanded_header, root, attachToRoot, component);
    }

    @NonNull
    public static SurveyDetailExpandedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveyDetailExpandedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root view receives no layout parameters from a container.
        return ViewDataBinding.<SurveyDetailExpandedHeaderBinding>inflateInternal(inflater, R.layout.survey_detail_expanded_header, null, false, component);
    }

    @NonNull
    public static SurveyDetailExpandedHeaderBinding bind(@NonNull View view) {
        // Uses the default component, as do the other overloads without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveyDetailExpandedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a survey_detail_expanded_header layout for this cast to succeed.
        return (SurveyDetailExpandedHeaderBinding)bind(component, view, R.layout.survey_detail_expanded_header);
    }
}
