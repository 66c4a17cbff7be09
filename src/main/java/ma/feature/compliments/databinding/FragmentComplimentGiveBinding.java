/*
 * Typed binding for the give-compliment screen, exposing eight views: toolbar, title, the
 * receiver's photo, name and job, an EditText with a counter, and a send button. Callers get it
 * from inflate, which builds the layout, or from bind, which wraps a view already inflated from
 * it; overloads without a component fall back to DataBindingUtil's default component.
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
 * Binding for R.layout.fragment_compliment_give: the receiver and the text field of a new compliment.
 */
public abstract class FragmentComplimentGiveBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView complimentCounter;

    /**
     * The only editable view here; the counter beside it is a plain TextView that this binding
     * never writes, so calling code must set any text it shows.
     */
    @NonNull
    public final android.widget.EditText complimentEditText;

    @NonNull
    public final android.widget.TextView jobView;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.ImageView profileView;

    /**
     * The declared CustomButton type must match the layout's view, otherwise the cast in the Impl
     * constructor throws.
     */
    @NonNull
    public final ma.lib.androidcomponents.view.CustomButton sendButton;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Arguments follow alphabetical field order, not layout order, so each one is taken from a
     * different slot of the mapped array.
     */
    protected FragmentComplimentGiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView complimentCounter,
        android.widget.EditText complimentEditText,
        android.widget.TextView jobView,
        android.widget.TextView nameView,
        android.widget.ImageView profileView,
        ma.lib.androidcomponents.view.CustomButton sendButton,
        android.widget.TextView title,
        androidx.appcompat.widget.Toolbar toolbar) {
        // super runs first; the eight fields are then set once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.complimentCounter = complimentCounter;
        this.complimentEditText = complimentEditText;
        this.jobView = jobView;
        this.nameView = nameView;
        this.profileView = profileView;
        this.sendButton = sendButton;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentComplimentGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComplimentGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root or only uses it for
        // layout parameters.
        return ViewDataBinding.<FragmentComplimentGiveBinding>inflateInternal(inflater, R.layout.fragment_compliment_give, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentComplimentGiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComplimentGiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the root comes back detached and the caller must
        // place it in a hierarchy.
        return ViewDataBinding.<FragmentComplimentGiveBinding>inflateInternal(inflater, R.layout.fragment_compliment_give, null, false, component);
    }

    public static FragmentComplimentGiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentComplimentGiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper building FragmentComplimentGiveBindingImpl for this layout
        // id once the root's tag has matched.
        return (FragmentComplimentGiveBinding) bind(component, view, R.layout.fragment_compliment_give);
    }
}
