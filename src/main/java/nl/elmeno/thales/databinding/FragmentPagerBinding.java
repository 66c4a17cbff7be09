/*
 * Abstract binding for the fragment_pager layout that exposes its views as final typed fields and
 * holds no variables. Every inflate and bind overload routes into ViewDataBinding with the
 * fragment_pager id, which creates the concrete subclass; the overloads without a component pass
 * DataBindingUtil's default one. That subclass resolves the views and passes them to the protected
 * constructor, which stores them once.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the fragment_pager layout: one page of the news pager, with a
 * refreshable list and stubs for the empty layouts.
 */
public abstract class FragmentPagerBinding extends ViewDataBinding {
    /**
     * Both empty layouts stay as ViewStubs until code inflates them. These fields keep the stub
     * objects, not the views the stubs inflate into.
     */
    @NonNull
    public final android.view.ViewStub emptyFavoritesStub;
    @NonNull
    public final android.view.ViewStub emptyNewsStub;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newsRecycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    @NonNull
    public final android.view.View toolbarScrim;

    protected FragmentPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.ViewStub emptyFavoritesStub
        , android.view.ViewStub emptyNewsStub
        , androidx.recyclerview.widget.RecyclerView newsRecycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        , android.view.View toolbarScrim
        ) {
        // _localFieldCount is the number of observed fields, and the subclass passes 0. The views
        // must arrive in the parameter order above.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyFavoritesStub = emptyFavoritesStub;
        this.emptyNewsStub = emptyNewsStub;
        this.newsRecycler = newsRecycler;
        this.refresh = refresh;
        this.toolbarScrim = toolbarScrim;
    }

    @NonNull
    public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentPagerBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_pager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root view.
        return ViewDataBinding.<FragmentPagerBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_pager, null, false, component);
    }

    /**
     * The view must be the root of a fragment_pager layout.
     */
    @NonNull
    public static FragmentPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding is created, and the result is cast to this type.
        return (FragmentPagerBinding)bind(component, view, nl.elmeno.thales.R.layout.fragment_pager);
    }
}
