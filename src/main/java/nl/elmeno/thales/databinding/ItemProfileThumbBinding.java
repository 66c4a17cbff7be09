/*
 * Declares the three views of the item_profile_thumb layout that callers can reach directly (an
 * image, its container and a placeholder text), plus the Profile held as the bindable item. Unlike
 * the other profile bindings here it has no title view. A concrete subclass implements setItem,
 * and the static inflate and bind methods create or attach that subclass for the
 * item_profile_thumb layout.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ma.lib.profile.Profile;

import nl.elmeno.thales.R;

public abstract class ItemProfileThumbBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final TextView imagePlaceholder;
    /**
     * Read back through getItem and written by ItemProfileThumbBindingImpl.setItem.
     */
    @Bindable
    protected Profile mItem;

    protected ItemProfileThumbBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, FrameLayout imageContainer, TextView imagePlaceholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageContainer = imageContainer;
        this.imagePlaceholder = imagePlaceholder;
    }

    public abstract void setItem(@Nullable Profile item);

    @Nullable
    public Profile getItem() {
        return mItem;
    }

    @NonNull
    public static ItemProfileThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component to the deprecated
        // variants that take one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProfileThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_thumb, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProfileThumbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProfileThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_thumb, null, false, component);
    }

    @NonNull
    public static ItemProfileThumbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProfileThumbBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from item_profile_thumb and casts it
        // to this type.
        return (ItemProfileThumbBinding)bind(component, view, R.layout.item_profile_thumb);
    }
}
