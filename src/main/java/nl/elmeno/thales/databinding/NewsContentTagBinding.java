/*
 * Defines the typed handle for the news_content_tag layout, a single text view that shows a
 * SearchTag. It carries two bindable values: the tag itself and a colored flag. The subclass turns
 * the flag into the text colour and background, and the tag into the displayed text. Static
 * inflate methods create the view tree, and bind wraps an existing one. The overloads without a
 * component supply DataBindingUtil's default component to deprecated variants that take the
 * component as an Object.
 */
package nl.elmeno.thales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ma.lib.androidcomponents.database.SearchTag;

import nl.elmeno.thales.R;

public abstract class NewsContentTagBinding extends ViewDataBinding {
  /**
   * The one text view of the layout, public for direct access; the Impl subclass passes slot 1 of
   * its mapped views.
   */
  @NonNull
  public final TextView text;

  /**
   * Tag whose title is displayed; null clears the text on the next pass.
   */
  @Bindable
  protected SearchTag mTag;

  /**
   * Chooses between the filled and the outlined style; defaults to false until setColored runs.
   */
  @Bindable
  protected boolean mColored;

  protected NewsContentTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * The subclass stores the tag, sets its own dirty bit and requests a rebind.
   */
  public abstract void setTag(@Nullable SearchTag tag);

  @Nullable
  public SearchTag getTag() {
    return mTag;
  }

  /**
   * The subclass stores the flag, sets a dirty bit separate from the tag's and requests a rebind.
   */
  public abstract void setColored(boolean colored);

  public boolean getColored() {
    return mColored;
  }

  @NonNull
  public static NewsContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout parameters; true also adds the new
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here, with the layout id and component passed to
    // ViewDataBinding.
    return ViewDataBinding.<NewsContentTagBinding>inflateInternal(inflater, R.layout.news_content_tag, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no container layout parameters yet.
    return ViewDataBinding.<NewsContentTagBinding>inflateInternal(inflater, R.layout.news_content_tag, null, false, component);
  }

  @NonNull
  public static NewsContentTagBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should come from news_content_tag.
    return (NewsContentTagBinding)bind(component, view, R.layout.news_content_tag);
  }
}
