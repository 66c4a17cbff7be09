/*
 * Gives typed access to the fragment_vacancy_list layout. It exposes the empty-state
 * ViewStubCompat, a focus decoy ImageView, the RecyclerView, the remove button and the search
 * EditText as final fields, and holds one bindable stub string. The fields are assigned once in
 * the constructor from views the subclass has already resolved, and the subclass supplies setStub.
 * Each static inflate overload calls ViewDataBinding.inflateInternal with this layout id, and the
 * bind overloads call ViewDataBinding's bind with it; the shorter forms pass DataBindingUtil's
 * default component.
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

public abstract class FragmentVacancyListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.ViewStubCompat emptyActivitiesStub;
    @NonNull
    public final android.widget.ImageView focusDecoy;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView removeButton;
    @NonNull
    public final android.widget.EditText searchBar;
    /**
     * Written only through the subclass's setStub; getStub returns it as is, and it is null until
     * set.
     */
    @Bindable
    protected String mStub;
    /**
     * _localFieldCount is the number of observable fields the base class tracks for this binding;
     * the views arrive already cast.
     */
    protected FragmentVacancyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.ViewStubCompat emptyActivitiesStub, android.widget.ImageView focusDecoy,
        androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView removeButton,
        android.widget.EditText searchBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyActivitiesStub = emptyActivitiesStub;
        this.focusDecoy = focusDecoy;
        this.recyclerView = recyclerView;
        this.removeButton = removeButton;
        this.searchBar = searchBar;
    }
    public abstract void setStub(@Nullable String stub);
    @Nullable
    public String getStub() {
        return mStub;
    }
    @NonNull
    public static FragmentVacancyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVacancyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVacancyListBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_vacancy_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVacancyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVacancyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller must add the binding's root view to a hierarchy
        // itself.
        return ViewDataBinding.<FragmentVacancyListBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_vacancy_list, null, false, component);
    }
    public static FragmentVacancyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVacancyListBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from fragment_vacancy_list.
        return (FragmentVacancyListBinding)bind(component, view, nl.elmeno.thales.R.layout.fragment_vacancy_list);
    }
}
