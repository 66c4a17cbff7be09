/*
 * Gives callers typed access to the divider_text_gray layout and its one title variable. The
 * static inflate methods build the layout and its binding together, and the bind methods attach a
 * binding to a view already inflated from it; both paths reach the library through the layout id.
 * setTitle is abstract, and the concrete binding stores the value in mTitle and schedules a
 * rebind.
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

/**
 * The title variable for the divider_text_gray layout, a grey section title over a divider line.
 */
public abstract class DividerTextGrayBinding extends ViewDataBinding {
    /**
     * Holds the last value given to setTitle; the text view shows it only after the next rebind
     * runs.
     */
    @Bindable
    protected java.lang.String mTitle;

    /**
     * _localFieldCount is the number of observable fields to watch; the concrete binding passes 0.
     */
    protected DividerTextGrayBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the value and request a rebind; null is accepted.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static DividerTextGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DividerTextGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<DividerTextGrayBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.divider_text_gray, root, attachToRoot, component);
    }

    @NonNull
    public static DividerTextGrayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DividerTextGrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the layout's root gets no layout parameters from a container.
        return ViewDataBinding.<DividerTextGrayBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.divider_text_gray, null, false, component);
    }

    /**
     * The view must be the root of a divider_text_gray layout.
     */
    @NonNull
    public static DividerTextGrayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DividerTextGrayBinding bind(@NonNull View view, @Nullable Object component) {
        return (DividerTextGrayBinding)bind(component, view, nl.elmeno.thales.R.layout.divider_text_gray);
    }
}
