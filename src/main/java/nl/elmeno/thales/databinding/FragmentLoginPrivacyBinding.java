/*
 * Gives typed access to eight views of R.layout.fragment_login_privacy: a constraint Barrier, a
 * check mark image, a ConstraintLayout held in the field linearLayout, two message texts, two
 * texts named as yes and no buttons, and a terms text. It also carries a bindable stub string
 * whose setter the subclass supplies. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * counterpart, so each public entry point reaches one of those two library calls.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public abstract class FragmentLoginPrivacyBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout helper that positions itself from the views it references. It is a View but
   * draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView checkMarkIcon;

  /**
   * Holds a ConstraintLayout despite the field name; the declared type is what the subclass casts
   * to.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView messageTerms;

  @NonNull
  public final TextView messageTermsWithLink;

  /**
   * Declared as TextView, so click handling for it is set on this text view.
   */
  @NonNull
  public final TextView privacyButtonNo;

  @NonNull
  public final TextView privacyButtonYes;

  @NonNull
  public final TextView termsTextView;

  /**
   * Stays null until the subclass setter runs; getStub returns it as stored.
   */
  @Bindable
  protected String mStub;

  /**
   * Copies the eight views into public final fields. _localFieldCount tells ViewDataBinding how
   * many observed fields to track.
   */
  protected FragmentLoginPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView checkMarkIcon, ConstraintLayout linearLayout,
      TextView messageTerms, TextView messageTermsWithLink, TextView privacyButtonNo,
      TextView privacyButtonYes, TextView termsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.checkMarkIcon = checkMarkIcon;
    this.linearLayout = linearLayout;
    this.messageTerms = messageTerms;
    this.messageTermsWithLink = messageTermsWithLink;
    this.privacyButtonNo = privacyButtonNo;
    this.privacyButtonYes = privacyButtonYes;
    this.termsTextView = termsTextView;
  }

  public abstract void setStub(@Nullable String stub);

  @Nullable
  public String getStub() {
    return mStub;
  }

  @NonNull
  public static FragmentLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. LayoutInflater rules decide whether the tree joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_login_privacy and returns its binding, or attaches it to root when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentLoginPrivacyBinding>inflateInternal(inflater, R.layout.fragment_login_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent.
    return ViewDataBinding.<FragmentLoginPrivacyBinding>inflateInternal(inflater, R.layout.fragment_login_privacy, null, false, component);
  }

  public static FragmentLoginPrivacyBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_login_privacy, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding from the fragment_login_privacy layout id, and the
    // result is cast to this type.
    return (FragmentLoginPrivacyBinding)bind(component, view, R.layout.fragment_login_privacy);
  }
}
