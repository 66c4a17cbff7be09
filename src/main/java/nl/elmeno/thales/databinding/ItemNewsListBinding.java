/*
 * Declares the views of the item_news_list layout: an image container, a flow of labels, a date, a
 * parallax image, a category label and a title, along with one bindable ListViewModel called news.
 * A subclass passes the located views into the constructor and implements setNews. The static
 * factories always inflate or bind the item_news_list layout, using the default binding component
 * unless one is given.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.view.ImageParallaxView;
import nl.elmeno.thales.common.view.SmallCategoryLabel;
import nl.elmeno.thales.screen.list.ListViewModel;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The view fields are final and are set once from the subclass constructor, so they stay fixed
 * while the binding lives.
 */
public abstract class ItemNewsListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout imageContainer;
    /**
     * The label container is a FlowLayout from the org.apmem.tools library.
     */
    @NonNull
    public final FlowLayout labelContainer;
    @NonNull
    public final TextView newsListItemDate;
    @NonNull
    public final ImageParallaxView newsListItemImage;
    @NonNull
    public final SmallCategoryLabel newsListItemLabel;
    @NonNull
    public final TextView newsListItemTitle;
    /**
     * The last value passed to setNews, returned unchanged by getNews. It may be null.
     */
    @Bindable
    protected ListViewModel mNews;

    /**
     * The six views must be passed in the order they are declared above. The local field count
     * goes to the base class.
     */
    protected ItemNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout imageContainer, FlowLayout labelContainer, TextView newsListItemDate,
        ImageParallaxView newsListItemImage, SmallCategoryLabel newsListItemLabel,
        TextView newsListItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContainer = imageContainer;
        this.labelContainer = labelContainer;
        this.newsListItemDate = newsListItemDate;
        this.newsListItemImage = newsListItemImage;
        this.newsListItemLabel = newsListItemLabel;
        this.newsListItemTitle = newsListItemTitle;
    }

    /**
     * Must store the ListViewModel and schedule the views that depend on it to be rebound.
     */
    public abstract void setNews(@Nullable ListViewModel news);

    @Nullable
    public ListViewModel getNews() {
        return mNews;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the new view is not added to
     * it.
     */
    @NonNull
    public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All inflate overloads resolve to inflateInternal with the item_news_list layout.
     */
    @NonNull
    @Deprecated
    public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewsListBinding>inflateInternal(inflater, R.layout.item_news_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemNewsListBinding>inflateInternal(inflater, R.layout.item_news_list, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_news_list.
     */
    @NonNull
    public static ItemNewsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewsListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind picks the binding class that belongs to the layout id. The cast assumes
        // the view came from item_news_list.
        return (ItemNewsListBinding)bind(component, view, R.layout.item_news_list);
    }
}
