/*
 * Drives the share and like row from three inputs. The like button is shown only when logged in
 * and receives the news item and a liked state. The share button is hidden for internal news and
 * is otherwise passed the news item through a share adapter. Each setter stores its input, sets
 * its own bit in mDirtyFlags (news 0x1, like 0x2, loggedIn 0x4) and requests a rebind.
 * invalidateAll sets 0x8, which counts as a change to all three inputs. executeBindings reads and
 * clears the bits under the lock and runs each view update only when its input's bit or the
 * full-refresh bit is set, so changing loggedIn alone leaves the news and like updates untouched.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.elmeno.thales.common.model.Like;
import nl.elmeno.thales.common.model.News;

public class ViewShareAndLikeBindingImpl extends ViewShareAndLikeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * The root layout is kept only so its tag can be cleared; executeBindings never writes to it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewShareAndLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 3 views indexed by binding tag: 0 is the root layout, 1 the share text
    // and 2 the like button, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewShareAndLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (nl.elmeno.thales.common.view.LikeButton) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding markers on the mapped views, and setRootTag ties this binding to root so
    // that bind can find it.
    this.likeButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.shareButton.setTag(null);
    setRootTag(root);
    // The first rebind writes every view. With nothing set, the share button is visible because a
    // null news item counts as not internal, and the like button is GONE and not liked.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the all-ones start value with only the full-refresh bit, which every mask in
      // executeBindings includes.
      mDirtyFlags = 0x8L;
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
    // Each id matches the one the corresponding setter reports through notifyPropertyChanged.
    // Unboxing a null loggedIn throws NullPointerException, and an unknown id returns false
    // without changing anything.
    boolean variableSet = true;
    if (18 == variableId) {
      setNews((News) variable);
    }
    else if (12 == variableId) {
      setLike((Like) variable);
    }
    else if (14 == variableId) {
      setLoggedIn((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each input has its own bit so that executeBindings can skip the views the other inputs drive.
   * The bit is set under the lock that executeBindings reads it under.
   */
  public void setNews(@Nullable News News) {
    this.mNews = News;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  public void setLike(@Nullable Like Like) {
    this.mLike = Like;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  public void setLoggedIn(boolean LoggedIn) {
    this.mLoggedIn = LoggedIn;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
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
    // Copies and clears the flags in one locked step. Changes made during this pass therefore
    // trigger another rebind rather than being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    nl.elmeno.thales.common.model.News news = mNews;
    nl.elmeno.thales.common.model.Like like = mLike;
    boolean loggedIn = mLoggedIn;
    java.lang.Boolean newsIsInternal = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxNewsIsInternal = false;
    int newsIsInternalViewGONEViewVISIBLE = 0;
    boolean isLiked = false;
    boolean likeIsLiked = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxLike = false;
    int loggedInViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxLoggedIn = false;

    // 0x9 is the news bit or the full-refresh bit. For a null news item, newsIsInternal stays
    // null, safeUnbox turns it into false, and the share button becomes VISIBLE.
    if ((dirtyFlags & 0x9L) != 0) {



                if (news != null) {
                    // read news.isInternal()
                    newsIsInternal = news.isInternal();
                }
        // read androidx.databinding.ViewDataBinding.safeUnbox(news.isInternal())
        androidxDatabindingViewDataBindingSafeUnboxNewsIsInternal = androidx.databinding.ViewDataBinding.safeUnbox(newsIsInternal);
        // read androidx.databinding.ViewDataBinding.safeUnbox(news.isInternal()) ? View.GONE : View.VISIBLE
        newsIsInternalViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxNewsIsInternal) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


        if((dirtyFlags & 0x9L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxNewsIsInternal) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
    }
    // 0xa is the like bit or the full-refresh bit. Only the nullness of like is checked here, and
    // isLiked is read further down.
    if ((dirtyFlags & 0xaL) != 0) {



            // read androidx.databinding.ViewDataBinding.safeUnbox(like != null)
            androidxDatabindingViewDataBindingSafeUnboxLike = androidx.databinding.ViewDataBinding.safeUnbox(like != null);


        if((dirtyFlags & 0xaL) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxLike) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
    }
    // 0xc is the loggedIn bit or the full-refresh bit. true gives VISIBLE and false gives GONE, so
    // a logged-out user's like button takes up no space.
    if ((dirtyFlags & 0xcL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(loggedIn)
                    androidxDatabindingViewDataBindingSafeUnboxLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(loggedIn);
        // read (androidx.databinding.ViewDataBinding.safeUnbox(loggedIn)) ? (View.VISIBLE) : (View.GONE)
        loggedInViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


        if((dirtyFlags & 0xcL) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxLoggedIn) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
    }
        // This pass sets 0x200 only when like is non-null, so like.isLiked() is read only for an
        // existing like. The inner null check repeats that guard.
        if ((dirtyFlags & 0x200L) != 0) {

                if (like != null) {
                    // read like.isLiked()
                    likeIsLiked = like.isLiked();
                }
        }
        // Example: a null like gives false, while a like whose isLiked() returns true gives true.
        if ((dirtyFlags & 0xaL) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxLike) {
                    isLiked = likeIsLiked;
                }
            else {
                    isLiked = false;
            }
        }
    if ((dirtyFlags & 0xcL) != 0) {

      this.likeButton.setVisibility(loggedInViewVISIBLEViewGONE);
    }
    // The like button receives a plain boolean, so a missing like and a not-liked one look the
    // same to it.
    if ((dirtyFlags & 0xaL) != 0) {

      this.likeButton.setLike(isLiked);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // When the news item is cleared, both the like button and setShare receive null.
      this.likeButton.setNews(news);
      this.shareButton.setVisibility(newsIsInternalViewGONEViewVISIBLE);
      nl.elmeno.thales.common.util.BindingAdapters.setShare(this.shareButton, news);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): news
      flag 1 (0x2L): like
      flag 2 (0x4L): loggedIn
      flag 3 (0x8L): null
      flag 4 (0x10L): loggedIn ? View.VISIBLE : View.GONE
      flag 5 (0x20L): loggedIn ? View.VISIBLE : View.GONE
      flag 6 (0x40L): news.isInternal ? View.GONE : View.VISIBLE
      flag 7 (0x80L): news.isInternal ? View.GONE : View.VISIBLE
      flag 8 (0x100L): like != null ? like.isLiked : false
      flag 9 (0x200L): like != null ? like.isLiked : false
    flag mapping end*/
}
