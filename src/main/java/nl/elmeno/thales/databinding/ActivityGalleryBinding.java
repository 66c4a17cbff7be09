/*
 * Gives typed access to the activity_gallery layout's image view. The factory overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate or
 * bind through the layout id. Inflating without a root leaves the view unattached and without
 * parent layout parameters.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the activity_gallery layout: one full-screen image.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * Called by a subclass with the image view it found; the field is final, so the reference
     * never changes after construction.
     */
    protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root or only takes layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_gallery, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_gallery, null, false, component);
    }

    /**
     * The view must be the root of a activity_gallery layout.
     */
    @NonNull
    public static ActivityGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through ViewDataBinding's bind with the layout id, so the binding class built for
        // activity_gallery is what comes back.
        return (ActivityGalleryBinding)bind(component, view, nl.elmeno.thales.R.layout.activity_gallery);
    }
}
