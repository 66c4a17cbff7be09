/*
 * Typed binding for one compliment list page, exposing a RecyclerView and the binding of an
 * included empty_content layout from the components library. inflate builds the layout and bind
 * wraps an existing root; both go through the base class with this layout's id, and the overloads
 * without a component use DataBindingUtil's default one.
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
 * Binding for R.layout.fragment_compliment_list: the list of one filter with its empty state.
 */
public abstract class FragmentComplimentListBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view, so the views of the include are reached through it; the
     * Impl passes lifecycle, invalidation and rebinds on to it.
     */
    @NonNull
    public final ma.lib.androidcomponents.databinding.EmptyContentBinding emptyContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * Arguments come in alphabetical order; the Impl passes slot 1 for the include and slot 2 for
     * the recycler.
     */
    protected FragmentComplimentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ma.lib.androidcomponents.databinding.EmptyContentBinding emptyContent,
        androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContent = emptyContent;
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentComplimentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComplimentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentComplimentListBinding>inflateInternal(inflater, R.layout.fragment_compliment_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentComplimentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComplimentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root comes back detached and the caller must
        // attach it.
        return ViewDataBinding.<FragmentComplimentListBinding>inflateInternal(inflater, R.layout.fragment_compliment_list, null, false, component);
    }

    public static FragmentComplimentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentComplimentListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning FragmentComplimentListBindingImpl for this
        // layout id once the root's tag has matched.
        return (FragmentComplimentListBinding) bind(component, view, R.layout.fragment_compliment_list);
    }
}
