/*
 * Gives typed access to the survey_anonymous layout through its one public view, the switch, and
 * binds no variables. The inflate overloads build a new view tree through inflateInternal, falling
 * back to DataBindingUtil's default component. The bind overloads wrap a tree already inflated
 * from the same layout. Reading or changing the switch state is left to the caller.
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
 * Binding for the survey_anonymous layout, the switch that sends a survey anonymously.
 */
public abstract class SurveyAnonymousBinding extends ViewDataBinding {
    /**
     * Set once by the subclass from the view found by its id.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat anonymousSwitch;

    protected SurveyAnonymousBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.SwitchCompat anonymousSwitch
            ) {
        // The implementing class passes 0, so no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.anonymousSwitch = anonymousSwitch;
    }

    @NonNull
    public static SurveyAnonymousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveyAnonymousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; otherwise root only lends layout
        // parameters.
        return ViewDataBinding.<SurveyAnonymousBinding>inflateInternal(inflater, R.layout.survey_anonymous, root, attachToRoot, component);
    }

    @NonNull
    public static SurveyAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveyAnonymousBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root view gets no layout parameters from a container.
        return ViewDataBinding.<SurveyAnonymousBinding>inflateInternal(inflater, R.layout.survey_anonymous, null, false, component);
    }

    @NonNull
    public static SurveyAnonymousBinding bind(@NonNull View view) {
        // Uses the default component, as do the other overloads without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SurveyAnonymousBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a survey_anonymous layout for this cast to succeed.
        return (SurveyAnonymousBinding)bind(component, view, R.layout.survey_anonymous);
    }
}
