/*
 * Gives typed access to the four views of one compliment row, a profile image plus name, date and
 * content text, and static ways to obtain that binding. A row can be inflated and bound in one
 * step with inflate, or an already inflated row can be wrapped with bind. Each route ends in the
 * data binding library, which creates the concrete subclass. The overloads without a component
 * forward the default component.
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
 * Binding for R.layout.item_compliment: one row of the compliment list.
 */
public abstract class ItemComplimentBinding extends ViewDataBinding {

    /**
     * The view fields are final and assigned only in the constructor, so a binding keeps the same
     * four views for its whole life.
     */
    @NonNull
    public final android.widget.TextView contentView;

    @NonNull
    public final android.widget.TextView dateView;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.ImageView profileView;

    protected ItemComplimentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView contentView,
        android.widget.TextView dateView,
        android.widget.TextView nameView,
        android.widget.ImageView profileView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.dateView = dateView;
        this.nameView = nameView;
        this.profileView = profileView;
    }

    @NonNull
    public static ItemComplimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemComplimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it; with true the row is added at once.
        return ViewDataBinding.<ItemComplimentBinding>inflateInternal(inflater, R.layout.item_compliment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemComplimentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemComplimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row gets no layout parameters from a container until the
        // caller adds it.
        return ViewDataBinding.<ItemComplimentBinding>inflateInternal(inflater, R.layout.item_compliment, null, false, component);
    }

    public static ItemComplimentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemComplimentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library building the subclass registered for
        // R.layout.item_compliment.
        return (ItemComplimentBinding) bind(component, view, R.layout.item_compliment);
    }
}
