/*
 * Exposes the home screen's views as final fields that a subclass constructor fills, and creates
 * the binding through static factories. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate or bind by this layout's id.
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
 * Typed view references for the activity_home layout: the drawer, its navigation view (an included
 * layout), the fragment container and the bottom bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioGroup bottomNavBar;
    /**
     * The drawer is also the layout's root view.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    /**
     * A binding, not a view: the navigation view's own children are reached through it.
     */
    @NonNull
    public final nl.elmeno.thales.databinding.IncludeNavigationviewDefaultBinding navView;

    /**
     * Parameter order matches the field order; each value is stored once and never reassigned.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioGroup bottomNavBar
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.FrameLayout fragmentContainer
        , nl.elmeno.thales.databinding.IncludeNavigationviewDefaultBinding navView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavBar = bottomNavBar;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.navView = navView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller must add the returned root to a parent itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false leaves the inflated drawer without parent layout parameters.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_home, null, false, component);
    }

    /**
     * The view must be the root of a activity_home layout.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for the view through ViewDataBinding with this layout's id.
        return (ActivityHomeBinding)bind(component, view, nl.elmeno.thales.R.layout.activity_home);
    }
}
