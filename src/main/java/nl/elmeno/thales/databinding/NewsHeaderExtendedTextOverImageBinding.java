/*
 * Gives typed access to the views of the news_header_extended_text_over_image layout and holds the
 * News item they show. The static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from that
 * layout. Overloads that take no component fill in DataBindingUtil's default one. The abstract
 * setNews is where a concrete subclass stores the item and schedules the views' refresh, while
 * getNews only reads back mNews.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.News;
import nl.elmeno.thales.common.view.CategoryLabel;
import nl.elmeno.thales.common.view.ImageHeaderParallaxView;

import org.apmem.tools.layouts.FlowLayout;

public abstract class NewsHeaderExtendedTextOverImageBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout headerLabels;

  @NonNull
  public final TextView newsHeaderDate;

  @NonNull
  public final ImageHeaderParallaxView newsHeaderImage;

  @NonNull
  public final View newsHeaderScrim;

  @NonNull
  public final CategoryLabel newsHeaderSubtext;

  @NonNull
  public final TextView newsHeaderTitle;

  @NonNull
  public final ConstraintLayout scrollable;

  @Bindable
  protected News mNews;

  /**
   * The views arrive already found and cast by the subclass, and _localFieldCount is handed to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  protected NewsHeaderExtendedTextOverImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout headerLabels, TextView newsHeaderDate,
      ImageHeaderParallaxView newsHeaderImage, View newsHeaderScrim,
      CategoryLabel newsHeaderSubtext, TextView newsHeaderTitle, ConstraintLayout scrollable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLabels = headerLabels;
    this.newsHeaderDate = newsHeaderDate;
    this.newsHeaderImage = newsHeaderImage;
    this.newsHeaderScrim = newsHeaderScrim;
    this.newsHeaderSubtext = newsHeaderSubtext;
    this.newsHeaderTitle = newsHeaderTitle;
    this.scrollable = scrollable;
  }

  /**
   * getNews below returns whatever the implementation stored in mNews, which is null until the
   * first call.
   */
  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  /**
   * With attachToRoot false the parent only supplies layout params; with true the inflated view is
   * also added to it.
   */
  @NonNull
  public static NewsHeaderExtendedTextOverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsHeaderExtendedTextOverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsHeaderExtendedTextOverImageBinding>inflateInternal(inflater, R.layout.news_header_extended_text_over_image, root, attachToRoot, component);
  }

  @NonNull
  public static NewsHeaderExtendedTextOverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsHeaderExtendedTextOverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is neither attached nor given parent layout params.
    return ViewDataBinding.<NewsHeaderExtendedTextOverImageBinding>inflateInternal(inflater, R.layout.news_header_extended_text_over_image, null, false, component);
  }

  public static NewsHeaderExtendedTextOverImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsHeaderExtendedTextOverImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // to this type.
    return (NewsHeaderExtendedTextOverImageBinding)bind(component, view, R.layout.news_header_extended_text_over_image);
  }
}
