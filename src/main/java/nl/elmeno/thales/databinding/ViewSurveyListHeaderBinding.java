/*
 * Gives typed access to the view_survey_list_header layout: a header image, a scrim, a title and
 * date text, and the scrollable ConstraintLayout, all as public final fields, plus a bindable
 * ListViewModel. Instances come from the static inflate overloads, which inflate the layout, or
 * from bind, which wraps a view already inflated from it. Overloads without a component argument
 * forward the library's default component. Subclasses implement setModel and read mModel when they
 * fill the title, date and image.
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

import nl.elmeno.thales.common.view.ImageHeaderParallaxView;
import nl.elmeno.thales.screen.list.ListViewModel;

public abstract class ViewSurveyListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView newsHeaderDate;

  @NonNull
  public final ImageHeaderParallaxView newsHeaderImage;

  /**
   * Typed only as a plain View, so it offers no API beyond View.
   */
  @NonNull
  public final View newsHeaderScrim;

  @NonNull
  public final TextView newsHeaderTitle;

  @NonNull
  public final ConstraintLayout scrollable;

  /**
   * Backing field for the model. It is null until setModel runs, and getModel returns it as last
   * set.
   */
  @Bindable
  protected ListViewModel mModel;

  /**
   * The views arrive already resolved, so the fields can stay final.
   */
  protected ViewSurveyListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newsHeaderDate, ImageHeaderParallaxView newsHeaderImage, View newsHeaderScrim,
      TextView newsHeaderTitle, ConstraintLayout scrollable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsHeaderDate = newsHeaderDate;
    this.newsHeaderImage = newsHeaderImage;
    this.newsHeaderScrim = newsHeaderScrim;
    this.newsHeaderTitle = newsHeaderTitle;
    this.scrollable = scrollable;
  }

  /**
   * Accepts null, in which case the implementation passes null title, date and image to the views.
   */
  public abstract void setModel(@Nullable ListViewModel model);

  @Nullable
  public ListViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewSurveyListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSurveyListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaches it only when attachToRoot is true, and returns the
    // binding the library builds for the layout.
    return ViewDataBinding.<ViewSurveyListHeaderBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_survey_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSurveyListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSurveyListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns a detached view that has no layout params from
    // a parent.
    return ViewDataBinding.<ViewSurveyListHeaderBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_survey_list_header, null, false, component);
  }

  public static ViewSurveyListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSurveyListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ViewSurveyListHeaderBinding)bind(component, view, nl.elmeno.thales.R.layout.view_survey_list_header);
  }
}
