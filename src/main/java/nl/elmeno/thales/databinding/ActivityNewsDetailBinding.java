/*
 * Exposes typed references to the news detail screen's views and three bindable variables: the
 * news item, its like state and whether the user is logged in. headerItem and tagHeader are
 * themselves bindings, NewsItemHeaderBinding and DividerTextBinding, for included layouts, so
 * their own variables are set through them. The concrete subclass implements the three setters,
 * and the getters here only return the last stored values. The static inflate and bind methods
 * pass this layout's resource id to ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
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
 * Typed view references and variables for the activity_news_detail layout: the news header, its
 * content blocks and tags, and the like and share buttons.
 */
public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.FrameLayout detailContent;
    /**
     * A binding of its own for an included layout; reach its views and variables through this
     * field rather than through this binding.
     */
    @NonNull
    public final nl.elmeno.thales.databinding.NewsItemHeaderBinding headerItem;
    @NonNull
    public final nl.elmeno.thales.common.view.LikeButton likeButton;
    @NonNull
    public final nl.elmeno.thales.common.view.ParallaxScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout shareButton;
    @NonNull
    public final org.apmem.tools.layouts.FlowLayout tagContainer;
    /**
     * Also a nested binding; its section title is set with setTitle on this object.
     */
    @NonNull
    public final nl.elmeno.thales.databinding.DividerTextBinding tagHeader;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Null until setNews is called on the subclass; getNews returns whatever was stored last.
     */
    @Bindable
    protected nl.elmeno.thales.common.model.News mNews;
    @Bindable
    protected nl.elmeno.thales.common.model.Like mLike;
    /**
     * Defaults to false, so getLoggedIn returns false until setLoggedIn is called.
     */
    @Bindable
    protected boolean mLoggedIn;

    protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.FrameLayout detailContent
        , nl.elmeno.thales.databinding.NewsItemHeaderBinding headerItem
        , nl.elmeno.thales.common.view.LikeButton likeButton
        , nl.elmeno.thales.common.view.ParallaxScrollView scrollView
        , android.widget.LinearLayout shareButton
        , org.apmem.tools.layouts.FlowLayout tagContainer
        , nl.elmeno.thales.databinding.DividerTextBinding tagHeader
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.detailContent = detailContent;
        this.headerItem = headerItem;
        this.likeButton = likeButton;
        this.scrollView = scrollView;
        this.shareButton = shareButton;
        this.tagContainer = tagContainer;
        this.tagHeader = tagHeader;
        this.toolbar = toolbar;
    }

    public abstract void setNews(@Nullable nl.elmeno.thales.common.model.News news);

    @Nullable
    public nl.elmeno.thales.common.model.News getNews() {
        return mNews;
    }

    public abstract void setLike(@Nullable nl.elmeno.thales.common.model.Like like);

    @Nullable
    public nl.elmeno.thales.common.model.Like getLike() {
        return mLike;
    }

    /**
     * Takes a primitive, so there is no null state to handle.
     */
    public abstract void setLoggedIn(boolean loggedIn);

    public boolean getLoggedIn() {
        return mLoggedIn;
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attach flag through to ViewDataBinding with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_news_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller adds the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.activity_news_detail, null, false, component);
    }

    /**
     * The view must be the root of a activity_news_detail layout.
     */
    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding ViewDataBinding finds or creates for the view to this type.
        return (ActivityNewsDetailBinding)bind(component, view, nl.elmeno.thales.R.layout.activity_news_detail);
    }
}
