/*
 * Typed handle for the news_content_life_image_container layout, exposing its flow layout as a
 * public field and holding a Content value for the layout's expressions. Static inflate and bind
 * factories create an instance for that layout. The non-deprecated overloads forward
 * DataBindingUtil's default component to the deprecated ones. Subclasses supply setContent.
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

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Content;

import org.apmem.tools.layouts.FlowLayout;

public abstract class NewsContentLifeImageContainerBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. As a public final field, callers can add children to it but
   * cannot replace the container.
   */
  @NonNull
  public final FlowLayout imageContainer;

  /**
   * Null until the subclass's setContent stores a value; getContent returns it unchanged.
   */
  @Bindable
  protected Content mContent;

  protected NewsContentLifeImageContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
  }

  public abstract void setContent(@Nullable Content content);

  @Nullable
  public Content getContent() {
    return mContent;
  }

  @NonNull
  public static NewsContentLifeImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NewsContentLifeImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsContentLifeImageContainerBinding>inflateInternal(inflater, R.layout.news_content_life_image_container, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentLifeImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NewsContentLifeImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<NewsContentLifeImageContainerBinding>inflateInternal(inflater, R.layout.news_content_life_image_container, null, false, component);
  }

  public static NewsContentLifeImageContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NewsContentLifeImageContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and narrows the general result to this type.
    return (NewsContentLifeImageContainerBinding)bind(component, view, R.layout.news_content_life_image_container);
  }
}
