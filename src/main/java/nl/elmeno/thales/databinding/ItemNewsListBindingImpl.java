/*
 * Binds one news list row to a ListViewModel. setNews stores the model, marks it dirty and
 * schedules a rebind; executeBindings then reads the date, category, internal flag, title and
 * featured image and writes them into the row's views. A single dirty-flag word, guarded by a lock
 * on this object, is shared by the setter, invalidateAll, hasPendingBindings and executeBindings.
 * The constructor fills the view fields from the array mapBindings builds, then calls
 * invalidateAll, so the first pass updates every view even before a model is set.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.view.SmallCategoryLabel;

public class ItemNewsListBindingImpl extends ItemNewsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by that id and stored at the
        // given array slots, so the image container lands at index 6 and the label container at
        // index 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 6);
        sViewsWithIds.put(R.id.label_container, 7);
    }

    /**
     * Bit 0x1 means the news variable changed and bit 0x2 means a full invalidation;
     * executeBindings acts when either is set. The -1 start value is replaced by the constructor's
     * call to invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final SmallCategoryLabel mboundView2;
    public ItemNewsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the bindings array to slots 0 through 7, which the private constructor casts
        // into view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (org.apmem.tools.layouts.FlowLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (nl.elmeno.thales.common.view.ImageParallaxView) bindings[1]
            , (nl.elmeno.thales.common.view.SmallCategoryLabel) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has placed that view in the array.
        this.mboundView0.setTag(null);
        this.mboundView2 = (nl.elmeno.thales.common.view.SmallCategoryLabel) bindings[2];
        this.mboundView2.setTag(null);
        this.newsListItemDate.setTag(null);
        this.newsListItemImage.setTag(null);
        this.newsListItemLabel.setTag(null);
        this.newsListItemTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, using null
        // values until setNews is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits with the invalidation bit,
                // which the 0x3 mask in executeBindings still picks up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setNews or invalidateAll call until executeBindings takes and
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is handled, and it is routed to setNews; any other id returns false
        // so the caller knows the value was ignored.
        if (18 == variableId) {
            setNews((nl.elmeno.thales.screen.list.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable nl.elmeno.thales.screen.list.ListViewModel News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 18 as setVariable, so observers of this binding hear about the new
        // model.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the field under the same lock as the setter means a setNews that
        // arrives during this pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date newsDate = null;
        java.lang.String categoryColor = null;
        nl.elmeno.thales.common.model.Category category = null;
        boolean newsIsInternal = false;
        int categoryIsInternalViewVisibleViewGone = 0;
        java.lang.String categoryTitle = null;
        java.lang.String newsTitle = null;
        ma.lib.core.entity.Image newsFeaturedImage = null;
        int categoryIsNullViewGoneViewVisible = 0;
        nl.elmeno.thales.screen.list.ListViewModel news = mNews;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every read is skipped, so the date, image, title and category
                // stay null and the internal flag stays false, which hides both labels.
                if (news != null) {
                    // read news.date
                    newsDate = news.getDate();
                    // read news.category
                    category = news.getCategory();
                    // read news.isInternal
                    newsIsInternal = news.isInternal();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.featuredImage
                    newsFeaturedImage = news.getFeaturedImage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(newsIsInternal) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // The color and title stay null when the model has no category.
                if (category != null) {
                    // read news.category.color
                    categoryColor = category.getColor();
                    // read news.category.title
                    categoryTitle = category.getTitle();
                }


                // read news.category == null
                boolean categoryIsNull = (category) == (null);
                // read news.isInternal ? true : false
                boolean categoryIsInternal = newsIsInternal;
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read news.isInternal ? true : false ? View.VISIBLE : View.GONE
                categoryIsInternalViewVisibleViewGone = ((categoryIsInternal) ? (View.VISIBLE) : (View.GONE));
                // read news.category == null ? View.GONE : View.VISIBLE
                categoryIsNullViewGoneViewVisible = ((categoryIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Worked case: an internal item with no category makes mboundView2 VISIBLE and the
        // category label GONE, because the small label follows isInternal while the category label
        // follows category == null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(categoryIsInternalViewVisibleViewGone);
            // The date, image and title go to their adapters even when null, so those helpers
            // receive null for a row without a model.
            ma.lib.androidcomponents.DateUtil.prettyDate(this.newsListItemDate, newsDate);
            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.newsListItemImage, newsFeaturedImage);
            nl.elmeno.thales.common.util.BindingAdapters.setBackgroundColor(this.newsListItemLabel, categoryColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsListItemLabel, categoryTitle);
            this.newsListItemLabel.setVisibility(categoryIsNullViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsListItemTitle, newsTitle);
        }
    }
}
