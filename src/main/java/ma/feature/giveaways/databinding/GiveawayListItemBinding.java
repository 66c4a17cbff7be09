/*
 * Gives typed access to the cost, description and title TextViews of one giveaway list row layout.
 * A row is created through the inflate overloads, or an existing row view is wrapped with bind.
 * Overloads without a component use DataBindingUtil's default one. Each path ends in the
 * ViewDataBinding base, which resolves the concrete binding for R.layout.giveaway_list_item.
 */
package ma.feature.giveaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ma.feature.giveaways.R;

@SuppressWarnings("unchecked")
public abstract class GiveawayListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView cost;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    /**
     * Views arrive in alphabetical order of field name, and a subclass must pass them in exactly
     * this order.
     */
    protected GiveawayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cost, TextView description, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cost = cost;
        this.description = description;
        this.title = title;
    }

    @NonNull
    public static GiveawayListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiveawayListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout parameters and the row is returned
        // unattached.
        return (GiveawayListItemBinding)inflateInternal(inflater, R.layout.giveaway_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GiveawayListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiveawayListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so no layout parameters from a parent are applied.
        return (GiveawayListItemBinding)inflateInternal(inflater, R.layout.giveaway_list_item, null, false, bindingComponent);
    }

    @NonNull
    public static GiveawayListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiveawayListItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be a giveaway_list_item root for the cast to succeed.
        return (GiveawayListItemBinding)bind(bindingComponent, view, R.layout.giveaway_list_item);
    }
}
