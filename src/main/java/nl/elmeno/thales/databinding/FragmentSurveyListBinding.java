/*
 * Declares the survey list layout's included empty-content binding and its recycler, plus a
 * bindable EmptyContent value and static factories for layout fragment_survey_list. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind. setEmptyContent is
 * left to the subclass, and getEmptyContent returns the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import ma.lib.androidcomponents.databinding.EmptyContentBinding;
import ma.lib.androidcomponents.view.EmptyContent;

public abstract class FragmentSurveyListBinding extends ViewDataBinding {

  /**
   * This is the binding of the included empty-content layout, through which the subclass pushes
   * the EmptyContent value.
   */
  @NonNull
  public final EmptyContentBinding emptyView;
  @NonNull
  public final RecyclerView surveyRecycler;
  /**
   * Written only through the subclass's setEmptyContent.
   */
  @Bindable
  protected EmptyContent mEmptyContent;

  protected FragmentSurveyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyContentBinding emptyView, RecyclerView surveyRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.surveyRecycler = surveyRecycler;
  }

  public abstract void setEmptyContent(@Nullable EmptyContent EmptyContent);

  @Nullable
  public EmptyContent getEmptyContent() {
    return mEmptyContent;
  }

  @NonNull
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSurveyListBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_survey_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentSurveyListBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.fragment_survey_list, null, false, component);
  }

  public static FragmentSurveyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSurveyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_survey_list for the cast to hold.
    return (FragmentSurveyListBinding)bind(component, view, nl.elmeno.thales.R.layout.fragment_survey_list);
  }
}
