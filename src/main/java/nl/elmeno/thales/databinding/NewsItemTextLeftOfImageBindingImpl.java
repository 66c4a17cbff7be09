/*
 * Writes one ListViewModel onto a news row with the text left of the image: picture, date,
 * coloured category label, upper-cased title, and a second small label shown only for internal
 * items. setNews stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets
 * 0x2. executeBindings takes and clears the mask under the object lock. When either bit is set, it
 * reads every value from the model and rewrites all views in one pass.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Category;
import nl.elmeno.thales.common.view.SmallCategoryLabel;
import nl.elmeno.thales.screen.list.ListViewModel;

public class NewsItemTextLeftOfImageBindingImpl extends NewsItemTextLeftOfImageBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds;

    static {
        // The label row and the spacer are looked up by id into slots 6 and 7; slots 0 to 5 hold
        // the root and the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_container, 6);
        sViewsWithIds.put(R.id.middle, 7);
    }

    /**
     * Null passes through, so a missing title binds as null instead of throwing; toUpperCase with
     * no argument uses the default locale, e.g. "News" becomes "NEWS".
     */
    private static String safeToUpperCase(String string) {
        return string != null ? string.toUpperCase() : null;
    }

    /**
     * 0x1 means the model changed and 0x2 means a full invalidation; bits 0x4 to 0x20 only appear
     * on the local copy in executeBindings. invalidateAll replaces the -1 start value in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root layout and a second small label are bound here but not exposed as public fields;
     * mboundView2's visibility follows isInternal.
     */
    private final ConstraintLayout mboundView0;
    private final SmallCategoryLabel mboundView2;
    public NewsItemTextLeftOfImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewsItemTextLeftOfImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (org.apmem.tools.layouts.FlowLayout) bindings[6]
            , (android.widget.Space) bindings[7]
            , (TextView) bindings[5]
            , (nl.elmeno.thales.common.view.SmallCategoryLabel) bindings[3]
            , (nl.elmeno.thales.common.view.ResizeTextView) bindings[4]
            );
        this.imageContainer.setTag(null);
        // The root and the second label are read from slots 0 and 2 and have their binding tags
        // cleared like the other views.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (SmallCategoryLabel) bindings[2];
        this.mboundView2.setTag(null);
        this.newsListItemDate.setTag(null);
        this.newsListItemLabel.setTag(null);
        this.newsListItemTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the row is filled even before setNews is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because both mask checks in executeBindings test 0x3.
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
        // 18 is the same id setNews passes to notifyPropertyChanged; any other id returns false.
        if (18 == variableId) {
            setNews((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable ListViewModel News) {
        // Writing the field before setting the bit ensures the rebind that sees 0x1 also sees this
        // model; null is accepted.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setNews call during binding gets its own
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel news = mNews;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCategoryColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxSafeCategoryVISIBILITYVISIBLEViewGONE = 0;
        java.util.Date newsDate = null;
        java.lang.String newsCategoryTitle = null;
        Category newsCategory = null;
        java.lang.String newsTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxSafeInternalVISIBILITYVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSafeCategoryCategoryNull = false;
        ma.lib.core.entity.Image newsFeaturedImage = null;
        boolean newsIsInternal = false;

        // A model change and a full invalidation take the same path, so every view is rewritten
        // even if only one property differs. With a null model the image and date bind as null,
        // isInternal stays false, and both labels end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.getDate()
                    newsDate = news.getDate();
                    // read news.getCategory()
                    newsCategory = news.getCategory();
                    // read news.isInternal()
                    newsIsInternal = news.isInternal();
                    // read news.getTitle()
                    newsTitle = news.getTitle();
                    // read news.getFeaturedImage()
                    newsFeaturedImage = news.getFeaturedImage();
                }
            // Records in the local mask whether the item is internal (0x20) or not (0x10).
            if((dirtyFlags & 0x3L) != 0) {
                if(newsIsInternal) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read news.isInternal() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxSafeInternalVISIBILITYVISIBLEViewGONE = ((newsIsInternal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Colour and title are only read when there is a category; otherwise null colour
                // and null text are bound while the label is GONE.
                if (newsCategory != null) {
                    // read newsCategory.getColor()
                    androidxDatabindingViewDataBindingSafeUnboxCategoryColor = newsCategory.getColor();
                    // read newsCategory.getTitle()
                    newsCategoryTitle = newsCategory.getTitle();
                }


                // read newsCategory == null
                androidxDatabindingViewDataBindingSafeUnboxSafeCategoryCategoryNull = (newsCategory) == (null);
            // Records in the local mask whether the category was null (0x8) or present (0x4).
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSafeCategoryCategoryNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read newsCategory == null ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxSafeCategoryVISIBILITYVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSafeCategoryCategoryNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The category label gets colour, text and visibility together, so a model without a
        // category hides the label instead of leaving the previous text showing.
        if ((dirtyFlags & 0x3L) != 0) {

            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.imageContainer, newsFeaturedImage);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSafeInternalVISIBILITYVISIBLEViewGONE);
            ma.lib.androidcomponents.DateUtil.prettyDate(this.newsListItemDate, newsDate);
            nl.elmeno.thales.common.util.BindingAdapters.setBackgroundColor(this.newsListItemLabel, androidxDatabindingViewDataBindingSafeUnboxCategoryColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsListItemLabel, newsCategoryTitle);
            this.newsListItemLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSafeCategoryVISIBILITYVISIBLEViewGONE);
            // Only this layout upper-cases the title before setting it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsListItemTitle, safeToUpperCase(newsTitle));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false and field changes never
        // cause a rebind.
        return false;
    }
}
