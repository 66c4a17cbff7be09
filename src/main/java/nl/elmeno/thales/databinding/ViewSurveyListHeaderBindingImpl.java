/*
 * Fills the survey list header from a ListViewModel: the title text, a formatted date and the
 * featured image, plus a parallax setup on the header image. setModel stores the model, sets bit
 * 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings reads the title,
 * image and date from the model when either bit is set. It runs the parallax setup only on the
 * full-refresh bit, so replacing the model does not repeat that setup.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;

import ma.lib.androidcomponents.DateUtil;
import ma.lib.androidcomponents.view.ImageView_ImageKt;
import ma.lib.core.entity.Image;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.view.ImageHeaderParallaxView;
import nl.elmeno.thales.common.view.ParallaxScrollView;
import nl.elmeno.thales.screen.list.ListViewModel;

public class ViewSurveyListHeaderBindingImpl extends ViewSurveyListHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The scrim has no bound expression, so it is registered by id at index 4 so that mapBindings
    // can still find it and fill the public field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.news_header_scrim, 4);
  }

  public ViewSurveyListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 5 views: 0 is the root, 1 the image, 2 the title, 3 the date and 4 the
    // scrim, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewSurveyListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageHeaderParallaxView) bindings[1]
        , (View) bindings[4]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // The scrim is found by id rather than by a binding tag, so it is not among the views cleared
    // here.
    this.newsHeaderDate.setTag(null);
    this.newsHeaderImage.setTag(null);
    this.newsHeaderTitle.setTag(null);
    this.scrollable.setTag(null);
    setRootTag(root);
    // Sets only the full-refresh bit, so the first rebind clears the header views and also applies
    // the parallax setup.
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
    // Id 17 matches the id setModel reports, and any other id returns false without changing
    // anything.
    if (17 == variableId) {
      setModel((ListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The model itself is not observed, because the local field count is 0. Changes inside it show
   * up only after another setModel call or an invalidateAll.
   */
  public void setModel(@Nullable ListViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListViewModel model = mModel;
    java.lang.String modelTitle = null;
    Image modelFeaturedImage = null;
    Date modelDate = null;

    // 0x3 is the model bit or the full-refresh bit. For a null model, all three values stay null
    // and each view update below receives null.
    if ((dirtyFlags & 0x3L) != 0) {


      if (model != null) {
        // read model.title
        modelTitle = model.getTitle();
        // read model.featuredImage
        modelFeaturedImage = model.getFeaturedImage();
        // read model.date
        modelDate = model.getDate();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      DateUtil.prettyDate(this.newsHeaderDate, modelDate);
      ImageView_ImageKt.load(this.newsHeaderImage, modelFeaturedImage);
      TextViewBindingAdapter.setText(this.newsHeaderTitle, modelTitle);
    }
    // Only invalidateAll sets 0x2, and setModel sets only 0x1. The parallax call with factor 0.5f
    // therefore runs during construction and after explicit invalidations, not on model changes.
    if ((dirtyFlags & 0x2L) != 0) {

      ParallaxScrollView.show(this.newsHeaderImage, 0.5f);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
