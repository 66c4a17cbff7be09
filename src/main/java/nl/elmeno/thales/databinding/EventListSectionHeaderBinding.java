/*
 * Exposes the single TextView of the event_list_section_header layout, with static factories to
 * inflate or bind it. It declares no data variable, so no bound expression sets the text.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. Those call inflateInternal or bind with the layout id and cast the result.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public abstract class EventListSectionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    /**
     * Takes the one view the subclass maps, which is the layout root itself.
     */
    protected EventListSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    @NonNull
    public static EventListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the header is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EventListSectionHeaderBinding>inflateInternal(inflater, R.layout.event_list_section_header, root, attachToRoot, component);
    }

    @NonNull
    public static EventListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and never attached, so the caller adds the returned root to a container.
        return ViewDataBinding.<EventListSectionHeaderBinding>inflateInternal(inflater, R.layout.event_list_section_header, null, false, component);
    }

    @NonNull
    public static EventListSectionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventListSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library bind result for this layout id to this type.
        return (EventListSectionHeaderBinding) bind(component, view, R.layout.event_list_section_header);
    }
}
