/*
 * Typed handle for the news_content_custom_video layout: static inflate and bind factories produce
 * an instance for that layout, the play button is exposed as a public field, and a Content value
 * is held for the layout's expressions. Subclasses supply setContent. The non-deprecated factories
 * pass DataBindingUtil's default component on to the deprecated overloads, which do the work.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Content;

public abstract class NewsContentCustomVideoBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view mapped for the play button id, and never reassigned.
   */
  @NonNull
  public final ImageView playButton;

  /**
   * Written by the subclass's setContent, which also flags the change. It is null until then, and
   * getContent returns it unchanged.
   */
  @Bindable
  protected Content mContent;

  protected NewsContentCustomVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
  }

  public abstract void setContent(@Nullable Content content);

  @Nullable
  public Content getContent() {
    return mContent;
  }

  @NonNull
  public static NewsContentCustomVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot choice. When attachToRoot is false, the root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NewsContentCustomVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsContentCustomVideoBinding>inflateInternal(inflater, R.layout.news_content_custom_video, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentCustomVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NewsContentCustomVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent until
    // the caller adds it.
    return ViewDataBinding.<NewsContentCustomVideoBinding>inflateInternal(inflater, R.layout.news_content_custom_video, null, false, component);
  }

  public static NewsContentCustomVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NewsContentCustomVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the general ViewDataBinding
    // result to this type.
    return (NewsContentCustomVideoBinding)bind(component, view, R.layout.news_content_custom_video);
  }
}
