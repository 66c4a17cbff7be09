/*
 * Defines the typed handle for the news_content_social_text_left layout. It exposes the title view
 * and holds the Content item shown in the layout, while the concrete subclass decides how that
 * item reaches the views. The static inflate and bind methods are how callers obtain an instance.
 * Each overload without a component forwards to its deprecated counterpart with DataBindingUtil's
 * default component, and that counterpart passes the layout id to ViewDataBinding. After obtaining
 * an instance, callers supply data through setContent.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Content;

public abstract class NewsContentSocialTextLeftBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the title view directly; the Impl subclass passes in slot 1 of the
   * views it maps from the layout.
   */
  @NonNull
  public final TextView title;

  /**
   * Last value given to setContent, returned by getContent and read by the subclass when it writes
   * the views.
   */
  @Bindable
  protected Content mContent;

  protected NewsContentSocialTextLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * The subclass stores the value and marks the binding dirty so the views refresh on the next
   * pass.
   */
  public abstract void setContent(@Nullable Content content);

  @Nullable
  public Content getContent() {
    return mContent;
  }

  @NonNull
  public static NewsContentSocialTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters; with
    // true, the inflated view is also added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentSocialTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here, pairing the layout id with the chosen component;
    // the typed generic call spares the caller a cast.
    return ViewDataBinding.<NewsContentSocialTextLeftBinding>inflateInternal(inflater, R.layout.news_content_social_text_left, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentSocialTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentSocialTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no layout parameters from a container
    // until the caller adds it somewhere.
    return ViewDataBinding.<NewsContentSocialTextLeftBinding>inflateInternal(inflater, R.layout.news_content_social_text_left, null, false, component);
  }

  @NonNull
  public static NewsContentSocialTextLeftBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentSocialTextLeftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in should come from
    // news_content_social_text_left.
    return (NewsContentSocialTextLeftBinding)bind(component, view, R.layout.news_content_social_text_left);
  }
}
