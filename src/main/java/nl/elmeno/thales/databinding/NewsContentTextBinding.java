/*
 * Defines the typed handle for the news_content_text layout, whose only bound view is a
 * ContentTextView. It also holds a bindable Content value that callers set through setContent. The
 * static inflate methods create the view tree, and the bind methods attach to an existing one. The
 * overloads without a component pass DataBindingUtil's default component to deprecated variants
 * taking the component as an Object.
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
import nl.elmeno.thales.common.view.ContentTextView;

public abstract class NewsContentTextBinding extends ViewDataBinding {
  /**
   * Public for direct access; the Impl subclass passes slot 0 of its mapped views, which is the
   * layout's root.
   */
  @NonNull
  public final ContentTextView text;

  /**
   * Value stored by setContent and returned by getContent.
   */
  @Bindable
  protected Content mContent;

  protected NewsContentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * The subclass decides what storing the content involves.
   */
  public abstract void setContent(@Nullable Content content);

  @Nullable
  public Content getContent() {
    return mContent;
  }

  @NonNull
  public static NewsContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout parameters only; true also adds the
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a parent end here with the layout id and component.
    return ViewDataBinding.<NewsContentTextBinding>inflateInternal(inflater, R.layout.news_content_text, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<NewsContentTextBinding>inflateInternal(inflater, R.layout.news_content_text, null, false, component);
  }

  @NonNull
  public static NewsContentTextBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be a news_content_text layout.
    return (NewsContentTextBinding)bind(component, view, R.layout.news_content_text);
  }
}
