/*
 * Typed handle for the news_content_image_slider layout, exposing its view pager and circle page
 * indicator as public fields and holding an Image for the layout's expressions. Static inflate and
 * bind factories create an instance for that layout, and subclasses supply setImage. No adapter or
 * indicator setup happens here; callers configure the exposed views themselves.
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
import androidx.viewpager.widget.ViewPager;

import ma.lib.core.entity.Image;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.view.viewpagerindicator.CirclePageIndicator;

public abstract class NewsContentImageSliderBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. Indicator comes before pager in the constructor's
   * parameters, and subclasses pass their mapped views in that order.
   */
  @NonNull
  public final CirclePageIndicator pageindicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Null until setImage is called; getImage returns it unchanged.
   */
  @Bindable
  protected Image mImage;

  protected NewsContentImageSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePageIndicator pageindicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageindicator = pageindicator;
    this.viewpager = viewpager;
  }

  public abstract void setImage(@Nullable Image image);

  @Nullable
  public Image getImage() {
    return mImage;
  }

  @NonNull
  public static NewsContentImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NewsContentImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsContentImageSliderBinding>inflateInternal(inflater, R.layout.news_content_image_slider, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NewsContentImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<NewsContentImageSliderBinding>inflateInternal(inflater, R.layout.news_content_image_slider, null, false, component);
  }

  public static NewsContentImageSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NewsContentImageSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and narrows the general result to this type.
    return (NewsContentImageSliderBinding)bind(component, view, R.layout.news_content_image_slider);
  }
}
