/*
 * Exposes the tag screen's close text, recycler and toolbar as final fields, and holds the
 * bindable title. The static factories either inflate activity_tag or attach to an existing tree
 * of it, and return the concrete binding. The overloads without a binding component fill in the
 * default one and delegate to the deprecated forms.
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

public abstract class ActivityTagBinding extends ViewDataBinding {

    @NonNull
    public final TextView close;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Written by the subclass's setTitle. getTitle returns it as stored, null included.
     */
    @Bindable
    protected String mTitle;

    /**
     * The views arrive already looked up by the subclass. _localFieldCount tells the parent how
     * many observable fields the binding tracks.
     */
    protected ActivityTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView close
        , RecyclerView recyclerView
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root. When it is false, a non-null root
        // supplies only layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityTagBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<ActivityTagBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_tag, null, false, bindingComponent);
    }
    public static ActivityTagBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view tree instead of inflating. The cast holds only when view is the
        // root of an activity_tag layout.
        return (ActivityTagBinding)bind(bindingComponent, view, nl.elmeno.thales.R.layout.activity_tag);
    }
}
