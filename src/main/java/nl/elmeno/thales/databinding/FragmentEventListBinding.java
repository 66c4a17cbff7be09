/*
 * Abstract binding for the event list layout, holding the included empty-content binding and the
 * recycler view. Static inflate and bind factories all resolve to R.layout.fragment_event_list,
 * and the variants without a component argument pass DataBindingUtil's default component. The
 * concrete subclass supplies setEmptyContent.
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
import androidx.recyclerview.widget.RecyclerView;

import ma.lib.androidcomponents.databinding.EmptyContentBinding;
import ma.lib.androidcomponents.view.EmptyContent;

import nl.elmeno.thales.R;

public abstract class FragmentEventListBinding extends ViewDataBinding
{

    /**
     * Binding of the included empty-content layout; the subclass pushes mEmptyContent into it.
     */
    public final EmptyContentBinding emptyActivities;
    public final RecyclerView recyclerView;
    /**
     * Marked bindable so notifyPropertyChanged from the subclass's setter reaches observers; read
     * back through getEmptyContent.
     */
    @Bindable
    protected EmptyContent mEmptyContent;

    /**
     * _localFieldCount is the number of observed slots the subclass needs; the subclass passes 1,
     * for the empty-content child.
     */
    protected FragmentEventListBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , EmptyContentBinding emptyActivities
        , RecyclerView recyclerView)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyActivities = emptyActivities;
        this.recyclerView = recyclerView;
    }

    public static FragmentEventListBinding inflate
        ( @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot)
    {
        return inflate
                ( inflater
                    , root
                    , attachToRoot
                    , DataBindingUtil.getDefaultComponent()
                );
    }

    @Deprecated
    public static FragmentEventListBinding inflate
        ( @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object component)
    {
        // inflateInternal inflates the layout with the given component and returns its binding;
        // the cast relies on that binding being a FragmentEventListBinding.
        return (FragmentEventListBinding) ViewDataBinding.inflateInternal
                ( inflater
                    , R.layout.fragment_event_list
                    , root
                    , attachToRoot
                    , component
                );
    }

    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventListBinding inflate
        ( @NonNull LayoutInflater inflater
            , @Nullable Object component)
    {
        // Passes a null parent and false, so the view tree is created without being attached and
        // the caller adds the root itself.
        return (FragmentEventListBinding) ViewDataBinding.inflateInternal
                ( inflater
                    , R.layout.fragment_event_list
                    , null
                    , false
                    , component
                );
    }

    public static FragmentEventListBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventListBinding bind(@NonNull View view, @Nullable Object component)
    {
        // Binds an already inflated view; the layout id selects which binding is created for it.
        return (FragmentEventListBinding) bind(component, view, R.layout.fragment_event_list);
    }

    public EmptyContent getEmptyContent()
    {
        return mEmptyContent;
    }

    public abstract void setEmptyContent(@Nullable EmptyContent emptyContent);
}
