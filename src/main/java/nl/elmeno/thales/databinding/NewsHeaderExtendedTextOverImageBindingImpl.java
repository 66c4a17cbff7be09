/*
 * Fills the header views from a News item on demand. setNews sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2, and both then call requestRebind. When the pass runs, executeBindings takes and
 * clears the mask under the object's lock, reads date, title, featured image and category from the
 * item, and hands them to binding adapters. Bit 0x2 alone also runs the parallax call on the
 * image.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.R;

public class NewsHeaderExtendedTextOverImageBindingImpl extends NewsHeaderExtendedTextOverImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array.
     * Slots not listed here hold tagged views, whose tags the constructor later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_header_scrim, 5);
        sViewsWithIds.put(R.id.header_labels, 6);
    }

    public NewsHeaderExtendedTextOverImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into a 7-slot array, taking the scrim at 5 and the labels at 6
        // from the table above and the rest from their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsHeaderExtendedTextOverImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root layout, 1 image, 2 category label, 3 title, 4 date; the local field
        // count is 0 because no observable field is tracked.
        super(bindingComponent, root, 0
            , (org.apmem.tools.layouts.FlowLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (nl.elmeno.thales.common.view.ImageHeaderParallaxView) bindings[1]
            , (android.view.View) bindings[5]
            , (nl.elmeno.thales.common.view.CategoryLabel) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags used during mapping; setRootTag then marks the root so a later
        // bind on it can find this binding.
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
                // Assigning 0x2 wipes the initial all-ones mask and any pending bit 0x1, yet every
                // view still refreshes from mNews because 0x2 alone passes both 0x3 checks.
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
        // The only id accepted is 18, the same id setNews reports through notifyPropertyChanged;
        // any other id returns false and leaves the binding unchanged.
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
            // Copying and zeroing the mask in one locked step means a setNews that lands during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsCategoryColor = null;
        nl.elmeno.thales.common.model.News news = mNews;
        java.util.Date newsDate = null;
        java.lang.String newsCategoryTitle = null;
        nl.elmeno.thales.common.model.Category newsCategory = null;
        java.lang.String newsTitle = null;
        boolean newsCategoryNull = false;
        ma.lib.core.entity.Image newsFeaturedImage = null;

        // Example: an item with a null category leaves color and title null and sets
        // newsCategoryNull, so below, the label gets null text and is made GONE. A null item takes
        // the same path with every value null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.date
                    newsDate = news.getDate();
                    // read news.category
                    newsCategory = news.getCategory();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.featuredImage
                    newsFeaturedImage = news.getFeaturedImage();
                }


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
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ma.lib.androidcomponents.DateUtil.prettyDate(this.newsHeaderDate, newsDate);
            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.newsHeaderImage, newsFeaturedImage);
            nl.elmeno.thales.common.util.BindingAdapters.setBackgroundColor(this.newsHeaderSubtext, newsCategoryColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsHeaderSubtext, newsCategoryTitle);
            this.newsHeaderSubtext.setVisibility(newsCategoryNull ? View.GONE : View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsHeaderTitle, newsTitle);
        }
        // Runs only after invalidateAll, including the constructor's call, not after setNews, and
        // passes 0.5f to ParallaxScrollView.show for the image.
        if ((dirtyFlags & 0x2L) != 0) {

            nl.elmeno.thales.common.view.ParallaxScrollView.show(this.newsHeaderImage, 0.5f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
