/*
 * Exposes the pager, tab strip and toolbar of the compliment pager layout and offers static entry
 * points for getting a binding to them. The inflate overloads inflate the layout and create the
 * binding in one step. The bind overloads wrap a view already inflated from that layout. Both
 * routes hand off to the data binding library, which builds the concrete subclass. Overloads
 * without a component argument forward the default component, so they act like the deprecated ones
 * called with it.
 */
package ma.feature.compliments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ma.feature.compliments.R;

/**
 * Binding for R.layout.fragment_compliment_pager: received and sent compliments in tabs.
 */
public abstract class FragmentComplimentPagerBinding extends ViewDataBinding {

    /**
     * All three view fields are final and set only in the constructor, so a binding keeps the same
     * views for its whole life; the subclass decides which views they are.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    @NonNull
    public final nl.elmeno.thales.common.view.SlidingTabLayout tabs;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected FragmentComplimentPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.viewpager.widget.ViewPager pager,
        nl.elmeno.thales.common.view.SlidingTabLayout tabs,
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentComplimentPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComplimentPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the caller adds the view
        // later; with true the inflated view is added to root at once.
        return ViewDataBinding.<FragmentComplimentPagerBinding>inflateInternal(inflater, R.layout.fragment_compliment_pager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentComplimentPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComplimentPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view gets no layout parameters from a container until the
        // caller adds it somewhere.
        return ViewDataBinding.<FragmentComplimentPagerBinding>inflateInternal(inflater, R.layout.fragment_compliment_pager, null, false, component);
    }

    public static FragmentComplimentPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentComplimentPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library building the subclass registered for this layout id.
        return (FragmentComplimentPagerBinding) bind(component, view, R.layout.fragment_compliment_pager);
    }
}
