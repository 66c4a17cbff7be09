/*
 * Declares the typed view references and the ListViewModel variable for the text-left-of-image
 * news row, plus static entry points that inflate that layout or wrap a view already inflated from
 * it. A concrete subclass maps the views, passes them to the constructor and implements setNews.
 * Every inflate and bind overload ends in ViewDataBinding with the same layout resource; the
 * shorter overloads supply the default binding component.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.view.ResizeTextView;
import nl.elmeno.thales.common.view.SmallCategoryLabel;
import nl.elmeno.thales.screen.list.ListViewModel;

import org.apmem.tools.layouts.FlowLayout;

public abstract class NewsItemTextLeftOfImageBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor from views the subclass has
   * already mapped.
   */
  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final FlowLayout labelContainer;

  @NonNull
  public final Space middle;

  @NonNull
  public final TextView newsListItemDate;

  @NonNull
  public final SmallCategoryLabel newsListItemLabel;

  @NonNull
  public final ResizeTextView newsListItemTitle;

  /**
   * Holds the last model passed to setNews; getNews returns it and may return null.
   */
  @Bindable
  protected ListViewModel mNews;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * are stored without checks.
   */
  protected NewsItemTextLeftOfImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageContainer, FlowLayout labelContainer, Space middle,
      TextView newsListItemDate, SmallCategoryLabel newsListItemLabel,
      ResizeTextView newsListItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.labelContainer = labelContainer;
    this.middle = middle;
    this.newsListItemDate = newsListItemDate;
    this.newsListItemLabel = newsListItemLabel;
    this.newsListItemTitle = newsListItemTitle;
  }

  /**
   * The implementation must store the model in mNews and schedule a rebind.
   */
  public abstract void setNews(@Nullable ListViewModel news);

  @Nullable
  public ListViewModel getNews() {
    return mNews;
  }

  /**
   * With attachToParent false, the parent only supplies layout params and the row is not added to
   * it.
   */
  @NonNull
  public static NewsItemTextLeftOfImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemTextLeftOfImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast to this type is safe because the layout resource is fixed to this binding's layout.
    return ViewDataBinding.<NewsItemTextLeftOfImageBinding>inflateInternal(inflater, R.layout.news_item_text_left_of_image, parent, attachToParent, component);
  }

  @NonNull
  public static NewsItemTextLeftOfImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemTextLeftOfImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<NewsItemTextLeftOfImageBinding>inflateInternal(inflater, R.layout.news_item_text_left_of_image, null, false, component);
  }

  /**
   * Returns the binding for a view that was already inflated from this layout.
   */
  public static NewsItemTextLeftOfImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemTextLeftOfImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (NewsItemTextLeftOfImageBinding)bind(component, view, R.layout.news_item_text_left_of_image);
  }
}
