/*
 * Declares the binding surface for the news_content_youtube layout: a root FrameLayout named
 * thumbnailView, a YouTubeThumbnailView from the YouTube Android Player API, and a bindable
 * Content. getContent returns the stored model, and the abstract setContent is filled in by a
 * subclass. The static inflate and bind helpers create or attach a binding for that layout,
 * defaulting to DataBindingUtil's default component.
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

import com.google.android.youtube.player.YouTubeThumbnailView;

import nl.elmeno.thales.common.model.Content;

@SuppressWarnings("unchecked")
public abstract class NewsContentYoutubeBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, the layout's root view.
   */
  @NonNull
  public final FrameLayout thumbnailView;

  /**
   * The player library's thumbnail view, which the subclass finds by the id youtube.
   */
  @NonNull
  public final YouTubeThumbnailView youtube;

  /**
   * The model kept for callers. It may be null.
   */
  @Bindable
  protected Content mContent;

  /**
   * Views are passed in the order root frame, then thumbnail view.
   */
  protected NewsContentYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout thumbnailView, YouTubeThumbnailView youtube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailView = thumbnailView;
    this.youtube = youtube;
  }

  public abstract void setContent(@Nullable Content content);

  @Nullable
  public Content getContent() {
    return mContent;
  }

  @NonNull
  public static NewsContentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates news_content_youtube. Attaching follows LayoutInflater's rules.
    return ViewDataBinding.<NewsContentYoutubeBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<NewsContentYoutubeBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_youtube, null, false, component);
  }

  @NonNull
  public static NewsContentYoutubeBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was made for the YouTube layout.
    return (NewsContentYoutubeBinding)bind(component, view, nl.elmeno.thales.R.layout.news_content_youtube);
  }
}
