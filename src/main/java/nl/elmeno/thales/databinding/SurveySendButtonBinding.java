/*
 * Declares the binding for the survey_send_button layout, which exposes no view references and a
 * single bindable boolean, active. A subclass supplies the setter, while getActive returns the
 * last stored value. The static inflate and bind factories create or attach an instance through
 * ViewDataBinding in the same way as the rating binding, and the deprecated overloads take an
 * explicit component instead of the default one.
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

public abstract class SurveySendButtonBinding extends ViewDataBinding {
  /**
   * Reads false until setActive is called.
   */
  @Bindable
  protected boolean mActive;

  /**
   * No view fields are passed, so callers reach the layout only through getRoot().
   */
  protected SurveySendButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActive(boolean active);

  public boolean getActive() {
    return mActive;
  }

  @NonNull
  public static SurveySendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveySendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurveySendButtonBinding>inflateInternal(inflater, R.layout.survey_send_button, root, attachToRoot, component);
  }

  @NonNull
  public static SurveySendButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveySendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<SurveySendButtonBinding>inflateInternal(inflater, R.layout.survey_send_button, null, false, component);
  }

  @NonNull
  public static SurveySendButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveySendButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from survey_send_button.
    return (SurveySendButtonBinding)bind(component, view, R.layout.survey_send_button);
  }
}
