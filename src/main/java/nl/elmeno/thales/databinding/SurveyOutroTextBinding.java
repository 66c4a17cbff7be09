/*
 * Exposes one bindable string for the survey_outro_text layout, plus static entry points that
 * inflate that layout or attach to an existing view. It holds no view fields. The text reaches the
 * layout through the subclass's setText and its next rebind.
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

import nl.elmeno.thales.R;

public abstract class SurveyOutroTextBinding extends ViewDataBinding {
  /**
   * Text for the layout; setText accepts null.
   */
  @Bindable
  protected String mText;

  /**
   * No views are exposed, so only the root and the local field count are passed on.
   */
  protected SurveyOutroTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public String getText() {
    return mText;
  }

  public abstract void setText(@Nullable String text);

  @NonNull
  public static SurveyOutroTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyOutroTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only uses root for layout parameters.
    return ViewDataBinding.<SurveyOutroTextBinding>inflateInternal(inflater, R.layout.survey_outro_text, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyOutroTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyOutroTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SurveyOutroTextBinding>inflateInternal(inflater, R.layout.survey_outro_text, null, false, component);
  }

  /**
   * The view must come from survey_outro_text, since the result is cast to this type for that
   * layout id.
   */
  public static SurveyOutroTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyOutroTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (SurveyOutroTextBinding)bind(component, view, R.layout.survey_outro_text);
  }
}
