/*
 * Exposes the views of the survey_open_question layout (a question label, an answer input and an
 * answer counter) together with three bindable values: question, count and a mandatory flag.
 * Static entry points inflate the layout or attach to an existing view and return the concrete
 * subclass that ViewDataBinding picks for it. Values come in through the abstract setters and
 * reach the views on the subclass's next rebind.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public abstract class SurveyOpenQuestionBinding extends ViewDataBinding {
  @Bindable
  protected String mQuestion;

  @Bindable
  protected String mCount;

  /**
   * Mandatory flag, stored through setMandatory and read back by getMandatory.
   */
  @Bindable
  protected boolean mMandatory;

  /**
   * Counter text view, found in the layout by its id answer_counter.
   */
  @NonNull
  public final TextView answerCounter;

  /**
   * Input for the typed answer; this binding writes no bound value into it.
   */
  @NonNull
  public final EditText answerEditText;

  @NonNull
  public final TextView questionView;

  /**
   * Parameters follow the order counter, input, question; the subclass supplies them from slots 4,
   * 3 and 1.
   */
  protected SurveyOpenQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerCounter, EditText answerEditText, TextView questionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerCounter = answerCounter;
    this.answerEditText = answerEditText;
    this.questionView = questionView;
  }

  public String getQuestion() {
    return mQuestion;
  }

  public String getCount() {
    return mCount;
  }

  public boolean getMandatory() {
    return mMandatory;
  }

  public abstract void setQuestion(@Nullable String question);

  public abstract void setCount(@Nullable String count);

  public abstract void setMandatory(boolean mandatory);

  @NonNull
  public static SurveyOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only uses root's layout parameters.
    return ViewDataBinding.<SurveyOpenQuestionBinding>inflateInternal(inflater, R.layout.survey_open_question, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SurveyOpenQuestionBinding>inflateInternal(inflater, R.layout.survey_open_question, null, false, component);
  }

  /**
   * The view must come from survey_open_question, since the result is cast to this type for that
   * layout id.
   */
  public static SurveyOpenQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyOpenQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (SurveyOpenQuestionBinding)bind(component, view, R.layout.survey_open_question);
  }
}
