/*
 * Gives typed access to three views of R.layout.fragment_login_email: a device id text, a logo
 * image and a button, plus a bindable stub string whose setter the subclass supplies. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an existing tree. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ma.lib.androidcomponents.view.CustomButton;

import nl.elmeno.thales.R;

public abstract class FragmentLoginEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceId;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final CustomButton renewEmail;

  /**
   * Null until the subclass setter assigns it; getStub returns it unchanged.
   */
  @Bindable
  protected String mStub;

  /**
   * Stores the three views resolved by the subclass. _localFieldCount is forwarded to
   * ViewDataBinding for observer bookkeeping.
   */
  protected FragmentLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceId, ImageView logoView, CustomButton renewEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceId = deviceId;
    this.logoView = logoView;
    this.renewEmail = renewEmail;
  }

  public abstract void setStub(@Nullable String stub);

  @Nullable
  public String getStub() {
    return mStub;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginEmailBinding>inflateInternal(inflater, R.layout.fragment_login_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is unattached.
    return ViewDataBinding.<FragmentLoginEmailBinding>inflateInternal(inflater, R.layout.fragment_login_email, null, false, component);
  }

  public static FragmentLoginEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The fragment_login_email layout id drives which binding ViewDataBinding.bind creates, and
    // the result is cast here.
    return (FragmentLoginEmailBinding)bind(component, view, R.layout.fragment_login_email);
  }
}
