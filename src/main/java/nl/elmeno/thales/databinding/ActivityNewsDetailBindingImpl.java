/*
 * Binds a News, a Like and a logged-in flag onto the news detail screen, together with two nested
 * bindings for the header and the tags divider. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits, refreshes
 * only the views whose inputs changed, and then runs the nested bindings. Bit 0x4 marks the news,
 * 0x8 the like and 0x20 a full refresh, while 0x1 and 0x2 mark changes reported by the header and
 * tags bindings. The setters and the binding pass share mDirtyFlags and only touch it under the
 * instance lock.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Like;
import nl.elmeno.thales.common.model.News;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding  {

    /**
     * Describes the layouts included inside slot 1: the header at slot 4 and the divider at slot
     * 5, which mapBindings resolves into their own binding objects.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 6 to 9, for views the code reaches by id rather than by a
     * binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"news_item_header", "divider_text"},
            new int[] {4, 5},
            new int[] {nl.elmeno.thales.R.layout.news_item_header,
                nl.elmeno.thales.R.layout.divider_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.elmeno.thales.R.id.scrollView, 6);
        sViewsWithIds.put(nl.elmeno.thales.R.id.container, 7);
        sViewsWithIds.put(nl.elmeno.thales.R.id.tagContainer, 8);
        sViewsWithIds.put(nl.elmeno.thales.R.id.toolbar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots, and the private constructor below takes each
        // typed view out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, the headerItem and tagHeader bindings,
        // which onFieldChange receives as ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (nl.elmeno.thales.databinding.NewsItemHeaderBinding) bindings[4]
            , (nl.elmeno.thales.common.view.LikeButton) bindings[2]
            , (nl.elmeno.thales.common.view.ParallaxScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (org.apmem.tools.layouts.FlowLayout) bindings[8]
            , (nl.elmeno.thales.databinding.DividerTextBinding) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the tag that mapBindings used to find this view.
        this.detailContent.setTag(null);
        // Links the nested header binding to this one as its container.
        setContainedBinding(this.headerItem);
        this.likeButton.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shareButton.setTag(null);
        setContainedBinding(this.tagHeader);
        setRootTag(root);
        // Ends construction with a full refresh, so the first pass applies the tags title and
        // showLike even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, leaving only 0x20, which the binding pass matches with both the
        // news mask 0x24 and the like mask 0x28.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        headerItem.invalidateAll();
        tagHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either nested binding also counts, even when this binding's own flags
        // are clear.
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        if (tagHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (18 == variableId) {
            setNews((News) variable);
        }
        else if (12 == variableId) {
            setLike((Like) variable);
        }
        else if (14 == variableId) {
            // Casting a null variable to boolean here throws, because the value is unboxed.
            setLoggedIn((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setLike(@Nullable Like Like) {
        this.mLike = Like;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(boolean loggedIn) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mLoggedIn = loggedIn;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerItem.setLifecycleOwner(lifecycleOwner);
        tagHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderItem((nl.elmeno.thales.databinding.NewsItemHeaderBinding) object, fieldId);
            case 1 :
                return onChangeTagHeader((nl.elmeno.thales.databinding.DividerTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderItem(nl.elmeno.thales.databinding.NewsItemHeaderBinding HeaderItem, int fieldId) {
        // Only field id 0 from the nested binding marks it dirty; any other id returns false as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagHeader(nl.elmeno.thales.databinding.DividerTextBinding TagHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxLikeIsLiked = false;

        News news = mNews;
        Like like = mLike;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewsIsInternal = false;
        int shareButtonVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLikeIsLiked1 = false;
        boolean nullLike = false;

        // Runs on a news change or a full refresh. A null news counts as not internal, so the
        // share button stays visible; an internal news gives GONE and any other gives VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {


                if (news != null) {
                    // read news.internal
                    androidxDatabindingViewDataBindingSafeUnboxNewsIsInternal = news.isInternal();
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNewsIsInternal) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read news.internal ? View.GONE : View.VISIBLE
                shareButtonVisibility = ((androidxDatabindingViewDataBindingSafeUnboxNewsIsInternal) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs on a like change or a full refresh; a null like yields false without calling
        // isLiked.
        if ((dirtyFlags & 0x28L) != 0) {



                // read like == null
                nullLike = (like) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(nullLike) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // Bit 0x80 was just set only for a non-null like, so isLiked is read only in that
            // case.
            if ((dirtyFlags & 0x80L) != 0) {

                    if (like != null) {
                        // read like.isLiked
                        androidxDatabindingViewDataBindingSafeUnboxLikeIsLiked1 = like.isLiked();
                    }
            }

                // read like == null ? false : like.isLiked
                androidxDatabindingViewDataBindingSafeUnboxLikeIsLiked = ((nullLike) ? (false) : (androidxDatabindingViewDataBindingSafeUnboxLikeIsLiked1));
        }
        // Pushes the news to the header, the like button and the share button; setShare also
        // receives a null news when none is set.
        if ((dirtyFlags & 0x24L) != 0) {

            this.headerItem.setNews(news);
            this.likeButton.setNews(news);
            this.shareButton.setVisibility(shareButtonVisibility);
                nl.elmeno.thales.common.util.BindingAdapters.setShare(this.shareButton, news);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.headerItem.setLike(like);
            this.likeButton.setLike(androidxDatabindingViewDataBindingSafeUnboxLikeIsLiked);
        }
        // Only a full refresh reapplies the constant header settings, so the tags title is read
        // from resources once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.headerItem.setShowLike(true);
            this.tagHeader.setTitle(getRoot().getResources().getString(R.string.news_detail_tags));
        }
        // Runs any pending pass of the nested bindings after this pass has handed them new values.
        executeBindingsOn(headerItem);
        executeBindingsOn(tagHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
