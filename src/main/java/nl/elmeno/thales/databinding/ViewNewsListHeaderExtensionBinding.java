/*
 * Declares the binding for view_news_list_header_extension: a public handle on the included header
 * binding, the bindable news value, and the inflate and bind factories. The abstract setNews is
 * where an implementation stores the value and schedules the update; getNews only returns whatever
 * was last stored. The short factory overloads add DataBindingUtil's default component and
 * delegate to the component-taking ones, which pass the layout id to ViewDataBinding.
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
 * The news variable for the view_news_list_header_extension layout, which includes a news_item_header
 * as headerItem.
 */
public abstract class ViewNewsListHeaderExtensionBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the binding the implementation maps for the included
     * layout; never reassigned.
     */
    @NonNull
    public final nl.elmeno.thales.databinding.NewsItemHeaderBinding headerItem;
    /**
     * Null until setNews stores a value; setNews accepts null as well.
     */
    @Bindable
    protected nl.elmeno.thales.common.model.News mNews;

    protected ViewNewsListHeaderExtensionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , nl.elmeno.thales.databinding.NewsItemHeaderBinding headerItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerItem = headerItem;
    }

    /**
     * Implementations store the value in mNews so that getNews returns it.
     */
    public abstract void setNews(@Nullable nl.elmeno.thales.common.model.News news);

    @Nullable
    public nl.elmeno.thales.common.model.News getNews() {
        return mNews;
    }

    @NonNull
    public static ViewNewsListHeaderExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNewsListHeaderExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true makes the layout a child of root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ViewNewsListHeaderExtensionBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_news_list_header_extension, root, attachToRoot, component);
    }

    @NonNull
    public static ViewNewsListHeaderExtensionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNewsListHeaderExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the caller attaches the result.
        return ViewDataBinding.<ViewNewsListHeaderExtensionBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_news_list_header_extension, null, false, component);
    }

    /**
     * The view must be the root of a view_news_list_header_extension layout.
     */
    @NonNull
    public static ViewNewsListHeaderExtensionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNewsListHeaderExtensionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewNewsListHeaderExtensionBinding)bind(component, view, nl.elmeno.thales.R.layout.view_news_list_header_extension);
    }
}
