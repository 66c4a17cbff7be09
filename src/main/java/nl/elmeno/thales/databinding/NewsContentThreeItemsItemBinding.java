/*
 * Declares the binding surface for the three-items item layout: a public ImageView plus two
 * bindable values, an Integer number and a String text. The getters return whatever was last
 * stored, while the setters are left to a concrete subclass that also schedules the view update.
 * The static inflate overloads create a binding for the news_content_three_items_item layout, and
 * bind attaches one to an existing view. The overloads without a component pass DataBindingUtil's
 * default component.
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

@SuppressWarnings("unchecked")
public abstract class NewsContentThreeItemsItemBinding extends ViewDataBinding {
  /**
   * The only view exposed to callers. The subclass finds it by its id.
   */
  @NonNull
  public final ImageView image;

  /**
   * Boxed, so it can be null. It is written by setNumber and read by getNumber.
   */
  @Bindable
  protected Integer mNumber;

  /**
   * The item text. It is written by setText and may be null.
   */
  @Bindable
  protected String mText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
   */
  protected NewsContentThreeItemsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setNumber(@Nullable Integer number);

  @Nullable
  public Integer getNumber() {
    return mNumber;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static NewsContentThreeItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot has the usual LayoutInflater meaning when
    // root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentThreeItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout and returns the binding created for it.
    return ViewDataBinding.<NewsContentThreeItemsItemBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_three_items_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentThreeItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentThreeItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so layout params from a parent are not applied.
    return ViewDataBinding.<NewsContentThreeItemsItemBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.news_content_three_items_item, null, false, component);
  }

  @NonNull
  public static NewsContentThreeItemsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsContentThreeItemsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, which holds only when the view's binding was made for the
    // item layout.
    return (NewsContentThreeItemsItemBinding)bind(component, view, nl.elmeno.thales.R.layout.news_content_three_items_item);
  }
}
