/*
 * Declares the typed binding for the survey_rating layout. It holds final references to the
 * container, the question and counter texts, the seek bar and its thumb label, two row containers
 * and ten tick labels, plus three bindable values: question, selected and count. Static inflate
 * and bind factories create or attach an instance through ViewDataBinding. SurveyRatingBindingImpl
 * supplies the setters that push those values into the views. Callers inflate or bind first, then
 * call the setters; the views change on the next binding pass, not inside the setter.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public abstract class SurveyRatingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final TextView labelTickEight;

  @NonNull
  public final TextView labelTickFive;

  @NonNull
  public final TextView labelTickFour;

  @NonNull
  public final TextView labelTickNine;

  @NonNull
  public final TextView labelTickOne;

  @NonNull
  public final TextView labelTickSeven;

  @NonNull
  public final TextView labelTickSix;

  @NonNull
  public final TextView labelTickTen;

  @NonNull
  public final TextView labelTickThree;

  @NonNull
  public final TextView labelTickTwo;

  @NonNull
  public final TextView questionView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView thumbLabel;

  @NonNull
  public final LinearLayout tickLabelContainer;

  @NonNull
  public final LinearLayout tickMarkContainer;

  /**
   * Last question passed to setQuestion, possibly null; getQuestion reads it back and a binding
   * pass copies it into questionView.
   */
  @Bindable
  protected CharSequence mQuestion;

  /**
   * Compared by the subclass with each index 0 through 9 to pick every tick mark's drawable; as a
   * Java int field it reads 0 until setSelected runs.
   */
  @Bindable
  protected int mSelected;

  /**
   * Text for counterView, possibly null.
   */
  @Bindable
  protected CharSequence mCount;

  /**
   * The view parameters must arrive in exactly this order, because many share the TextView type
   * and a swap would still compile but wire the wrong label.
   */
  protected SurveyRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView counterView, TextView labelTickEight,
      TextView labelTickFive, TextView labelTickFour, TextView labelTickNine,
      TextView labelTickOne, TextView labelTickSeven, TextView labelTickSix, TextView labelTickTen,
      TextView labelTickThree, TextView labelTickTwo, TextView questionView, SeekBar seekbar,
      TextView thumbLabel, LinearLayout tickLabelContainer, LinearLayout tickMarkContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.counterView = counterView;
    this.labelTickEight = labelTickEight;
    this.labelTickFive = labelTickFive;
    this.labelTickFour = labelTickFour;
    this.labelTickNine = labelTickNine;
    this.labelTickOne = labelTickOne;
    this.labelTickSeven = labelTickSeven;
    this.labelTickSix = labelTickSix;
    this.labelTickTen = labelTickTen;
    this.labelTickThree = labelTickThree;
    this.labelTickTwo = labelTickTwo;
    this.questionView = questionView;
    this.seekbar = seekbar;
    this.thumbLabel = thumbLabel;
    this.tickLabelContainer = tickLabelContainer;
    this.tickMarkContainer = tickMarkContainer;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the text reaches
   * questionView only when that pass runs.
   */
  public abstract void setQuestion(@Nullable CharSequence question);

  @Nullable
  public CharSequence getQuestion() {
    return mQuestion;
  }

  /**
   * Any int is accepted; outside 0 to 9 no tick is left blank, e.g. 12 makes all ten ticks active
   * and -1 leaves only the first active.
   */
  public abstract void setSelected(int selected);

  public int getSelected() {
    return mSelected;
  }

  public abstract void setCount(@Nullable CharSequence count);

  @Nullable
  public CharSequence getCount() {
    return mCount;
  }

  @NonNull
  public static SurveyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must attach the
    // returned root view.
    return ViewDataBinding.<SurveyRatingBinding>inflateInternal(inflater, R.layout.survey_rating, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<SurveyRatingBinding>inflateInternal(inflater, R.layout.survey_rating, null, false, component);
  }

  @NonNull
  public static SurveyRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from survey_rating; the cast assumes it was inflated from that
    // layout.
    return (SurveyRatingBinding)bind(component, view, R.layout.survey_rating);
  }
}
