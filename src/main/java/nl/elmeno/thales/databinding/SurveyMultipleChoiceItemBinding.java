/*
 * Exposes the three views of one survey_multiple_choice_item row and two bindable values, an
 * Answer and a selected flag, plus static entry points to inflate that layout or attach to an
 * existing view. Callers set the answer and the selection through the abstract setters. The
 * subclass turns these into the row's text and check image on its next rebind.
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
import nl.elmeno.thales.common.model.Answer;

public abstract class SurveyMultipleChoiceItemBinding extends ViewDataBinding {
  /**
   * Answer shown in this row; when it is null the subclass writes null text to optionText.
   */
  @Bindable
  protected Answer mAnswer;

  /**
   * Whether this row is chosen; it decides which check drawable the subclass loads.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Check image whose drawable switches between the selected and unselected poll buttons.
   */
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final LinearLayout surveyAnswerItem;

  /**
   * Views arrive in the order check image, text, row root; the subclass takes them from different
   * slots of its binding array.
   */
  protected SurveyMultipleChoiceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkImage, TextView optionText,
      LinearLayout surveyAnswerItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.optionText = optionText;
    this.surveyAnswerItem = surveyAnswerItem;
  }

  public Answer getAnswer() {
    return mAnswer;
  }

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setAnswer(@Nullable Answer answer);

  public abstract void setSelected(boolean selected);

  @NonNull
  public static SurveyMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<SurveyMultipleChoiceItemBinding>inflateInternal(inflater, R.layout.survey_multiple_choice_item, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SurveyMultipleChoiceItemBinding>inflateInternal(inflater, R.layout.survey_multiple_choice_item, null, false, component);
  }

  /**
   * The view must come from survey_multiple_choice_item, since the result is cast to this type for
   * that layout id.
   */
  public static SurveyMultipleChoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyMultipleChoiceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SurveyMultipleChoiceItemBinding)bind(component, view, R.layout.survey_multiple_choice_item);
  }
}
