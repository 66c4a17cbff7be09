/*
 * Declares the views of the item_colleague layout and one bindable Profile, and offers static ways
 * to inflate or attach the layout. The views are final and are handed in by a subclass
 * constructor. setItem is left abstract, so the subclass decides how a new Profile reaches the
 * views. Each factory resolves to the item_colleague layout, using the default binding component
 * unless one is given.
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

/**
 * Each public view field is taken from the layout once, in the constructor, and stays fixed for
 * the life of the binding.
 */
public abstract class ItemColleagueBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final TextView imagePlaceholder;
    @NonNull
    public final TextView title;
    /**
     * The value last passed to setItem, returned unchanged by getItem. It may be null.
     */
    @Bindable
    protected Profile mItem;

    /**
     * The local field count tells the base class how many observable fields it must track.
     */
    protected ItemColleagueBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, FrameLayout imageContainer, TextView imagePlaceholder, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageContainer = imageContainer;
        this.imagePlaceholder = imagePlaceholder;
        this.title = title;
    }

    public abstract void setItem(@Nullable Profile item);

    @Nullable
    public Profile getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false, the root is used only for layout parameters and the new view is not
     * added to it.
     */
    @NonNull
    public static ItemColleagueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload ends here or in its sibling, so all of them inflate item_colleague.
     */
    @NonNull
    @Deprecated
    public static ItemColleagueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemColleagueBinding>inflateInternal(inflater, R.layout.item_colleague, root, attachToRoot, component);
    }
    @NonNull
    public static ItemColleagueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemColleagueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemColleagueBinding>inflateInternal(inflater, R.layout.item_colleague, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_colleague. The cast in the overload below assumes
     * the view came from that layout.
     */
    @NonNull
    public static ItemColleagueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemColleagueBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind looks up which binding class belongs to the layout id and builds it around
        // the view.
        return (ItemColleagueBinding)bind(component, view, R.layout.item_colleague);
    }
}
