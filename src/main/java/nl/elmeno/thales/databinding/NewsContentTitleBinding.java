/*
 * Declares the binding surface for the news_content_title layout: a public title TextView and one
 * bindable String, content. getContent returns the stored value, and the abstract setContent is
 * implemented by a subclass that also refreshes the view. The static inflate and bind helpers
 * create or attach a binding for that layout, defaulting to DataBindingUtil's default component.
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

@SuppressWarnings("unchecked")
public abstract class NewsContentTitleBinding extends ViewDataBinding {
  /**
   * The view that the concrete binding fills with the content string.
   */
  @NonNull
  public final TextView title;

  /**
   * Can be null. It is written only through setContent.
   */
  @Bindable
  protected String mContent;

  /**
   * _localFieldCount is the number of observable fields; the title view is handed in by the
   * subclass.
   */
  protected NewsContentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static NewsContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates news_content_title and returns its binding. Attaching follows LayoutInflater's
    // rules for root and attachToRoot.
    return ViewDataBinding.<NewsContentTitleBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_title, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<NewsContentTitleBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_title, null, false, component);
  }

  @NonNull
  public static NewsContentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was made for the title layout.
    return (NewsContentTitleBinding)bind(component, view, nl.elmeno.thales.R.layout.news_content_title);
  }
}
