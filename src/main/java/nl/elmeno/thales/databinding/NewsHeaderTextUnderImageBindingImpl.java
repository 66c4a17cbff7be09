/*
 * Keeps the under-image header in step with a News item. setNews sets dirty bit 0x1 and
 * invalidateAll sets 0x2, each followed by requestRebind. executeBindings then snapshots and
 * clears the mask under the lock, derives values from the item and its category, and writes them
 * to the views. Besides the public views it drives a second, private CategoryLabel, shown only for
 * internal items. Bit 0x2 has no work of its own here, so a full invalidation runs the same
 * refresh as setNews.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class NewsHeaderTextUnderImageBindingImpl extends NewsHeaderTextUnderImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the id-only views and their slots, newsLayout at 6 and headerLabels at 7; every other
     * slot is a view found through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_layout, 6);
        sViewsWithIds.put(R.id.header_labels, 7);
    }
    // views
    @NonNull
    private final nl.elmeno.thales.common.view.CategoryLabel mboundView2;

    public NewsHeaderTextUnderImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from root, using the binding tags and the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsHeaderTextUnderImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root scrollable, 1 image, 2 private label, 3 category label, 4 title, 5
        // date, 6 newsLayout and 7 headerLabels.
        super(bindingComponent, root, 0
            , (org.apmem.tools.layouts.FlowLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (nl.elmeno.thales.common.view.CategoryLabel) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Slot 2 has no public field, so it is cast and kept here. Like the other tagged views,
        // its tag is then cleared.
        this.mboundView2 = (nl.elmeno.thales.common.view.CategoryLabel) bindings[2];
        this.mboundView2.setTag(null);
        this.newsHeaderDate.setTag(null);
        this.newsHeaderImage.setTag(null);
        this.newsHeaderSubtext.setTag(null);
        this.newsHeaderTitle.setTag(null);
        this.scrollable.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which alone passes both 0x3 checks, so the
                // next pass refreshes every view.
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
        // Accepts only id 18, matching the notifyPropertyChanged call in setNews; any other id
        // returns false.
        if (18 == variableId) {
            setNews((nl.elmeno.thales.common.model.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable nl.elmeno.thales.common.model.News News) {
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
        synchronized(this) {
            // Copy and reset happen in one locked step, so bits set by a concurrent setNews are
            // kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.elmeno.thales.common.model.News news = mNews;
        java.util.Date newsDate = null;
        java.lang.String newsTitle = null;
        boolean newsInternal = false;
        boolean newsCategoryNull = false;
        ma.lib.core.entity.Image newsFeaturedImage = null;
        java.lang.String newsCategoryColor = null;
        nl.elmeno.thales.common.model.Category newsCategory = null;
        java.lang.String newsCategoryTitle = null;
        int newsInternalViewVISIBLEViewGONE = 0;
        int newsCategoryNullViewGONEViewVISIBLE = 0;

        // Example: an internal item with a category makes mboundView2 VISIBLE and the category
        // label VISIBLE with its title and color. A null item leaves newsInternal false and
        // newsCategory null, so both labels are GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.date
                    newsDate = news.getDate();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.isInternal
                    newsInternal = news.isInternal();
                    // read news.featuredImage
                    newsFeaturedImage = news.getFeaturedImage();
                    // read news.category
                    newsCategory = news.getCategory();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(newsInternal) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read news.isInternal ? View.VISIBLE : View.GONE
                newsInternalViewVISIBLEViewGONE = ((newsInternal) ? (View.VISIBLE) : (View.GONE));


                // Without a category, color and title stay null, and the visibility computed just
                // after hides the label.
                if (newsCategory != null) {
                    // read news.category.color
                    newsCategoryColor = newsCategory.getColor();
                    // read news.category.title
                    newsCategoryTitle = newsCategory.getTitle();
                }


                // read news.category == null
                newsCategoryNull = (newsCategory) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(newsCategoryNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (news.category == null) ? View.GONE : View.VISIBLE
                newsCategoryNullViewGONEViewVISIBLE = ((newsCategoryNull) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The private label's visibility depends only on isInternal, while the category label
            // takes its background color, text and visibility from the category.
            this.mboundView2.setVisibility(newsInternalViewVISIBLEViewGONE);
            ma.lib.androidcomponents.DateUtil.prettyDate(this.newsHeaderDate, newsDate);
            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.newsHeaderImage, newsFeaturedImage);
            nl.elmeno.thales.common.util.BindingAdapters.setBackgroundColor(this.newsHeaderSubtext, newsCategoryColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsHeaderSubtext, newsCategoryTitle);
            this.newsHeaderSubtext.setVisibility(newsCategoryNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsHeaderTitle, newsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
