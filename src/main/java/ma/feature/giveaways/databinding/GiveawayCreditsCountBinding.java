/*
 * Exposes the single credit count TextView of the giveaway_credits_count layout through the
 * androidx ViewDataBinding base. A caller can inflate the layout fresh with one of the inflate
 * overloads, or wrap an existing view with bind. Overloads without a component fetch
 * DataBindingUtil's default one and forward to the overload that takes it. The base class supplies
 * the concrete binding that the returned value is cast to.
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
public abstract class GiveawayCreditsCountBinding extends ViewDataBinding {

    @NonNull
    public final TextView creditCountView;

    /**
     * The subclass supplies the TextView it found by id. The field is final, so it stays fixed for
     * the life of the binding.
     */
    protected GiveawayCreditsCountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView creditCountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creditCountView = creditCountView;
    }

    @NonNull
    public static GiveawayCreditsCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiveawayCreditsCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // If attachToRoot is false, root only supplies layout parameters and the caller attaches
        // the result.
        return (GiveawayCreditsCountBinding)inflateInternal(inflater, R.layout.giveaway_credits_count, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GiveawayCreditsCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiveawayCreditsCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root is not yet part of any hierarchy.
        return (GiveawayCreditsCountBinding)inflateInternal(inflater, R.layout.giveaway_credits_count, null, false, bindingComponent);
    }

    @NonNull
    public static GiveawayCreditsCountBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiveawayCreditsCountBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of giveaway_credits_count for the cast to hold.
        return (GiveawayCreditsCountBinding)bind(bindingComponent, view, R.layout.giveaway_credits_count);
    }
}
