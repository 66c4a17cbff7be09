/*
 * Gives a typed handle on the views of the news_item_header layout, including a LikeButton, and
 * holds three bindable values: a News item, a Like and a showLike flag. Each value has an abstract
 * setter left to a concrete subclass and a getter that returns the stored field. The inflate
 * overloads go through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already
 * inflated from this layout. DataBindingUtil's default component fills in when none is passed.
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
import nl.elmeno.thales.common.model.Like;
import nl.elmeno.thales.common.model.News;
import nl.elmeno.thales.common.view.CategoryLabel;
import nl.elmeno.thales.common.view.ImageHeaderParallaxView;
import nl.elmeno.thales.common.view.LikeButton;

import org.apmem.tools.layouts.FlowLayout;

public abstract class NewsItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout headerLabels;

  @NonNull
  public final LikeButton likeButton;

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
  public final ConstraintLayout newsLayout;

  @Bindable
  protected News mNews;

  @Bindable
  protected Like mLike;

  /**
   * This is a primitive, so getShowLike returns false until a value is stored, while getNews and
   * getLike return null.
   */
  @Bindable
  protected boolean mShowLike;

  /**
   * Eight views are passed in already found and cast, and the count of observable fields goes to
   * ViewDataBinding unchanged.
   */
  protected NewsItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout headerLabels, LikeButton likeButton, TextView newsHeaderDate,
      ImageHeaderParallaxView newsHeaderImage, View newsHeaderScrim,
      CategoryLabel newsHeaderSubtext, TextView newsHeaderTitle, ConstraintLayout newsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLabels = headerLabels;
    this.likeButton = likeButton;
    this.newsHeaderDate = newsHeaderDate;
    this.newsHeaderImage = newsHeaderImage;
    this.newsHeaderScrim = newsHeaderScrim;
    this.newsHeaderSubtext = newsHeaderSubtext;
    this.newsHeaderTitle = newsHeaderTitle;
    this.newsLayout = newsLayout;
  }

  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  public abstract void setLike(@Nullable Like like);

  @Nullable
  public Like getLike() {
    return mLike;
  }

  public abstract void setShowLike(boolean showLike);

  public boolean getShowLike() {
    return mShowLike;
  }

  @NonNull
  public static NewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.news_item_header; attachToRoot picks whether the view is added to root or
    // root only supplies layout params.
    return ViewDataBinding.<NewsItemHeaderBinding>inflateInternal(inflater, R.layout.news_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return ViewDataBinding.<NewsItemHeaderBinding>inflateInternal(inflater, R.layout.news_item_header, null, false, component);
  }

  public static NewsItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the news_item_header layout id is cast to this type, so view must come
    // from that layout.
    return (NewsItemHeaderBinding)bind(component, view, R.layout.news_item_header);
  }
}
