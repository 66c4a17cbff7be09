/*
 * Gives typed access to the giveaway list layout: a content LinearLayout, the credit count text, a
 * RecyclerView, and an included empty-content layout exposed as its own EmptyContentBinding. One
 * bindable variable, emptyContent, is declared here with a plain getter. The subclass's setter
 * also pushes the value into the included binding. Instances come from inflating
 * fragment_giveaway_list or from binding an existing view, and overloads without a component use
 * DataBindingUtil's default.
 */
package ma.feature.giveaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ma.feature.giveaways.R;
import ma.lib.androidcomponents.databinding.EmptyContentBinding;
import ma.lib.androidcomponents.view.EmptyContent;

@SuppressWarnings("unchecked")
public abstract class FragmentGiveawayListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView creditCountView;

    /**
     * The included layout's own binding. Its views and variables are reached through it rather
     * than as direct views of this layout.
     */
    @NonNull
    public final EmptyContentBinding emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Last value passed to setEmptyContent; it is null until set.
     */
    @Bindable
    protected EmptyContent mEmptyContent;

    /**
     * _localFieldCount lets the subclass reserve an observed field for the included binding.
     */
    protected FragmentGiveawayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentView, TextView creditCountView, EmptyContentBinding emptyView,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.creditCountView = creditCountView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    /**
     * The subclass implements this to store the value, flag it dirty and request a rebind.
     */
    public abstract void setEmptyContent(@Nullable EmptyContent emptyContent);
    @Nullable
    public EmptyContent getEmptyContent() {
        return mEmptyContent;
    }

    @NonNull
    public static FragmentGiveawayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiveawayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is true, the layout is added to root. Otherwise root only informs the
        // layout parameters.
        return (FragmentGiveawayListBinding)inflateInternal(inflater, R.layout.fragment_giveaway_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGiveawayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiveawayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates detached, so the caller must attach the root view.
        return (FragmentGiveawayListBinding)inflateInternal(inflater, R.layout.fragment_giveaway_list, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentGiveawayListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiveawayListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_giveaway_list layout for the cast to hold.
        return (FragmentGiveawayListBinding)bind(bindingComponent, view, R.layout.fragment_giveaway_list);
    }
}
