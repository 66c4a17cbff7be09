/*
 * Typed binding for the compliment activity layout, giving static entry points that either inflate
 * the layout or attach to a view already inflated from it. The overloads without a component fill
 * in DataBindingUtil's default component and delegate to the deprecated overloads, which pass this
 * layout's id to inflateInternal; bind goes through the base class's bind with the same id.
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
 * Binding for R.layout.activity_compliment: the container of the compliment screens.
 */
public abstract class ActivityComplimentBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0
     * as it observes nothing.
     */
    protected ActivityComplimentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityComplimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityComplimentBinding>inflateInternal(inflater, R.layout.activity_compliment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityComplimentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller receives a detached root that it must
        // add to a view hierarchy itself.
        return ViewDataBinding.<ActivityComplimentBinding>inflateInternal(inflater, R.layout.activity_compliment, null, false, component);
    }

    public static ActivityComplimentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplimentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the mapper returns ActivityComplimentBindingImpl for this layout
        // id; a root with the wrong tag throws in the mapper before the cast is reached.
        return (ActivityComplimentBinding) bind(component, view, R.layout.activity_compliment);
    }
}
