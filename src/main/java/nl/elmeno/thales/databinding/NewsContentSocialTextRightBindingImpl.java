/*
 * Fills the right-aligned social content row from a Content item: its imageUrl drives an image
 * view, and its text, usernameDate and title go into text views. A setter or invalidateAll ORs or
 * sets a bit in a dirty mask and requests a rebind. executeBindings then swaps the mask for zero
 * under a lock. Bit 0x1 is a content change and 0x2 is a full refresh. The test mask 0x3 covers
 * both bits, so either one rewrites every bound view.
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

public class NewsContentSocialTextRightBindingImpl extends NewsContentSocialTextRightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits set at construction, so hasPendingBindings is true until the first pass; the
   * constructor's invalidateAll then replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slots 0, 2, 3 and 4 of the mapped views: the root layout, the image view, the text view and
   * the username/date view; slot 1 is the title.
   */
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;

  public NewsContentSocialTextRightBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // Asks ViewDataBinding for 5 views from the tree; the layout has no includes or id-only views,
    // so both tables are null.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }
  private NewsContentSocialTextRightBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[1]
        );
    this.mboundView0 = (LinearLayout) _bindings[0];
    // Clears the tag each bound view carried, so after mapping no view's tag holds anything from
    // the layout.
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageView) _bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) _bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) _bindings[4];
    this.mboundView4.setTag(null);
    this.title.setTag(null);
    // Attaches this binding to the root view so a later bind on that view returns it.
    setRootTag(_root);
    // Requests the first full pass, so the views are written even before any content is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR-ed, because a full refresh supersedes a pending content change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero covers both the initial -1 and any bit set by a setter.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts only id 5 and returns false for any other id, so the caller can tell the variable is
    // unknown to this layout; a value that is not a Content fails the cast with
    // ClassCastException.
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
    // Stored before the bit is set, so the next pass reads this value; null empties the views on
    // that pass.
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on the content property, then schedules a rebind; several calls before it
    // runs still leave only bit 0x1.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so no observable inside Content is watched and only setContent
    // causes a refresh.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask together under the lock keeps a change made during the pass from
    // being lost, since it sets a new bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contentTitle = null;
    java.lang.String contentText = null;
    java.lang.String contentUsernameDate = null;
    Content content = mContent;
    Image contentImageUrl = null;

    // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the getters run; when content is
    // null, every local stays null.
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
    if ((dirtyFlags & 0x3L) != 0) {
      // Null values are written too, so old text and images are replaced; in this layout show runs
      // before the image is loaded.
      BindingAdapters.show(this.mboundView2, contentImageUrl);
      ImageView_ImageKt.loadSmallRound(this.mboundView2, contentImageUrl);
      TextViewBindingAdapter.setText(this.mboundView3, contentText);
      TextViewBindingAdapter.setText(this.mboundView4, contentUsernameDate);
      TextViewBindingAdapter.setText(this.title, contentTitle);
    }
  }
}
