/*
 * Holds typed references to the tag list's RecyclerView and toolbar, plus the bindable title, for
 * the activity_news_by_tag layout. Every static inflate and bind method reaches ViewDataBinding
 * with this layout's resource id. The overloads without a component pass DataBindingUtil's default
 * component. The concrete subclass implements setTitle, while getTitle here only returns the last
 * stored value.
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
 * Typed view references and the title variable for the activity_news_by_tag layout.
 */
public abstract class ActivityNewsByTagBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tagRecycler;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Null until setTitle is called, so getTitle returns null before then.
     */
    @Bindable
    protected java.lang.String mTitle;

    protected ActivityNewsByTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView tagRecycler
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagRecycler = tagRecycler;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ActivityNewsByTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; otherwise root can only supply
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsByTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewsByTagBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_news_by_tag, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewsByTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsByTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewsByTagBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_news_by_tag, null, false, component);
    }

    /**
     * The view must be the root of a activity_news_by_tag layout.
     */
    @NonNull
    public static ActivityNewsByTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsByTagBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout, so that ViewDataBinding returns
        // a binding of this type.
        return (ActivityNewsByTagBinding)bind(component, view, nl.elmeno.thales.R.layout.activity_news_by_tag);
    }
}
