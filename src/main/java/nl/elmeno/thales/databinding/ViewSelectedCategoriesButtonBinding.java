/*
 * Gives typed access to the view_selected_categories_button layout: three public view fields that
 * subclasses fill from the inflated hierarchy, and a bindable count that subclasses push into
 * those views. Callers get an instance either by inflating the layout through the static inflate
 * overloads or by wrapping an already inflated view with bind. Every overload without a component
 * argument forwards the library's default component. The count can change only through the
 * abstract setCount, so getCount returns the last value set even before the views have been
 * refreshed to show it.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSelectedCategoriesButtonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerTagButton;

  @NonNull
  public final LinearLayout largerTagButton;

  @NonNull
  public final ImageView tagButton;

  /**
   * Backing value for the count property. It is 0 until setCount runs, and subclasses read it when
   * they refresh the views.
   */
  @Bindable
  protected int mCount;

  /**
   * The views arrive already resolved from the layout, so the fields can stay final. The local
   * field count goes unchanged to the base class.
   */
  protected ViewSelectedCategoriesButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerTagButton, LinearLayout largerTagButton,
      ImageView tagButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTagButton = containerTagButton;
    this.largerTagButton = largerTagButton;
    this.tagButton = tagButton;
  }

  /**
   * An implementation must store the value and also schedule a rebind. Storing it alone would
   * leave the views showing the old count.
   */
  public abstract void setCount(int count);

  public int getCount() {
    return mCount;
  }

  @NonNull
  public static ViewSelectedCategoriesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout resource under root, attaches it only when attachToRoot
    // is true, and returns the binding the library builds for that layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSelectedCategoriesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSelectedCategoriesButtonBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_selected_categories_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectedCategoriesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewSelectedCategoriesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns a detached view that has no layout params from
    // a parent.
    return ViewDataBinding.<ViewSelectedCategoriesButtonBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_selected_categories_button, null, false, component);
  }

  public static ViewSelectedCategoriesButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSelectedCategoriesButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The result is
    // cast to this type.
    return (ViewSelectedCategoriesButtonBinding)bind(component, view, nl.elmeno.thales.R.layout.view_selected_categories_button);
  }
}
