/*
 * Exposes the views and two bindable strings of the survey_multiple_choice_container layout, plus
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. Each entry point ends in a ViewDataBinding call that returns the concrete subclass for the
 * layout, so callers only deal with this abstract type. Values come in through setQuestion and
 * setCount, which the subclass implements, and reach the views on its next rebind.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public abstract class SurveyMultipleChoiceContainerBinding extends ViewDataBinding {
  @Bindable
  protected String mQuestion;

  /**
   * Count text stored by setCount; null is accepted by the setter.
   */
  @Bindable
  protected String mCount;

  /**
   * Layout root that holds the answer option views; the annotation promises it is never null once
   * bound.
   */
  @NonNull
  public final LinearLayout pollContainer;

  @NonNull
  public final TextView questionView;

  protected SurveyMultipleChoiceContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout pollContainer, TextView questionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pollContainer = pollContainer;
    this.questionView = questionView;
  }

  public String getQuestion() {
    return mQuestion;
  }

  public String getCount() {
    return mCount;
  }

  public abstract void setQuestion(@Nullable String question);

  public abstract void setCount(@Nullable String count);

  @NonNull
  public static SurveyMultipleChoiceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component from DataBindingUtil, so no custom component is
    // involved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyMultipleChoiceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<SurveyMultipleChoiceContainerBinding>inflateInternal(inflater, R.layout.survey_multiple_choice_container, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyMultipleChoiceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyMultipleChoiceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SurveyMultipleChoiceContainerBinding>inflateInternal(inflater, R.layout.survey_multiple_choice_container, null, false, component);
  }

  /**
   * The view must come from survey_multiple_choice_container, since the result is cast to this
   * type for that layout id.
   */
  public static SurveyMultipleChoiceContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyMultipleChoiceContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SurveyMultipleChoiceContainerBinding)bind(component, view, R.layout.survey_multiple_choice_container);
  }
}
