/*
 * Image binding: the constructor maps the root LinearLayout, image view, subscript text and
 * divider into slots 0 to 3, and setImage and setSubscript each set their own dirty bit before
 * asking for a rebind. executeBindings takes and clears the bit mask under the instance lock, then
 * updates only the views whose inputs changed. An image change updates the image view, and a
 * subscript change updates the subscript text and divider. After invalidateAll, all of them are
 * updated.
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

import nl.elmeno.thales.common.util.BindingAdapters;

public class NewsContentImageBindingImpl extends NewsContentImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final ImageView imageView;
  @NonNull
  private final TextView subscriptView;
  @NonNull
  private final View subscriptDivider;

  public NewsContentImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NewsContentImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.subscriptView = (TextView) bindings[2];
    this.subscriptView.setTag(null);
    this.subscriptDivider = (View) bindings[3];
    this.subscriptDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit, and it is part of both masks checked in executeBindings, so
        // every view gets updated.
        mDirtyFlags = 0x4L;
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
    // Ids 26 and 10 match those that setSubscript and setImage pass to notifyPropertyChanged;
    // other ids return false.
    if (26 == variableId) {
      setSubscript((String) variable);
    }
    else if (10 == variableId) {
      setImage((Image) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubscript(@Nullable String Subscript) {
    this.mSubscript = Subscript;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setImage(@Nullable Image Image) {
    this.mImage = Image;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    final String subscript = mSubscript;
    final Image image = mImage;

    boolean subscriptNotNull = false;
    int subscriptViewVISIBLESubscriptGONE = 0;

    // Mask 0x5 means the subscript changed or a full refresh is due. A null subscript gives
    // View.GONE, so the text and its divider disappear together. Any non-null string, even an
    // empty one, gives View.VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {
        // read subscript != null
        subscriptNotNull = subscript != null;

        if((dirtyFlags & 0x5L) != 0) {
          if(subscriptNotNull) {
              // These bits record which branch was taken and are set only on the local copy, not
              // on mDirtyFlags.
              dirtyFlags |= 0x8L;
          } else {
              dirtyFlags |= 0x10L;
          }
        }

        subscriptViewVISIBLESubscriptGONE = ((subscriptNotNull) ? (View.VISIBLE) : (View.GONE));
    }
    // Mask 0x6 means the image changed or a full refresh is due. For example, setSubscript alone
    // leaves 0x1, and 0x1 & 0x6 = 0, so the image is not reloaded.
    if ((dirtyFlags & 0x6L) != 0) {
      ImageView_ImageKt.load(imageView, image);
      // Runs after load and receives the same possibly null Image.
      BindingAdapters.show(imageView, image);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.subscriptView.setVisibility(subscriptViewVISIBLESubscriptGONE);
      TextViewBindingAdapter.setText(this.subscriptView, subscript);
      this.subscriptDivider.setVisibility(subscriptViewVISIBLESubscriptGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): subscript
      flag 1 (0x2L): image
      flag 2 (0x4L): null
      flag 3 (0x8L): subscript != null
      flag 4 (0x10L): subscript == null
    flag mapping end*/
}
