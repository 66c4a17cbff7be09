/*
 * Defines the typed handle for the news_content_three_items layout. That layout nests three item
 * layouts, each reached through its own NewsContentThreeItemsItemBinding. The handle also holds a
 * bindable Content value, set through the abstract setContent and read by getContent. Static
 * inflate methods create the whole tree, including the three nested bindings, and the bind methods
 * wrap a tree that already exists. The overloads without a component pass DataBindingUtil's
 * default component to deprecated variants taking it as an Object.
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
import nl.elmeno.thales.common.model.Content;

public abstract class NewsContentThreeItemsBinding extends ViewDataBinding {
  /**
   * First nested item binding, public so callers can reach its views and variables directly.
   */
  @NonNull
  public final NewsContentThreeItemsItemBinding item1;

  /**
   * Second nested item binding, held the same way as the first.
   */
  @NonNull
  public final NewsContentThreeItemsItemBinding item2;

  /**
   * Third nested item binding, held the same way as the first two.
   */
  @NonNull
  public final NewsContentThreeItemsItemBinding item3;

  /**
   * Value given to setContent and returned by getContent.
   */
  @Bindable
  protected Content mContent;

  /**
   * The subclass supplies the three nested bindings it created for the included layouts.
   */
  protected NewsContentThreeItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsContentThreeItemsItemBinding item1, NewsContentThreeItemsItemBinding item2,
      NewsContentThreeItemsItemBinding item3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  /**
   * The subclass decides how the stored content reaches the nested bindings.
   */
  public abstract void setContent(@Nullable Content content);

  @Nullable
  public Content getContent() {
    return mContent;
  }

  @NonNull
  public static NewsContentThreeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout parameters only; true also adds the
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentThreeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a parent end here, with the layout id and component passed to
    // ViewDataBinding.
    return ViewDataBinding.<NewsContentThreeItemsBinding>inflateInternal(inflater, R.layout.news_content_three_items, root, attachToRoot, component);
  }

  @NonNull
  public static NewsContentThreeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentThreeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until the
    // caller adds it.
    return ViewDataBinding.<NewsContentThreeItemsBinding>inflateInternal(inflater, R.layout.news_content_three_items, null, false, component);
  }

  @NonNull
  public static NewsContentThreeItemsBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsContentThreeItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view should come from news_content_three_items.
    return (NewsContentThreeItemsBinding)bind(component, view, R.layout.news_content_three_items);
  }
}
