/*
 * Exposes the vacancy filter layout's close text, recycler, search filter and toolbar as final
 * fields, and holds the bindable title string. The static inflate and bind methods either load
 * activity_vacancy_filter or attach to an existing tree of it, and return the concrete binding.
 * The overloads lacking a binding component pass the default one on to the deprecated forms.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.elmeno.thales.common.view.SearchFilter;

public abstract class ActivityVacancyFilterBinding extends ViewDataBinding {

    @NonNull
    public final TextView close;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchFilter searchFilter;
    @NonNull
    public final Toolbar toolbar;

    /**
     * getTitle returns this as stored, null included; subclasses write it in their setTitle.
     */
    @Bindable
    protected String mTitle;

    /**
     * Views are passed in the order the fields are declared, and each is stored in its matching
     * field.
     */
    protected ActivityVacancyFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView close
        , RecyclerView recyclerView
        , SearchFilter searchFilter
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.recyclerView = recyclerView;
        this.searchFilter = searchFilter;
        this.toolbar = toolbar;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ActivityVacancyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVacancyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root. When it is false, a non-null root is
        // used only for layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityVacancyFilterBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_vacancy_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVacancyFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVacancyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return androidx.databinding.ViewDataBinding.<ActivityVacancyFilterBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_vacancy_filter, null, false, bindingComponent);
    }
    public static ActivityVacancyFilterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVacancyFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to an existing view tree instead of inflating; view must be the root of an
        // activity_vacancy_filter layout.
        return (ActivityVacancyFilterBinding)bind(bindingComponent, view, nl.elmeno.thales.R.layout.activity_vacancy_filter);
    }
}
