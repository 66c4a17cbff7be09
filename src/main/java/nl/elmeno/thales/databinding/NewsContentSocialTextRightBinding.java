/*
 * Defines the typed handle for the news_content_social_text_right layout. It exposes the title
 * view and holds the Content item displayed in the layout, while the concrete subclass moves that
 * item's values into the views. Static inflate methods create a new view tree, and bind methods
 * wrap one that already exists. The overloads without a component pass DataBindingUtil's default
 * component to deprecated variants that take the component as a plain Object. After obtaining an
 * instance, callers supply data through setContent.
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

public abstract class NewsContentSocialTextRightBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the title view directly; the Impl subclass supplies slot 1 of its
   * mapped views here.
   */
  @NonNull
  public final TextView title;

  /**
   * Last value given to setContent, returned by getContent and read by the subclass on each
   * binding pass.
   */
  @Bindable
  protected Content mContent;

  protected NewsContentSocialTextRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * The subclass stores the value and flags the binding for a rebind.
   */
  public abstract void setContent(@Nullable Content content);

  @Nullable
  public Content getContent() {
    return mContent;
  }

  @NonNull
  public static NewsContentSocialTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only provides layout parameters; true also
    // adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentSocialTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a parent end here, combining the layout id with the component before
    // ViewDataBinding inflates it.
    return ViewDataBinding.<NewsContentSocialTextRightBinding>inflateInternal(inflater, R.layout.news_content_social_text_right, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentSocialTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentSocialTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<NewsContentSocialTextRightBinding>inflateInternal(inflater, R.layout.news_content_social_text_right, null, false, component);
  }

  @NonNull
  public static NewsContentSocialTextRightBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentSocialTextRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view should be an inflated
    // news_content_social_text_right layout.
    return (NewsContentSocialTextRightBinding)bind(component, view, R.layout.news_content_social_text_right);
  }
}
