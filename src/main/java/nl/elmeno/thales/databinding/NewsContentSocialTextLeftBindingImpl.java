/*
 * Fills the left-aligned social content row from a Content item, copying its title, text,
 * usernameDate and imageUrl into the layout's views. setContent and invalidateAll set a bit in a
 * dirty mask and request a rebind. executeBindings later takes and clears that mask under a lock.
 * Bit 0x1 means the content changed and 0x2 means a full refresh. executeBindings tests both bits
 * with one mask, 0x3, so any change rewrites every bound view property.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ma.lib.androidcomponents.view.ImageView_ImageKt;
import ma.lib.core.entity.Image;

import nl.elmeno.thales.common.model.Content;
import nl.elmeno.thales.common.util.BindingAdapters;

public class NewsContentSocialTextLeftBindingImpl extends NewsContentSocialTextLeftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
   * invalidateAll narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slots 0, 2, 3 and 4 of the mapped views: the root layout, the text view, the image view and
   * the username/date view; slot 1 is the base class's title.
   */
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final TextView mboundView4;

  public NewsContentSocialTextLeftBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Collects 5 views from the inflated tree; the layout has no includes and no id-only views, so
    // both static tables are null.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }
  private NewsContentSocialTextLeftBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[1]
        );
    this.mboundView0 = (LinearLayout) _bindings[0];
    // Clears the tag each bound view carried, so after mapping no view's tag holds anything from
    // the layout.
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) _bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) _bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) _bindings[4];
    this.mboundView4.setTag(null);
    this.title.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view finds it.
    setRootTag(_root);
    // Schedules the first full pass so the views are written even if setContent is never called;
    // with no content yet, they receive null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, because a full refresh already covers whatever the
        // content bit would do.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial -1, means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Entry point for setting a variable by id. Any id but 5 returns false, so the caller learns
    // the layout has no such variable. An object that is not a Content throws ClassCastException
    // at the cast.
    boolean variableSet = true;
    // 5 is the binding id of the content variable
    if (5 == variableId) {
      setContent((Content) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable Content Content) {
    // The field is written before the bit is set, so the pass that follows sees the new value;
    // null is accepted and blanks the views on that pass.
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the content property, then asks for a rebind; repeated calls before
    // the pass runs leave the mask at 0x1 and are written once.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding observes no fields (local field count 0), so changes made inside a Content
    // object never trigger a rebind; only setContent does.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the mask under the lock means a setContent that arrives mid-pass sets a
    // fresh bit and gets its own pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contentTitle = null;
    java.lang.String contentText = null;
    java.lang.String contentUsernameDate = null;
    Content content = mContent;
    Image contentImageUrl = null;

    // Example: after setContent the mask is 0x1, and 0x1 & 0x3 = 1, so the four getters run; if
    // content is null, all four locals stay null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (content != null) {
        // read content.title
        contentTitle = content.getTitle();
        // read content.text
        contentText = content.getText();
        // read content.usernameDate
        contentUsernameDate = content.getUsernameDate();
        // read content.imageUrl
        contentImageUrl = content.getImageUrl();
      }
    }
    // Every view is written even when a value is null, so clearing the content also replaces old
    // text and hands null to both image helpers; the image is loaded before show runs.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, contentText);
      ImageView_ImageKt.loadSmallRound(this.mboundView3, contentImageUrl);
      BindingAdapters.show(this.mboundView3, contentImageUrl);
      TextViewBindingAdapter.setText(this.mboundView4, contentUsernameDate);
      TextViewBindingAdapter.setText(this.title, contentTitle);
    }
  }
}
