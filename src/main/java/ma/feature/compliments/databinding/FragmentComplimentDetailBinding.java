/*
 * Typed binding for the compliment detail screen, exposing seven views, from toolbar and title to
 * the content text and an overview button, as public final fields that callers use instead of
 * findViewById. The static inflate and bind methods work as in the other compliment bindings:
 * overloads without a component take DataBindingUtil's default one, and this layout's id decides
 * which view tree is built or checked.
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
 * Binding for R.layout.fragment_compliment_detail: one compliment with the other person's photo, name and date.
 */
public abstract class FragmentComplimentDetailBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the slot that the Impl maps for R.id.content_view; the
     * non-null promise rests on the layout containing that id.
     */
    @NonNull
    public final android.widget.TextView contentView;

    @NonNull
    public final android.widget.TextView dateView;

    @NonNull
    public final android.widget.TextView nameView;

    /**
     * The declared type must match the view in the layout, otherwise the cast in the Impl
     * constructor throws ClassCastException.
     */
    @NonNull
    public final ma.lib.androidcomponents.view.CustomButton overviewButton;

    @NonNull
    public final android.widget.ImageView profileView;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * View arguments come in alphabetical order of field name, not layout order; the Impl picks
     * each one from its own slot in the bindings array.
     */
    protected FragmentComplimentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView contentView,
        android.widget.TextView dateView,
        android.widget.TextView nameView,
        ma.lib.androidcomponents.view.CustomButton overviewButton,
        android.widget.ImageView profileView,
        android.widget.TextView title,
        androidx.appcompat.widget.Toolbar toolbar) {
        // super runs first as Java requires, and the fields are then set before any caller can see
        // the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.dateView = dateView;
        this.nameView = nameView;
        this.overviewButton = overviewButton;
        this.profileView = profileView;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentComplimentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComplimentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentComplimentDetailBinding>inflateInternal(inflater, R.layout.fragment_compliment_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentComplimentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentComplimentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the result is a detached root that the caller must
        // add to a hierarchy.
        return ViewDataBinding.<FragmentComplimentDetailBinding>inflateInternal(inflater, R.layout.fragment_compliment_detail, null, false, component);
    }

    public static FragmentComplimentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentComplimentDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning FragmentComplimentDetailBindingImpl for this
        // layout id after it has checked the root's tag.
        return (FragmentComplimentDetailBinding) bind(component, view, R.layout.fragment_compliment_detail);
    }
}
