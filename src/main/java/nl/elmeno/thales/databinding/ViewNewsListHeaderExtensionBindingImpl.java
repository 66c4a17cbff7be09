/*
 * Binds view_news_list_header_extension, a LinearLayout root that includes a news_item_header
 * layout, and forwards the news value into that included binding. setNews, or setVariable with id
 * 18, stores the value, sets dirty bit 0x2, notifies observers and requests a rebind.
 * executeBindings then passes the value to headerItem and runs the header's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into headerItem.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Passes the news on to the included header.
 */
public class ViewNewsListHeaderExtensionBindingImpl extends ViewNewsListHeaderExtensionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The news_item_header include sits under the view in slot 0, and its binding is placed in
        // slot 1 of the mapped array.
        sIncludes.setIncludes(0, 
            new String[] {"news_item_header"},
            new int[] {1},
            new int[] {nl.elmeno.thales.R.layout.news_item_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables and included layouts: one dirty bit each, and one more that rebinds everything
    private long mDirtyFlags = -1L;

    public ViewNewsListHeaderExtensionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewNewsListHeaderExtensionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, and slot 1 of the mapped array becomes headerItem.
        super(bindingComponent, root, 1
            , (nl.elmeno.thales.databinding.NewsItemHeaderBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.headerItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so it also does a full pass when this binding runs.
        headerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setNews((nl.elmeno.thales.common.model.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable nl.elmeno.thales.common.model.News news) {
        this.mNews = news;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in an included layout marks its bit; its own binding does the work.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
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
        nl.elmeno.thales.common.model.News news = mNews;
        // Mask 0x6 covers the news bit 0x2 and the full-rebind bit 0x4. A header change alone sets
        // only 0x1, and 0x1 & 0x6 is 0, so news is not pushed again, yet the header still runs its
        // pending bindings below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerItem.setNews(news);
        }
        executeBindingsOn(headerItem);
    }
}
