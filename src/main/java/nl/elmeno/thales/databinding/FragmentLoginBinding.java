/*
 * Gives typed access to seven views of R.layout.fragment_login: an error text, a text field named
 * focusDecoy, an email input and its label, a login button, a title and a toolbar. It also carries
 * a bindable stub string whose setter the subclass supplies. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to their sibling, so
 * every path meets one of the two library calls.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ma.lib.androidcomponents.view.CustomButton;

import nl.elmeno.thales.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView focusDecoy;

  /**
   * EditText, so code that reads the entered text goes through this field.
   */
  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final TextView inputEmailLabel;

  @NonNull
  public final CustomButton loginButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getStub and written only by the subclass setter; null until that setter runs.
   */
  @Bindable
  protected String mStub;

  /**
   * Assigns each located view to its public final field. _localFieldCount sets how many observed
   * fields ViewDataBinding tracks.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorView, TextView focusDecoy, EditText inputEmail, TextView inputEmailLabel,
      CustomButton loginButton, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.focusDecoy = focusDecoy;
    this.inputEmail = inputEmail;
    this.inputEmailLabel = inputEmailLabel;
    this.loginButton = loginButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setStub(@Nullable String stub);

  @Nullable
  public String getStub() {
    return mStub;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot follow LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return an unattached view tree.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding from the fragment_login layout id, and the result is
    // cast to this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
