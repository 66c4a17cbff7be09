/*
 * Slider binding: the constructor maps the root FrameLayout and image view into slots 0 and 1, and
 * the pager and indicator, found by id, into slots 2 and 3. setImage sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the mask under the instance lock and
 * loads the image when either bit is present. The pager and indicator receive no values from this
 * class.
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
import androidx.viewpager.widget.ViewPager;

import ma.lib.androidcomponents.view.ImageView_ImageKt;
import ma.lib.core.entity.Image;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.view.viewpagerindicator.CirclePageIndicator;

public class NewsContentImageSliderBindingImpl extends NewsContentImageSliderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids map to the slot indexes the private constructor reads: viewpager to 2,
    // pageindicator to 3.
    sViewsWithIds.put(R.id.viewpager, 2);
    sViewsWithIds.put(R.id.pageindicator, 3);
  }

  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final ImageView imageView;

  public NewsContentImageSliderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NewsContentImageSliderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is passed first because the superclass constructor takes the indicator before the
    // pager.
    super(bindingComponent, root, 0
        , (CirclePageIndicator) bindings[3]
        , (ViewPager) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    setRootTag(root);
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
    // 10 is the id setImage reports through notifyPropertyChanged; other ids are refused with
    // false.
    if (10 == variableId) {
      setImage((Image) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImage(@Nullable Image Image) {
    this.mImage = Image;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    final Image image = mImage;

    // Mask 0x3 covers an image change or a full refresh; a null image is passed to load as is.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageView_ImageKt.load(imageView, image);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): image
      flag 1 (0x2L): null
    flag mapping end*/
}
