/*
 * Life image binding: one Content value drives the weekday text and its visibility, the day
 * description text, and the image view's image and visibility. The constructor maps four views
 * into slots 0 to 3 and calls invalidateAll, so the first executeBindings pass fills every view,
 * even with null content. setContent sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the mask under the instance lock before reading the content.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class NewsContentLifeImageBindingImpl extends NewsContentLifeImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final ImageView imageView;

  public NewsContentLifeImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NewsContentLifeImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 becomes dayDescription and slot 2 becomes weekday. The superclass assigns both before
    // the tag clearing below reads those fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.dayDescription.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.weekday.setTag(null);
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
    // 5 is the id setContent reports through notifyPropertyChanged; other ids return false.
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
    String contentWeekday = null;
    Image contentImageUrl = null;
    String contentText = null;

    boolean weekdayNotNull = false;
    int weekdayVisibility = 0;

    // Null content leaves weekday, image and text all null. Both text views are then cleared, the
    // weekday view is hidden, and a null image goes to show and load.
    if ((dirtyFlags & 0x3L) != 0) {
      if (content != null) {
        // read content.weekday
        contentWeekday = content.getWeekday();
        // read content.imageUrl
        contentImageUrl = content.getImageUrl();
        // read content.text
        contentText = content.getText();
      }

      // read content.weekday != null
      weekdayNotNull = contentWeekday != null;

      if ((dirtyFlags & 0x3L) != 0) {
          if (weekdayNotNull) {
              dirtyFlags |= 0x4L;
          } else {
              dirtyFlags |= 0x8L;
          }
      }

      // A null weekday gives View.GONE. Content with weekday "Mon" gives View.VISIBLE, and an
      // empty string also counts as present and stays visible.
      weekdayVisibility = (weekdayNotNull ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.dayDescription, contentText);
      // Here show runs before load, the reverse of the order in NewsContentImageBindingImpl.
      BindingAdapters.show(imageView, contentImageUrl);
      ImageView_ImageKt.load(imageView, contentImageUrl);
      TextViewBindingAdapter.setText(this.weekday, contentWeekday);
      this.weekday.setVisibility(weekdayVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): null
      flag 2 (0x4L): content.weekday != null
      flag 3 (0x8L): content.weekday == null
    flag mapping end*/
}
