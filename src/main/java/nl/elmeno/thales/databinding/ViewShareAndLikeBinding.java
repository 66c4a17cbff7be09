/*
 * Gives typed access to the view_share_and_like layout: a like button and a share text view as
 * public final fields, plus three bindable inputs, which are a news item, a like state and a
 * logged-in flag. Instances come from the static inflate overloads, which inflate the layout, or
 * from bind, which wraps a view already inflated from it. Overloads without a component argument
 * forward the library's default component. Subclasses implement the three setters, which are the
 * only way to change the inputs, and read the inputs back when they refresh the views.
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

import nl.elmeno.thales.common.model.Like;
import nl.elmeno.thales.common.model.News;
import nl.elmeno.thales.common.view.LikeButton;

public abstract class ViewShareAndLikeBinding extends ViewDataBinding {
  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final TextView shareButton;

  /**
   * The getters return these backing fields exactly as last set, which can be ahead of what the
   * views show until the next rebind. The objects start as null and the flag starts as false.
   */
  @Bindable
  protected News mNews;

  @Bindable
  protected Like mLike;

  @Bindable
  protected boolean mLoggedIn;

  /**
   * The views arrive already resolved, so the fields can stay final.
   */
  protected ViewShareAndLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton likeButton, TextView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeButton = likeButton;
    this.shareButton = shareButton;
  }

  /**
   * News and like accept null. The implementation treats a null news item as not internal and a
   * null like as not liked.
   */
  public abstract void setNews(@Nullable News news);

  public abstract void setLike(@Nullable Like like);

  public abstract void setLoggedIn(boolean loggedIn);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @Nullable
  public Like getLike() {
    return mLike;
  }

  public boolean getLoggedIn() {
    return mLoggedIn;
  }

  @NonNull
  public static ViewShareAndLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewShareAndLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaches it only when attachToRoot is true, and returns the
    // binding the library builds for the layout.
    return ViewDataBinding.<ViewShareAndLikeBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_share_and_like, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShareAndLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewShareAndLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns a detached view that has no layout params from
    // a parent.
    return ViewDataBinding.<ViewShareAndLikeBinding>inflateInternal(inflater, nl.elmeno.thales.R.layout.view_share_and_like, null, false, component);
  }

  public static ViewShareAndLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewShareAndLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ViewShareAndLikeBinding)bind(component, view, nl.elmeno.thales.R.layout.view_share_and_like);
  }
}
