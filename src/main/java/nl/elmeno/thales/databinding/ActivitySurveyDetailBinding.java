/*
 * Declares typed handles to the views of the survey detail layout and the bound Survey, with
 * static methods that inflate activity_survey_detail or attach to a view already inflated from it.
 * A concrete subclass supplies setSurvey and writes the survey into the views. The overloads
 * without a component forward DataBindingUtil's default component to the deprecated ones.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Survey;

public abstract class ActivitySurveyDetailBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout detailContent;

  @NonNull
  public final View focusDecoy;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the survey last passed to the subclass's setSurvey; getSurvey returns it, and it is null
   * before any call.
   */
  @Bindable
  protected Survey mSurvey;

  /**
   * The constructor stores each view once, and it stays fixed for the life of the binding.
   */
  protected ActivitySurveyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout detailContent, View focusDecoy, RecyclerView recycler, TextView titleView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContent = detailContent;
    this.focusDecoy = focusDecoy;
    this.recycler = recycler;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  public abstract void setSurvey(@Nullable Survey survey);

  @Nullable
  public Survey getSurvey() {
    return mSurvey;
  }

  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySurveyDetailBinding>inflateInternal(inflater, R.layout.activity_survey_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySurveyDetailBinding>inflateInternal(inflater, R.layout.activity_survey_detail, null, false, component);
  }

  @NonNull
  public static ActivitySurveyDetailBinding bind(@NonNull View view) {
    // Casts the binding found or created for the view against this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySurveyDetailBinding)bind(component, view, R.layout.activity_survey_detail);
  }
}
