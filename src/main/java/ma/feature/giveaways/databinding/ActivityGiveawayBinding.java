/*
 * Exposes typed references to the toolbar, title and fragment container of the activity_giveaway
 * layout, on top of the androidx ViewDataBinding base. A caller gets an instance in one of two
 * ways: it inflates the layout with one of the inflate overloads, or it wraps an already inflated
 * view with bind. Both paths end in the base class, which resolves the concrete binding for
 * R.layout.activity_giveaway. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the overload that takes it explicitly.
 */
package ma.feature.giveaways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ma.feature.giveaways.R;

@SuppressWarnings("unchecked")
public abstract class ActivityGiveawayBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses pass in the views they found in the inflated hierarchy. _localFieldCount tells
     * the base class how many observed fields this binding tracks.
     */
    protected ActivityGiveawayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragmentContainer, TextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityGiveawayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGiveawayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view
        // comes back unattached. With true, the view is added to root.
        return (ActivityGiveawayBinding)inflateInternal(inflater, R.layout.activity_giveaway, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGiveawayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGiveawayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return (ActivityGiveawayBinding)inflateInternal(inflater, R.layout.activity_giveaway, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityGiveawayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGiveawayBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of an activity_giveaway layout, because the cast relies on the
        // base lookup returning this binding type.
        return (ActivityGiveawayBinding)bind(bindingComponent, view, R.layout.activity_giveaway);
    }
}
