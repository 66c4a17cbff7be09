/*
 * Abstract binding for the item_survey_list layout that carries one bindable ListViewModel and no
 * public view fields. Its inflate and bind overloads reach ViewDataBinding with
 * R.layout.item_survey_list, and those without a component pass DataBindingUtil's default one.
 * setModel is abstract: the concrete subclass stores the model and decides how it reaches the
 * row's views, while getModel returns the stored field.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

/**
 * Binding for the item_survey_list layout, one survey row with its image, title and date, bound to
 * model.
 */
public abstract class ItemSurveyListBinding extends ViewDataBinding {
    /**
     * Null until setModel runs. The subclass reads it during its binding pass.
     */
    @Bindable
    protected nl.elmeno.thales.screen.list.ListViewModel mModel;

    /**
     * No views are passed up, because the subclass keeps the row's views in private fields.
     */
    protected ItemSurveyListBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable nl.elmeno.thales.screen.list.ListViewModel Model);

    @Nullable
    public nl.elmeno.thales.screen.list.ListViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemSurveyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSurveyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a parent, the row takes its layout parameters from root
        // without being added to it.
        return ViewDataBinding.<ItemSurveyListBinding>inflateInternal(inflater, R.layout.item_survey_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSurveyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout parameters of the row's root are not applied until the caller
        // adds it to a container.
        return ViewDataBinding.<ItemSurveyListBinding>inflateInternal(inflater, R.layout.item_survey_list, null, false, component);
    }

    @NonNull
    public static ItemSurveyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSurveyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_survey_list layout for this cast to succeed.
        return (ItemSurveyListBinding)bind(component, view, R.layout.item_survey_list);
    }
}
