/*
 * Gives typed access to the views of R.layout.fragment_event_registration_question: a recycler, a
 * submit button, a title text and a toolbar, each as a final field, plus a bindable stub string
 * whose setter the subclass supplies. The static inflate overloads build that layout through
 * ViewDataBinding.inflateInternal and return the binding. The bind overloads wrap a view tree
 * already inflated from the same layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, so every entry point ends
 * in one of those two library calls.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ma.lib.androidcomponents.view.CustomButton;

import nl.elmeno.thales.R;

public abstract class FragmentEventRegistrationQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomButton submitButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backing field for the stub variable. getStub reads it directly and the subclass setter writes
   * it, so it stays null until setStub is called.
   */
  @Bindable
  protected String mStub;

  /**
   * Stores the views the subclass has already located. _localFieldCount goes to ViewDataBinding,
   * which sizes its tracking of observed fields from it.
   */
  protected FragmentEventRegistrationQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, CustomButton submitButton, TextView titleView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.submitButton = submitButton;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  public abstract void setStub(@Nullable String stub);

  @Nullable
  public String getStub() {
    return mStub;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters. The returned binding's
   * root is not added to it.
   */
  @NonNull
  public static FragmentEventRegistrationQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventRegistrationQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventRegistrationQuestionBinding>inflateInternal(inflater, R.layout.fragment_event_registration_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventRegistrationQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventRegistrationQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached and without layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentEventRegistrationQuestionBinding>inflateInternal(inflater, R.layout.fragment_event_registration_question, null, false, component);
  }

  public static FragmentEventRegistrationQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventRegistrationQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view. The result is
    // then cast to this type.
    return (FragmentEventRegistrationQuestionBinding)bind(component, view, R.layout.fragment_event_registration_question);
  }
}
