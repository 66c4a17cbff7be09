/*
 * Abstract binding for the fragment_news layout that exposes its views as final typed fields plus
 * one bindable string, the tag number. The static inflate and bind methods all route into
 * ViewDataBinding, which builds the concrete subclass for the layout id; the overloads without a
 * component pass DataBindingUtil's default one. The protected constructor receives the resolved
 * views from that subclass and stores them once. setTagNumber is left to the subclass, which marks
 * the value dirty and schedules a rebind.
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

/**
 * Typed view references and the tag count for the fragment_news layout: the news pager under a
 * toolbar with the page tabs and the tag buttons.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout containerTagButton;
    @NonNull
    public final android.widget.TextView largerTagButton;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final nl.elmeno.thales.common.view.SlidingTabLayout tabs;
    @NonNull
    public final android.widget.TextView tagButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View toolbarGradient;
    /**
     * Written only by the subclass's setter and null until a value is set. The getter below
     * returns it unchanged.
     */
    @Bindable
    protected java.lang.String mTagNumber;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
     * passes 0. The views must arrive in this parameter order.
     */
    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout containerTagButton
        , android.widget.TextView largerTagButton
        , androidx.viewpager.widget.ViewPager pager
        , nl.elmeno.thales.common.view.SlidingTabLayout tabs
        , android.widget.TextView tagButton
        , androidx.appcompat.widget.Toolbar toolbar
        , android.view.View toolbarGradient
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerTagButton = containerTagButton;
        this.largerTagButton = largerTagButton;
        this.pager = pager;
        this.tabs = tabs;
        this.tagButton = tagButton;
        this.toolbar = toolbar;
        this.toolbarGradient = toolbarGradient;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the view is updated
     * on a later binding pass rather than inside this call.
     */
    public abstract void setTagNumber(@Nullable java.lang.String tagNumber);

    @Nullable
    public java.lang.String getTagNumber() {
        return mTagNumber;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_news and returns the binding created for it. When
        // attachToRoot is true, the inflated tree is also added to root.
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_news, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_news, null, false, component);
    }

    /**
     * The view must be the root of a fragment_news layout.
     */
    @NonNull
    public static FragmentNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is created for the view, and the result is cast to
        // this type.
        return (FragmentNewsBinding)bind(component, view, nl.elmeno.thales.R.layout.fragment_news);
    }
}
