/*
 * Concrete binding for survey_rating that finds the layout's views once, then keeps the question
 * text, the counter text and a row of ten tick images in step with three bound values. Each setter
 * stores its value, sets one bit in mDirtyFlags under a lock, notifies property listeners and asks
 * for a rebind. executeBindings later snapshots and clears the bits and updates only the views
 * whose inputs changed. Bit 0x1 is question, 0x2 selected, 0x4 count and 0x8 a full invalidation,
 * so every view check masks its own bit together with 0x8.
 */
package nl.elmeno.thales.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class SurveyRatingBindingImpl extends SurveyRatingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Sends views that carry no binding expression to fixed slots 13 to 26 of the bindings array;
    // the constructor reads the same slots, e.g. R.id.seekbar goes to slot 15, which is cast to
    // SeekBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thumb_label, 13);
    sViewsWithIds.put(R.id.tick_mark_container, 14);
    sViewsWithIds.put(R.id.seekbar, 15);
    sViewsWithIds.put(R.id.tick_label_container, 16);
    sViewsWithIds.put(R.id.label_tick_one, 17);
    sViewsWithIds.put(R.id.label_tick_two, 18);
    sViewsWithIds.put(R.id.label_tick_three, 19);
    sViewsWithIds.put(R.id.label_tick_four, 20);
    sViewsWithIds.put(R.id.label_tick_five, 21);
    sViewsWithIds.put(R.id.label_tick_six, 22);
    sViewsWithIds.put(R.id.label_tick_seven, 23);
    sViewsWithIds.put(R.id.label_tick_eight, 24);
    sViewsWithIds.put(R.id.label_tick_nine, 25);
    sViewsWithIds.put(R.id.label_tick_ten, 26);
  }
  /**
   * Tick images reached only through their slots: mboundView3 to mboundView12 show the ticks for
   * selected values 0 to 9, so mboundView(k+3) belongs to value k.
   */
  @NonNull
  private final android.widget.ImageView mboundView10;
  @NonNull
  private final android.widget.ImageView mboundView11;
  @NonNull
  private final android.widget.ImageView mboundView12;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.ImageView mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;
  @NonNull
  private final android.widget.ImageView mboundView6;
  @NonNull
  private final android.widget.ImageView mboundView7;
  @NonNull
  private final android.widget.ImageView mboundView8;
  @NonNull
  private final android.widget.ImageView mboundView9;
  /**
   * Pending-change bits, guarded by this; they start with every bit set and the constructor's
   * invalidateAll replaces them with 0x8.
   */
  private long mDirtyFlags = -1L;

  public SurveyRatingBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 27 is the size of the bindings array: slots 0 to 12 hold the root and the views with
    // expressions, and slots 13 to 26 hold the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private SurveyRatingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indices must line up with the parent constructor's parameter order, e.g. slot 1 becomes
    // questionView and slot 2 becomes counterView.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2],
        (TextView) bindings[24], (TextView) bindings[21], (TextView) bindings[20],
        (TextView) bindings[25], (TextView) bindings[17], (TextView) bindings[23],
        (TextView) bindings[22], (TextView) bindings[26], (TextView) bindings[19],
        (TextView) bindings[18], (TextView) bindings[1], (SeekBar) bindings[15],
        (TextView) bindings[13], (LinearLayout) bindings[16], (LinearLayout) bindings[14]);
    // Clears the tag that each bound view carried in the layout, once mapBindings has used it to
    // find that view.
    this.container.setTag(null);
    this.counterView.setTag(null);
    this.mboundView10 = (ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (ImageView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (ImageView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (ImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.questionView.setTag(null);
    // Marks the root as owned by this binding, then invalidateAll schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x8 alone already selects every view group in
      // executeBindings.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from a setter or invalidateAll until the next executeBindings clears the bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so no field change ever
    // triggers a rebind here.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Routes a generic variable id to its typed setter and returns false for unknown ids; a wrong
    // type throws ClassCastException, and a null for the selected id fails unboxing with a
    // NullPointerException.
    if (22 == variableId) {
      setQuestion((CharSequence) variable);
    } else if (23 == variableId) {
      setSelected((Integer) variable);
    } else if (6 == variableId) {
      setCount((CharSequence) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuestion(@Nullable CharSequence Question) {
    // The field is written before the bit is set under the lock, so a pass that takes the lock
    // afterwards reads the new value.
    this.mQuestion = Question;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners with the same id that setVariable uses, then schedules
    // executeBindings.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setSelected(int Selected) {
    this.mSelected = Selected;
    synchronized (this) {
      // 0x2 drives every tick image (mask 0xa) but neither text view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setCount(@Nullable CharSequence Count) {
    this.mCount = Count;
    synchronized (this) {
      // 0x4 drives only counterView (mask 0xc).
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear happen together under the lock, so a setter that runs during this pass
      // sets its bit again and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Values are read after the snapshot, so this pass may already show a value whose bit is
    // pending; the next pass then only repeats it.
    CharSequence question = mQuestion;
    int selected = mSelected;
    int selectedState0 = 0;
    int selectedState1 = 0;
    int selectedState2 = 0;
    int selectedState3 = 0;
    int selectedState4 = 0;
    int selectedState5 = 0;
    int selectedState6 = 0;
    int selectedState7 = 0;
    int selectedState8 = 0;
    int selectedState9 = 0;
    CharSequence count = mCount;
    Drawable tickDrawable3 = null;
    Drawable tickDrawable4 = null;
    Drawable tickDrawable5 = null;
    Drawable tickDrawable6 = null;
    Drawable tickDrawable7 = null;
    Drawable tickDrawable8 = null;
    Drawable tickDrawable9 = null;
    Drawable tickDrawable10 = null;
    Drawable tickDrawable11 = null;
    Drawable tickDrawable12 = null;

    // Runs only when selected changed or everything was invalidated; it sets one equality flag for
    // each index 0 to 9.
    if ((dirtyFlags & 0xaL) != 0) {


      // read selected == 8
      selectedState0 = ((selected) == (8)) ? (1) : (0);
      // read selected == 0
      selectedState1 = ((selected) == (0)) ? (1) : (0);
      // read selected == 4
      selectedState2 = ((selected) == (4)) ? (1) : (0);
      // read selected == 9
      selectedState3 = ((selected) == (9)) ? (1) : (0);
      // read selected == 1
      selectedState4 = ((selected) == (1)) ? (1) : (0);
      // read selected == 5
      selectedState5 = ((selected) == (5)) ? (1) : (0);
      // read selected == 2
      selectedState6 = ((selected) == (2)) ? (1) : (0);
      // read selected == 6
      selectedState7 = ((selected) == (6)) ? (1) : (0);
      // read selected == 3
      selectedState8 = ((selected) == (3)) ? (1) : (0);
      // read selected == 7
      selectedState9 = ((selected) == (7)) ? (1) : (0);

      // mark which tick drawables still have to be resolved below
      dirtyFlags |= (selectedState0 != 0) ? 0x8000L : 0x4000L;
      dirtyFlags |= (selectedState1 != 0) ? 0x2000L : 0x1000L;
      // Each pair of bits belongs to one tick: the lower bit, e.g. 0x100000000 for index 4, is set
      // only when selected differs from that index and gates the block that loads that tick's
      // drawable.
      dirtyFlags |= (selectedState2 != 0) ? 0x200000000L : 0x100000000L;
      dirtyFlags |= (selectedState3 != 0) ? 0x20000000L : 0x10000000L;
      dirtyFlags |= (selectedState4 != 0) ? 0x20000000000L : 0x10000000000L;
      dirtyFlags |= (selectedState5 != 0) ? 0x200L : 0x100L;
      dirtyFlags |= (selectedState6 != 0) ? 0x8000000L : 0x4000000L;
      dirtyFlags |= (selectedState7 != 0) ? 0x200000L : 0x100000L;
      dirtyFlags |= (selectedState8 != 0) ? 0x20L : 0x10L;
      dirtyFlags |= (selectedState9 != 0) ? 0x2000000000L : 0x1000000000L;

      // read selected == 0 ? null : @drawable/tick_mark_active
      tickDrawable3 = ((selectedState1) != 0) ? null : AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.tick_mark_active);
    }
    // Tick for value 5: active when selected is above 5, otherwise inactive; when selected equals
    // 5 this block is skipped and the drawable stays null.
    if ((dirtyFlags & 0x100L) != 0) {


      dirtyFlags |= (selected > 5) ? 0x800L : 0x400L;
      // read selected > 5 ? @drawable/tick_mark_active : @drawable/tick_mark_inactive
      tickDrawable8 = ((selected > 5) ? AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.tick_mark_active) : AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.tick_mark_inactive));
    }
    if ((dirtyFlags & 0x4000L) != 0) {


      dirtyFlags |= (selected > 8) ? 0x20000L : 0x10000L;
      // read selected > 8 ? @drawable/tick_mark_active : @drawable/tick_mark_inactive
      tickDrawable11 = ((selected > 8) ? AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.tick_mark_active) : AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.tick_mark_inactive));
    }
    if ((dirtyFlags & 0x4000000L) != 0) {


      dirtyFlags |= (selected > 2) ? 0x80000000L : 0x40000000L;
      // read selected > 2 ? @drawable/tick_mark_active : @drawable/tick_mark_inactive
      tickDrawable5 = ((selected > 2) ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.tick_mark_active) : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.tick_mark_inactive));
    }
    if ((dirtyFlags & 0x10000000L) != 0) {


      dirtyFlags |= (selected > 9) ? 0x800000L : 0x400000L;
      // read selected > 9 ? @drawable/tick_mark_active : @drawable/tick_mark_inactive
      tickDrawable12 = ((selected > 9) ? AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.tick_mark_active) : AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.tick_mark_inactive));
    }
    if ((dirtyFlags & 0x100000000L) != 0) {


      dirtyFlags |= (selected > 4) ? 0x8000000000L : 0x4000000000L;
      // read selected > 4 ? @drawable/tick_mark_active : @drawable/tick_mark_inactive
      tickDrawable7 = ((selected > 4) ? AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.tick_mark_active) : AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.tick_mark_inactive));
    }
    if ((dirtyFlags & 0x10000000000L) != 0) {


      dirtyFlags |= (selected > 1) ? 0x800000000L : 0x400000000L;
      // read selected > 1 ? @drawable/tick_mark_active : @drawable/tick_mark_inactive
      tickDrawable4 = ((selected > 1) ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.tick_mark_active) : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.tick_mark_inactive));
    }
    // Worked example with selected 4: ticks 0 to 3 get tick_mark_active, tick 4 skips its block
    // and stays null, and ticks 5 to 9 get tick_mark_inactive.
    if ((dirtyFlags & 0x10L) != 0) {


      dirtyFlags |= (selected > 3) ? 0x80000L : 0x40000L;
      // read selected > 3 ? @drawable/tick_mark_active : @drawable/tick_mark_inactive
      tickDrawable6 = ((selected > 3) ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.tick_mark_active) : AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.tick_mark_inactive));
    }
    if ((dirtyFlags & 0x100000L) != 0) {


      dirtyFlags |= (selected > 6) ? 0x80L : 0x40L;
      // read selected > 6 ? @drawable/tick_mark_active : @drawable/tick_mark_inactive
      tickDrawable9 = AppCompatResources.getDrawable(mboundView9.getContext(), (selected > 6) ? R.drawable.tick_mark_active : R.drawable.tick_mark_inactive);
    }
    if ((dirtyFlags & 0x1000000000L) != 0) {


      dirtyFlags |= (selected > 7) ? 0x2000000L : 0x1000000L;
      // read selected > 7 ? @drawable/tick_mark_active : @drawable/tick_mark_inactive
      tickDrawable10 = ((selected > 7) ? AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.tick_mark_active) : AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.tick_mark_inactive));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // the tick under the selected value shows no drawable
      if (selectedState8 != 0) {
        // Each equality flag pairs with the same index as its gate above, e.g. selectedState8
        // (selected == 3) with tickDrawable6 on mboundView6.
        tickDrawable6 = null;
      }
      if (selectedState5 != 0) {
        tickDrawable8 = null;
      }
      if (selectedState0 != 0) {
        tickDrawable11 = null;
      }
      if (selectedState7 != 0) {
        tickDrawable9 = null;
      }
      if (selectedState6 != 0) {
        tickDrawable5 = null;
      }
      if (selectedState3 != 0) {
        tickDrawable12 = null;
      }
      if (selectedState9 != 0) {
        tickDrawable10 = null;
      }
      if (selectedState2 != 0) {
        tickDrawable7 = null;
      }
      if (selectedState4 != 0) {
        tickDrawable4 = null;
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Mask 0xc: count or a full invalidation; a null count is passed on unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterView, count);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // All ten images are rewritten whenever selected changes, including ticks whose state is
      // unchanged; a null drawable clears the image.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, tickDrawable10);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, tickDrawable11);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, tickDrawable12);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, tickDrawable3);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, tickDrawable4);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, tickDrawable5);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, tickDrawable6);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, tickDrawable7);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, tickDrawable8);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, tickDrawable9);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Mask 0x9: question or a full invalidation.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionView, question);
    }
  }
}
