/*
 * Typed entry point for the vacancy row layout and holder of its one variable, a Vacancy. The
 * static inflate and bind overloads resolve the layout through ViewDataBinding and return the
 * concrete binding, filling in DataBindingUtil's default component where the caller gives none.
 * setItem is left abstract: the concrete class stores the value in mItem and schedules the row's
 * views to be refreshed. getItem just reads the field back.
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
 * Binding for the item_vacancy_list layout, one vacancy row with its image, title, category and
 * publication date, bound to item.
 */
public abstract class ItemVacancyListBinding extends ViewDataBinding {
    @Bindable
    protected nl.elmeno.thales.common.model.Vacancy mItem;

    protected ItemVacancyListBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable nl.elmeno.thales.common.model.Vacancy Item);

    @Nullable
    public nl.elmeno.thales.common.model.Vacancy getItem() {
        return mItem;
    }

    @NonNull
    public static ItemVacancyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVacancyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root (which may be null) only supplies layout parameters for
        // the inflated row and does not receive it as a child.
        return ViewDataBinding.<ItemVacancyListBinding>inflateInternal(inflater, R.layout.item_vacancy_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVacancyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVacancyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the row root's layout_ attributes are not turned into
        // layout parameters.
        return ViewDataBinding.<ItemVacancyListBinding>inflateInternal(inflater, R.layout.item_vacancy_list, null, false, component);
    }

    @NonNull
    public static ItemVacancyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVacancyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_vacancy_list layout for this cast to succeed.
        return (ItemVacancyListBinding)bind(component, view, R.layout.item_vacancy_list);
    }
}
