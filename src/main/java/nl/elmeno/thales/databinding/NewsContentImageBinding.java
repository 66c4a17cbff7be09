/*
 * Typed handle for the news_content_image layout, holding an Image and a subscript string for its
 * expressions and offering static inflate and bind factories for that layout. No views are exposed
 * as fields. Subclasses supply setImage and setSubscript.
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

import ma.lib.core.entity.Image;

import nl.elmeno.thales.R;

public abstract class NewsContentImageBinding extends ViewDataBinding {
  /**
   * Null until setImage is called; getImage returns it unchanged.
   */
  @Bindable
  protected Image mImage;

  /**
   * Null until setSubscript is called; getSubscript returns it unchanged.
   */
  @Bindable
  protected String mSubscript;

  /**
   * Passes only the local field count on; no view references are kept, since this layout exposes
   * none.
   */
  protected NewsContentImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Image getImage() {
    return mImage;
  }

  @Nullable
  public String getSubscript() {
    return mSubscript;
  }

  @NonNull
  public static NewsContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NewsContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsContentImageBinding>inflateInternal(inflater, R.layout.news_content_image, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NewsContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root view to a
    // hierarchy.
    return ViewDataBinding.<NewsContentImageBinding>inflateInternal(inflater, R.layout.news_content_image, null, false, component);
  }

  public static NewsContentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NewsContentImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and narrows the general result to this type.
    return (NewsContentImageBinding)bind(component, view, R.layout.news_content_image);
  }

  public abstract void setImage(@Nullable Image image);

  public abstract void setSubscript(@Nullable String subscript);
}
