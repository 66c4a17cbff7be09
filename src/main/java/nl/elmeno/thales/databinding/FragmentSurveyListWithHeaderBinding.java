/*
 * Holds the views of the survey list layout that also has a toolbar and a title, together with its
 * included empty-content binding and a bindable EmptyContent value. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind for layout
 * fragment_survey_list_with_header. The overloads without a component pass DataBindingUtil's
 * default one. The subclass supplies setEmptyContent, and getEmptyContent reads back the stored
 * field.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ma.lib.androidcomponents.databinding.EmptyContentBinding;
import ma.lib.androidcomponents.view.EmptyContent;

public abstract class FragmentSurveyListWithHeaderBinding extends ViewDataBinding {

  /**
   * This is the binding of the included empty-content layout, not a plain view.
   */
  @NonNull
  public final EmptyContentBinding emptyView;
  @NonNull
  public final RecyclerView surveyRecycler;
  @NonNull
  public final TextView title;
  @NonNull
  public final Toolbar toolbar;
  /**
   * Written only through the subclass's setEmptyContent.
   */
  @Bindable
  protected EmptyContent mEmptyContent;

  /**
   * The subclass passes in views it has already resolved and cast; this constructor only stores
   * them.
   */
  protected FragmentSurveyListWithHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyContentBinding emptyView, RecyclerView surveyRecycler,
      TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.surveyRecycler = surveyRecycler;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setEmptyContent(@Nullable EmptyContent EmptyContent);

  @Nullable
  public EmptyContent getEmptyContent() {
    return mEmptyContent;
  }

  @NonNull
  public static FragmentSurveyListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; when it is not added, root
    // still supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSurveyListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSurveyListWithHeaderBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_survey_list_with_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSurveyListWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSurveyListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<FragmentSurveyListWithHeaderBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_survey_list_with_header, null, false, component);
  }

  public static FragmentSurveyListWithHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSurveyListWithHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_survey_list_with_header for the cast to hold.
    return (FragmentSurveyListWithHeaderBinding)bind(component, view, nl.elmeno.thales.R.layout.fragment_survey_list_with_header);
  }
}
