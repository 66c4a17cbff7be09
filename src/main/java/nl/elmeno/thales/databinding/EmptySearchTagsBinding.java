/*
 * Gives typed access to the empty_search_tags layout through one String variable, text. setText is
 * abstract, and the concrete binding stores the value in mText and rebinds. The static inflate and
 * bind methods create or attach the binding by the layout id R.layout.empty_search_tags.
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
 * Binding for the empty_search_tags layout, the line shown when no tag matches the search text.
 */
public abstract class EmptySearchTagsBinding extends ViewDataBinding {
    /**
     * Last value from setText; the view shows it only after the next rebind.
     */
    @Bindable
    protected String mText;

    /**
     * _localFieldCount is how many observable fields the binding watches; the concrete binding
     * passes 0.
     */
    protected EmptySearchTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value and request a rebind; null is accepted.
     */
    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static EmptySearchTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptySearchTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<EmptySearchTagsBinding>inflateInternal(inflater, R.layout.empty_search_tags, root, attachToRoot, component);
    }

    @NonNull
    public static EmptySearchTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptySearchTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached; the caller places the root.
        return ViewDataBinding.<EmptySearchTagsBinding>inflateInternal(inflater, R.layout.empty_search_tags, null, false, component);
    }

    @NonNull
    public static EmptySearchTagsBinding bind(@NonNull View view) {
        // Uses the app's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptySearchTagsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a empty_search_tags layout for this cast to succeed.
        return (EmptySearchTagsBinding)bind(component, view, R.layout.empty_search_tags);
    }
}
