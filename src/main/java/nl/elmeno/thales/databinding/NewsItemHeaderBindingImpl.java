/*
 * Binds a News item, an optional Like and a show-like switch onto the views of a news header
 * layout. Each setter stores its value, sets one bit in a shared dirty mask and asks for a rebind.
 * executeBindings later takes and clears that mask under the object lock, then writes to the views
 * only the groups of values whose bits are set. A full invalidation, which the constructor
 * requests once, sets a bit that rebinds every group and also runs the one-time parallax call on
 * the header image.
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
import nl.elmeno.thales.common.model.Like;
import nl.elmeno.thales.common.model.News;

public class NewsItemHeaderBindingImpl extends NewsItemHeaderBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the scrim and the label row are looked up by resource id, into slots 6 and 7 of the
        // bindings array; slots 0 to 5 are filled from the views that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_header_scrim, 6);
        sViewsWithIds.put(R.id.header_labels, 7);
    }

    /**
     * Pending-work mask: 0x1 news, 0x2 like, 0x4 showLike, 0x8 full invalidation; the higher bits
     * are only ever set on the local copy inside executeBindings. The constructor's call to
     * invalidateAll replaces the -1 start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public NewsItemHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, one for each view index that the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewsItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.apmem.tools.layouts.FlowLayout) bindings[7]
            , (nl.elmeno.thales.common.view.LikeButton) bindings[5]
            , (TextView) bindings[4]
            , (nl.elmeno.thales.common.view.ImageHeaderParallaxView) bindings[1]
            , (View) bindings[6]
            , (nl.elmeno.thales.common.view.CategoryLabel) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the binding tags on the mapped views now that mapping has read them.
        this.likeButton.setTag(null);
        this.newsHeaderDate.setTag(null);
        this.newsHeaderImage.setTag(null);
        this.newsHeaderSubtext.setTag(null);
        this.newsHeaderTitle.setTag(null);
        this.newsLayout.setTag(null);
        // setRootTag attaches this binding to the root view. The following invalidateAll schedules
        // a first full bind, so every view gets a value even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 is part of every group mask (0x9, 0xa,
                // 0xc), so this single bit rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell that this layout does not declare the
        // variable; ids 18, 12 and 24 are the same ids the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (18 == variableId) {
            setNews((News) variable);
        }
        else if (12 == variableId) {
            setLike((Like) variable);
        }
        else if (24 == variableId) {
            setShowLike((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable News News) {
        // The field is written before the bit is set and the rebind requested, so the pass that
        // sees bit 0x1 also sees the new value; null is accepted and clears the news-driven views.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLike(@Nullable Like Like) {
        // A null Like is stored as it is and is later bound as not liked.
        this.mLike = Like;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setShowLike(boolean ShowLike) {
        // Only affects visibility: true shows the like button, false sets it to GONE.
        this.mShowLike = ShowLike;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News news = mNews;
        Like like = mLike;
        boolean showLike = mShowLike;

        int newsCategoryNullViewGONEViewVISIBLE = 0;
        int showLikeViewVISIBLEViewGONE = 0;
        java.lang.String newsCategoryTitle = null;
        java.lang.String newsTitle = null;
        boolean likeIsLiked = false;
        boolean likeNotNullLikeIsLikedBooleanFalse = false;
        String newsCategoryColor = null;
        Category newsCategory = null;
        java.util.Date newsDate = null;
        ma.lib.core.entity.Image newsFeaturedImage = null;
        boolean newsCategoryIsNull = false;
        boolean likeNotNull = false;

        // 0x9 matches a news change or a full invalidation. With a null news every local keeps its
        // default, so title, date and image bind as null and the category subtext is GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                if (news != null) {
                    // read news.getCategory()
                    newsCategory = news.getCategory();
                    // read news.getFeaturedImage()
                    newsFeaturedImage = news.getFeaturedImage();
                    // read news.getDate()
                    newsDate = news.getDate();
                    // read news.getTitle()
                    newsTitle = news.getTitle();
                }

                if (newsCategory != null) {
                    // read news.getCategory().getColor()
                    newsCategoryColor = newsCategory.getColor();
                    // read news.getCategory().getTitle()
                    newsCategoryTitle = newsCategory.getTitle();
                }

                // read news.getCategory() == null
                newsCategoryIsNull = (newsCategory) == (null);
            // Records in the local mask whether the category was null (0x20) or present (0x10).
            if((dirtyFlags & 0x9L) != 0) {
                if(newsCategoryIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read news.getCategory() == null ? View.GONE : View.VISIBLE
                newsCategoryNullViewGONEViewVISIBLE = ((newsCategoryIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xa matches a like change or a full invalidation. Example: after only setLike(nonNull)
        // the mask is 0x2, which passes 0xa and gains 0x200 so isLiked is read below; 0x2 & 0x9 is
        // 0, so the news views are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {

                // read like != null
                likeNotNull = (like) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(likeNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0xc matches a showLike change or a full invalidation; 0x80 and 0x40 record which branch
        // was taken.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(showLike) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read showLike ? View.VISIBLE : View.GONE
                showLikeViewVISIBLEViewGONE = ((showLike) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // like.isLiked() is only read when a like is set
        if ((dirtyFlags & 0x200L) != 0) {

                // The 0x200 bit is only set when like was non-null in this same pass, and this
                // check repeats that guard.
                if (like != null) {
                    // read like.isLiked()
                    likeIsLiked = like.isLiked();
                }
        }

        // A null like binds false, so clearing the like resets the button to not liked.
        if ((dirtyFlags & 0xaL) != 0) {

                // read like != null ? like.isLiked() : false
                likeNotNullLikeIsLikedBooleanFalse = ((likeNotNull) ? (likeIsLiked) : (false));
        }
        // Each view group is written only when its own mask matches, so a change to one variable
        // rewrites only its views.
        if ((dirtyFlags & 0xcL) != 0) {

            this.likeButton.setVisibility(showLikeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.likeButton.setLike(likeNotNullLikeIsLikedBooleanFalse);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The like button also receives the news, so it is refreshed with the news group and
            // not with the like group.
            this.likeButton.setNews(news);
            ma.lib.androidcomponents.DateUtil.prettyDate(this.newsHeaderDate, newsDate);
            ma.lib.androidcomponents.view.ImageView_ImageKt.load(this.newsHeaderImage, newsFeaturedImage);
            // The image gets both a load call and a show call with the same value, which can be
            // null.
            nl.elmeno.thales.common.util.BindingAdapters.show(this.newsHeaderImage, newsFeaturedImage);
            nl.elmeno.thales.common.util.BindingAdapters.setBackgroundColor(this.newsHeaderSubtext, newsCategoryColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsHeaderSubtext, newsCategoryTitle);
            this.newsHeaderSubtext.setVisibility(newsCategoryNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsHeaderTitle, newsTitle);
        }
        // Runs only on a full invalidation (the constructor's first pass or a later
        // invalidateAll), never after a single setter; 0.5f is passed through unchanged.
        if ((dirtyFlags & 0x8L) != 0) {

            nl.elmeno.thales.common.view.ParallaxScrollView.show(this.newsHeaderImage, 0.5f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so this
        // always returns false and field changes never cause a rebind.
        return false;
    }
}
