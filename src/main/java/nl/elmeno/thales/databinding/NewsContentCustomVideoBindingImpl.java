/*
 * Custom video binding: the constructor maps the inflated views into slots, and every change
 * request ends in executeBindings, which loads the content's image into the image view. Changes
 * live in a bit mask guarded by the instance lock. setContent sets bit 0x1, invalidateAll replaces
 * the mask with 0x2, and executeBindings takes and clears the mask before acting.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ma.lib.androidcomponents.view.ImageView_ImageKt;
import ma.lib.core.entity.Image;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Content;

public class NewsContentCustomVideoBindingImpl extends NewsContentCustomVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 2 of the bindings array is the play_button view. The constructor reads slots 0 and 1 as
    // the root FrameLayout and the image view, which is why mapBindings is given 3 slots.
    sViewsWithIds.put(R.id.play_button, 2);
  }

  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final ImageView imageView;

  public NewsContentCustomVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NewsContentCustomVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit, so the first pass loads the image even if setContent is never
    // called; with no content, load receives a null image.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the id setContent reports through notifyPropertyChanged. Any other id is left unset and
    // reported back as false.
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
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because zero local fields were passed to the superclass, so no observed field
    // can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    final Content content = mContent;
    Image contentImageUrl = null;

    // Mask 0x3 matches a content change or a full refresh. For example, after setContent alone the
    // mask is 0x1, and 0x1 & 0x3 = 1, so the image is loaded again.
    if ((dirtyFlags & 0x3L) != 0) {
      if (content != null) {
        // read content.imageUrl
        contentImageUrl = content.getImageUrl();
      }
      ImageView_ImageKt.load(imageView, contentImageUrl);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): null
    flag mapping end*/
}
