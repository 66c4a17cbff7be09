/*
 * Styles and fills a tag chip from a colored flag and a SearchTag. The dirty mask uses one bit per
 * input: 0x1 for colored, 0x2 for tag and 0x4 for a full refresh. executeBindings swaps the mask
 * for zero under a lock. It then updates the style only when 0x1 or 0x4 is set, and the text only
 * when 0x2 or 0x4 is set. Changing one input therefore leaves the other input's view properties as
 * they were.
 */
package nl.elmeno.thales.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ma.lib.androidcomponents.database.SearchTag;

import nl.elmeno.thales.R;

public class NewsContentTagBindingImpl extends NewsContentTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits set at construction, so work is pending until the constructor's invalidateAll
   * replaces this with 0x4.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slot 0 of the mapped views; the text view is slot 1, held by the base class.
   */
  @NonNull
  private final FrameLayout mboundView0;

  public NewsContentTagBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // Two view slots: the root frame and the text view.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }
  private NewsContentTagBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[1]
        );
    this.mboundView0 = (FrameLayout) _bindings[0];
    // Clears the tag each bound view carried, so after mapping no view's tag holds anything from
    // the layout.
    this.mboundView0.setTag(null);
    this.text.setTag(null);
    setRootTag(_root);
    // Starts a full pass, so the chip gets its uncolored style and empty text before any setter is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit that both the style mask 0x5 and the text mask 0x6 contain, so a full
        // refresh updates everything.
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
    // Id 4 unboxes the value, so null throws NullPointerException and a non-Boolean throws
    // ClassCastException; id 28 casts the value to SearchTag; any other id returns false.
    boolean variableSet = true;
      // 4 and 28 are the binding ids of the colored and tag variables
      if (4 == variableId) {
        setColored((boolean) variable);
      }
      else if (28 == variableId) {
        setTag((SearchTag) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setColored(boolean Colored) {
    // Bit 0x1 marks only the style as stale.
    this.mColored = Colored;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setTag(@Nullable SearchTag Tag) {
    // Bit 0x2 marks only the text as stale; null is allowed and clears the text.
    this.mTag = Tag;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so changes inside a SearchTag never trigger a rebind; only
    // setTag does.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under one lock, so a setter called during the pass sets a new bit
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean colored = mColored;
    java.lang.String tagTitle = null;
    SearchTag tag = mTag;
    int textAndroidColorColored = 0;
    Drawable textAndroidBackgroundColored = null;

    // When colored, the chip gets white text on tag_background_full; otherwise colorAccent text on
    // tag_background_empty. Both resources are resolved through the text view's context.
    if ((dirtyFlags & 0x5L) != 0) {
      // mark the branch taken for each colored-dependent value
      if ((dirtyFlags & 0x5L) != 0) {
        if(colored) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if(colored) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }

        // read android:textColor
        textAndroidColorColored = colored ? getColorFromResource(text, R.color.white) : getColorFromResource(text, R.color.colorAccent);
        // read android:background
        textAndroidBackgroundColored = AppCompatResources.getDrawable(text.getContext(), colored ? R.drawable.tag_background_full : R.drawable.tag_background_empty);
    }
    // Example: setTag alone gives 0x2, and 0x2 & 0x6 = 2, so the title is read; 0x2 & 0x5 = 0, so
    // the style is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
      if (tag != null) {
        // read tag.title
        tagTitle = tag.getTitle();
      }
    }
    // Background and colour are written together so they always reflect the same colored value.
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdapter.setBackground(this.text, textAndroidBackgroundColored);
        this.text.setTextColor(textAndroidColorColored);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // A null tag writes null, which empties the text view.
        TextViewBindingAdapter.setText(this.text, tagTitle);
    }
  }
}
