/*
 * Declares the binding surface for the news_content_tweet_container layout: two public
 * FrameLayouts, tweetContainer and tweetLayout, plus a bindable Content. getContent returns the
 * last stored model, and setContent is left abstract. The static inflate and bind helpers create
 * or attach a binding for that layout, defaulting to DataBindingUtil's default component.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.common.model.Content;

@SuppressWarnings("unchecked")
public abstract class NewsContentTweetContainerBinding extends ViewDataBinding {
  /**
   * The inner frame, which the subclass finds by its id.
   */
  @NonNull
  public final FrameLayout tweetContainer;

  /**
   * The subclass fills this from binding slot 0, the layout's root view.
   */
  @NonNull
  public final FrameLayout tweetLayout;

  /**
   * The model held for callers. It may be null.
   */
  @Bindable
  protected Content mContent;

  /**
   * The two frames are handed in by the subclass in the order container, then layout.
   */
  protected NewsContentTweetContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout tweetContainer, FrameLayout tweetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tweetContainer = tweetContainer;
    this.tweetLayout = tweetLayout;
  }

  /**
   * Implementations decide whether storing the model also schedules a rebind.
   */
  public abstract void setContent(@Nullable Content content);

  @Nullable
  public Content getContent() {
    return mContent;
  }

  @NonNull
  public static NewsContentTweetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentTweetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates news_content_tweet_container. Attaching follows LayoutInflater's rules.
    return ViewDataBinding.<NewsContentTweetContainerBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_tweet_container, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentTweetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form also uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentTweetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<NewsContentTweetContainerBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_tweet_container, null, false, component);
  }

  @NonNull
  public static NewsContentTweetContainerBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentTweetContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's binding was made for this layout.
    return (NewsContentTweetContainerBinding)bind(component, view, nl.elmeno.thales.R.layout.news_content_tweet_container);
  }
}
