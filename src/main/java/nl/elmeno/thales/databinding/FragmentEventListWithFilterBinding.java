/*
 * Abstract binding for the filterable event list layout. Besides the included empty-content
 * binding and the recycler view, it exposes the toolbar views, the search field and the right-hand
 * image, all as final fields set at construction. Static inflate and bind factories resolve to
 * R.layout.fragment_event_list_with_filter, using DataBindingUtil's default component when none is
 * given. The concrete subclass implements setEmptyContent.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ma.lib.androidcomponents.databinding.EmptyContentBinding;
import ma.lib.androidcomponents.view.EmptyContent;

import nl.elmeno.thales.R;

public abstract class FragmentEventListWithFilterBinding extends ViewDataBinding
{

    /**
     * Included empty-content binding, the only child the subclass observes.
     */
    public final EmptyContentBinding emptyActivities;
    /**
     * The remaining views are plain references found by id; the subclass maps them but binds no
     * expressions to them.
     */
    public final LinearLayout extendedToolbar;
    public final RecyclerView recyclerView;
    public final ImageView rightButtonContainer;
    public final AppCompatEditText searchField;
    public final TextView title;
    public final Toolbar toolbar;
    /**
     * Bindable holder for the empty-state content; the subclass's setter updates it and notifies
     * observers.
     */
    @Bindable
    protected EmptyContent mEmptyContent;

    /**
     * The argument order differs from the slot order: the subclass passes slot 3 as
     * extendedToolbar, 2 as recyclerView, 6 as rightButtonContainer, 7 as searchField, 5 as title
     * and 4 as toolbar.
     */
    protected FragmentEventListWithFilterBinding
        ( Object _bindingComponent
            , View _root
            , int _localFieldCount
            , EmptyContentBinding emptyActivities
            , LinearLayout extendedToolbar
            , RecyclerView recyclerView
            , ImageView rightButtonContainer
            , AppCompatEditText searchField
            , TextView title
            , Toolbar toolbar)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyActivities = emptyActivities;
        this.extendedToolbar = extendedToolbar;
        this.recyclerView = recyclerView;
        this.rightButtonContainer = rightButtonContainer;
        this.searchField = searchField;
        this.title = title;
        this.toolbar = toolbar;
    }

    public static FragmentEventListWithFilterBinding inflate
        ( @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot)
    {
        // Delegates with the default component so callers need not pass one.
        return inflate
                ( inflater
                    , root
                    , attachToRoot
                    , DataBindingUtil.getDefaultComponent()
                );
    }

    @Deprecated
    public static FragmentEventListWithFilterBinding inflate
        ( @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object component)
    {
        // Inflates with root as the parent; when attachToRoot is false, root only supplies layout
        // parameters.
        return (FragmentEventListWithFilterBinding) ViewDataBinding.inflateInternal
                ( inflater
                    , R.layout.fragment_event_list_with_filter
                    , root
                    , attachToRoot
                    , component
                );
    }

    public static FragmentEventListWithFilterBinding inflate
        ( @NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventListWithFilterBinding inflate
        ( @NonNull LayoutInflater inflater
            , @Nullable Object component)
    {
        // No parent is given, so the inflated tree is left detached for the caller to add.
        return (FragmentEventListWithFilterBinding) ViewDataBinding.inflateInternal
                ( inflater
                    , R.layout.fragment_event_list_with_filter
                    , null
                    , false
                    , component
                );
    }

    public static FragmentEventListWithFilterBinding bind
        ( @NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventListWithFilterBinding bind
        ( @NonNull View view
            , @Nullable Object component)
    {
        // Binds an existing view tree inflated from this layout and casts the result to this type.
        return (FragmentEventListWithFilterBinding) bind
                ( component
                    , view
                    , R.layout.fragment_event_list_with_filter
                );
    }

    public EmptyContent getEmptyContent()
    {
        return mEmptyContent;
    }

    public abstract void setEmptyContent(@Nullable EmptyContent emptyContent);
}
