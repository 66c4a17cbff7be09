/*
 * Declares the views of the item_event layout and two separate bindable values: an Event for the
 * body of the row and a String header. A subclass supplies the two abstract setters that push
 * these values into the views. The static inflate and bind methods always target item_event, using
 * the default binding component unless one is given.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

/**
 * The view fields are final and set once by the constructor from views the subclass has already
 * located.
 */
public abstract class ItemEventBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RelativeLayout headerEventItem;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final ImageView personIcon;
    @NonNull
    public final TextView title;
    /**
     * The last Event passed to setItem. It can be null, and setHeader does not change it.
     */
    @Bindable
    protected nl.elmeno.thales.common.model.Event mItem;
    /**
     * Header text kept apart from the Event, so the two can be changed independently.
     */
    @Bindable
    protected String mHeader;

    /**
     * The view arguments arrive in this fixed order, and a subclass must pass them to match.
     */
    protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dateText, RelativeLayout headerEventItem, TextView locationText,
        ImageView personIcon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.headerEventItem = headerEventItem;
        this.locationText = locationText;
        this.personIcon = personIcon;
        this.title = title;
    }

    /**
     * Must store the Event and cause the views that depend on it to be rebound.
     */
    public abstract void setItem(@Nullable nl.elmeno.thales.common.model.Event item);

    @Nullable
    public nl.elmeno.thales.common.model.Event getItem() {
        return mItem;
    }

    /**
     * Must store the header and cause the header view to be rebound.
     */
    public abstract void setHeader(@Nullable String header);

    @Nullable
    public String getHeader() {
        return mHeader;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate overload resolves to inflateInternal with the item_event layout.
     */
    @NonNull
    @Deprecated
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, null, false, component);
    }
    /**
     * Attaches to an already inflated item_event view. The cast below assumes the view came from
     * that layout.
     */
    @NonNull
    public static ItemEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEventBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemEventBinding)bind(component, view, R.layout.item_event);
    }
}
