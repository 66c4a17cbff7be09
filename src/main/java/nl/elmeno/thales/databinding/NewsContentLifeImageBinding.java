/*
 * Typed handle for the news_content_life_image layout, exposing a weekday text view and a day
 * description text view as public fields and holding a Content value for the layout's expressions.
 * Static inflate and bind factories create an instance for that layout, and subclasses supply
 * setContent.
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

public abstract class NewsContentLifeImageBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the implementation fills it from the content's text.
   */
  @NonNull
  public final TextView dayDescription;

  /**
   * Set once by the constructor; the implementation hides it when the content has no weekday.
   */
  @NonNull
  public final TextView weekday;

  @Bindable
  protected Content mContent;

  /**
   * dayDescription comes before weekday in the parameter list, and subclasses pass their mapped
   * views in this order.
   */
  protected NewsContentLifeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayDescription, TextView weekday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayDescription = dayDescription;
    this.weekday = weekday;
  }

  public abstract void setContent(@Nullable Content content);

  @Nullable
  public Content getContent() {
    return mContent;
  }

  @NonNull
  public static NewsContentLifeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NewsContentLifeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsContentLifeImageBinding>inflateInternal(inflater, R.layout.news_content_life_image, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentLifeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NewsContentLifeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<NewsContentLifeImageBinding>inflateInternal(inflater, R.layout.news_content_life_image, null, false, component);
  }

  public static NewsContentLifeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NewsContentLifeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and narrows the general result to this type.
    return (NewsContentLifeImageBinding)bind(component, view, R.layout.news_content_life_image);
  }
}
