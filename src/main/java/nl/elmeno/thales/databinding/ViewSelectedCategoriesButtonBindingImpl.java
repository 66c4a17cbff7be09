/*
 * Shows the count on the category button layout. A positive count shows the larger tag container
 * with the number as text and hides the plain tag icon. Zero or a negative count does the reverse.
 * setCount stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind, and invalidateAll
 * sets bit 0x2 to force a full refresh. executeBindings later reads and clears the bits under the
 * object lock, recomputes every derived value when either bit is set, and applies the results. As
 * a result, several setCount calls made before the rebind runs end in one view update that uses
 * the last value.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewSelectedCategoriesButtonBindingImpl extends ViewSelectedCategoriesButtonBinding {

  /**
   * There are no included layouts and no views found by id alone, so mapBindings fills every slot
   * of the bindings array from tagged views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Text view that shows the count. It is not exposed publicly, so only executeBindings writes to
   * it.
   */
  @NonNull
  private final TextView mboundView3;

  public ViewSelectedCategoriesButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns 4 views indexed by binding tag: 0 is the frame root, 1
    // the tag icon, 2 the larger container and 3 the count text, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewSelectedCategoriesButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the binding markers left on the views once they are mapped. setRootTag then ties this
    // binding to root so that bind can find it again.
    this.containerTagButton.setTag(null);
    this.largerTagButton.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.tagButton.setTag(null);
    setRootTag(root);
    // Forces the first rebind to write every view even if setCount is never called. With count
    // still 0, that shows the icon and hides the container.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, which replaces the all-ones start value with only the full-refresh
    // bit. That bit alone is enough to drive every view update in executeBindings.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while a change is recorded but not yet applied to the views.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 is the same id that setCount reports through notifyPropertyChanged. Unboxing throws
    // NullPointerException for null and ClassCastException for a non-Integer. Any other id changes
    // nothing and returns false.
    if (6 == variableId) {
      setCount((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCount(int Count) {
    this.mCount = Count;
    // The bit is set under the same lock that executeBindings uses to read and reset the flags, so
    // a change cannot fall between that read and the reset.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners first. requestRebind then schedules executeBindings rather than
    // updating the views immediately.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and no field change ever calls for a
    // rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A change that arrives during this pass sets
    // fresh bits and causes another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int count = mCount;
    java.lang.Boolean countPositive = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxCount = false;
    int countPositiveViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxCount1 = 0;
    java.lang.String countString = null;

    // The mask 0x3 covers both a new count (0x1) and a full refresh (0x2), so either one
    // recomputes all three view values.
    if ((dirtyFlags & 0x3L) != 0) {



                    // read count > 0
                    countPositive = (count) > (0);
        // read androidx.databinding.ViewDataBinding.safeUnbox(count > 0)
        androidxDatabindingViewDataBindingSafeUnboxCount = androidx.databinding.ViewDataBinding.safeUnbox(countPositive);
        // read count > 0 ? View.VISIBLE : View.GONE
        countPositiveViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read androidx.databinding.ViewDataBinding.safeUnbox(count > 0) ? View.GONE : View.VISIBLE
        androidxDatabindingViewDataBindingSafeUnboxCount1 = ((androidxDatabindingViewDataBindingSafeUnboxCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read String.valueOf(count)
        countString = java.lang.String.valueOf(count);


        if((dirtyFlags & 0x3L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxCount) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
          }
        }
    }
    // Example: count 3 makes the container VISIBLE, the text "3" and the icon GONE. Count 0 or -2
    // makes the container GONE, the text "0" or "-2" and the icon VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {

      this.largerTagButton.setVisibility(countPositiveViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, countString);
      this.tagButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCount1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): count
      flag 1 (0x2L): null
      flag 2 (0x4L): count > 0 ? View.VISIBLE : View.GONE
      flag 3 (0x8L): count > 0 ? View.VISIBLE : View.GONE
      flag 4 (0x10L): count > 0 ? View.GONE : View.VISIBLE
      flag 5 (0x20L): count > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
