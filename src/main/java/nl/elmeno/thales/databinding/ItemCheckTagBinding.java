/*
 * Gives typed access to item_check_tag, a check ImageView next to a TextView, and holds one
 * bindable Selection value. Both views are assigned once in the constructor from views the
 * subclass resolved, and the subclass supplies setTag. Each inflate overload passes the
 * item_check_tag layout id to ViewDataBinding.inflateInternal, and each bind overload passes it to
 * ViewDataBinding's bind. The shorter forms use DataBindingUtil's default component.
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

public abstract class ItemCheckTagBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView check;
    @NonNull
    public final android.widget.TextView text;
    /**
     * null until setTag runs; getTag returns it as stored.
     */
    @Bindable
    protected nl.elmeno.thales.common.model.Selection mTag;
    /**
     * _localFieldCount is the number of observable fields the base class tracks; check and text
     * arrive already cast.
     */
    protected ItemCheckTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView check, android.widget.TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.text = text;
    }
    public abstract void setTag(@Nullable nl.elmeno.thales.common.model.Selection tag);
    @Nullable
    public nl.elmeno.thales.common.model.Selection getTag() {
        return mTag;
    }
    @NonNull
    public static ItemCheckTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCheckTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCheckTagBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.item_check_tag, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCheckTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCheckTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller must add the returned root view, for example to a
        // list, itself.
        return ViewDataBinding.<ItemCheckTagBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.item_check_tag, null, false, component);
    }
    public static ItemCheckTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCheckTagBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from item_check_tag.
        return (ItemCheckTagBinding)bind(component, view, nl.elmeno.thales.R.layout.item_check_tag);
    }
}
