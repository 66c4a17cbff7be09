/*
 * Gives a typed handle on the views of the news_header_text_under_image layout and holds the News
 * item they display. The inflate overloads go through ViewDataBinding.inflateInternal and the bind
 * overloads wrap an existing view. Overloads without a component use DataBindingUtil's default.
 * Here the image is a plain ImageView and there is no scrim, and two LinearLayouts, newsLayout and
 * scrollable, complete the set.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.News;
import nl.elmeno.thales.common.view.CategoryLabel;

import org.apmem.tools.layouts.FlowLayout;

public abstract class NewsHeaderTextUnderImageBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout headerLabels;

  @NonNull
  public final TextView newsHeaderDate;

  @NonNull
  public final ImageView newsHeaderImage;

  @NonNull
  public final CategoryLabel newsHeaderSubtext;

  @NonNull
  public final TextView newsHeaderTitle;

  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final LinearLayout scrollable;

  @Bindable
  protected News mNews;

  /**
   * Views are located and cast by the subclass before they reach here, and _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected NewsHeaderTextUnderImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout headerLabels, TextView newsHeaderDate,
      ImageView newsHeaderImage, CategoryLabel newsHeaderSubtext, TextView newsHeaderTitle,
      LinearLayout newsLayout, LinearLayout scrollable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLabels = headerLabels;
    this.newsHeaderDate = newsHeaderDate;
    this.newsHeaderImage = newsHeaderImage;
    this.newsHeaderSubtext = newsHeaderSubtext;
    this.newsHeaderTitle = newsHeaderTitle;
    this.newsLayout = newsLayout;
    this.scrollable = scrollable;
  }

  /**
   * A concrete subclass stores the item and schedules a rebind; getNews returns mNews, which is
   * null until the first set.
   */
  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static NewsHeaderTextUnderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsHeaderTextUnderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.news_header_text_under_image and builds this binding for it; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<NewsHeaderTextUnderImageBinding>inflateInternal(inflater, R.layout.news_header_text_under_image, root, attachToRoot, component);
  }

  @NonNull
  public static NewsHeaderTextUnderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsHeaderTextUnderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation, so the view is not attached and gets no parent layout params.
    return ViewDataBinding.<NewsHeaderTextUnderImageBinding>inflateInternal(inflater, R.layout.news_header_text_under_image, null, false, component);
  }

  public static NewsHeaderTextUnderImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsHeaderTextUnderImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from this layout, because the binding found for that layout id is cast to
    // this type.
    return (NewsHeaderTextUnderImageBinding)bind(component, view, R.layout.news_header_text_under_image);
  }
}
