/*
 * Gives typed access to the two addressed views of R.layout.fragment_locked, an image and a plain
 * View, plus a bindable stub string whose setter the subclass supplies. The inflate overloads
 * create that layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree
 * that already exists. Overloads without a component fill one in from
 * DataBindingUtil.getDefaultComponent() and delegate.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public abstract class FragmentLockedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconEmptyNews;

  /**
   * Typed only as View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View newsListDivider;

  /**
   * Holds the stub for getStub. It is null until the subclass setter stores a value.
   */
  @Bindable
  protected String mStub;

  /**
   * Keeps the views the subclass found. _localFieldCount is passed to ViewDataBinding for its
   * field-observer bookkeeping.
   */
  protected FragmentLockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconEmptyNews, View newsListDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconEmptyNews = iconEmptyNews;
    this.newsListDivider = newsListDivider;
  }

  public abstract void setStub(@Nullable String stub);

  @Nullable
  public String getStub() {
    return mStub;
  }

  @NonNull
  public static FragmentLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLockedBinding>inflateInternal(inflater, R.layout.fragment_locked, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentLockedBinding>inflateInternal(inflater, R.layout.fragment_locked, null, false, component);
  }

  public static FragmentLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLockedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building a binding for the fragment_locked layout id
    // given here.
    return (FragmentLockedBinding)bind(component, view, R.layout.fragment_locked);
  }
}
