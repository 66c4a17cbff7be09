/*
 * Binds a Content model to a layout that holds a title TextView and three included item layouts,
 * each run by its own NewsContentThreeItemsItemBinding child. Calling setContent stores the model,
 * sets dirty bit 0x8 and requests a rebind. Calling invalidateAll sets bit 0x10 and also
 * invalidates the three children. executeBindings takes a snapshot of the dirty mask, reads the
 * title and three item strings from the model, and pushes the fixed numbers 1 to 3 only on a full
 * refresh. It pushes the texts on a content change or a full refresh, then runs each child's
 * pending bindings.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.elmeno.thales.R;
import nl.elmeno.thales.common.model.Content;

public class NewsContentThreeItemsBindingImpl extends NewsContentThreeItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The argument 6 is the total number of binding slots. setIncludes on slot 0, the outer
        // container, declares three includes of the item layout, whose child bindings land in
        // slots 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"news_content_three_items_item", "news_content_three_items_item", "news_content_three_items_item"},
            new int[] {3, 4, 5},
            new int[] {R.layout.news_content_three_items_item, R.layout.news_content_three_items_item, R.layout.news_content_three_items_item});
        // No view is located by id alone. Slots 0 to 2 come from view tags and slots 3 to 5 from
        // the includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Slot 1 of the mapped bindings. Its tag is cleared in the constructor, and no binding
     * expression touches it afterwards.
     */
    @NonNull
    private final android.widget.FrameLayout frame;
    /**
     * Slot 2. executeBindings writes the model's title into this view.
     */
    @NonNull
    private final android.widget.TextView titleView;

    // we initialize all bindings to -1 since they will all be invalidated in the constructor
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and fills a six-element array by tag and include
     * index. The private constructor then unpacks that array.
     */
    public NewsContentThreeItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsContentThreeItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observed local fields, one per included child, matching
        // cases 0 to 2 in onFieldChange. The children from slots 3 to 5 become item1 to item3.
        super(bindingComponent, root, 3
            , (nl.elmeno.thales.databinding.NewsContentThreeItemsItemBinding) bindings[3]
            , (nl.elmeno.thales.databinding.NewsContentThreeItemsItemBinding) bindings[4]
            , (nl.elmeno.thales.databinding.NewsContentThreeItemsItemBinding) bindings[5]
            );
        // Each child is linked to this binding, so the child's bindings are executed from this
        // one's executeBindings rather than being scheduled on their own.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, so the tag does not stay
        // on the view.
        this.container.setTag(null);
        this.frame = (android.widget.FrameLayout) bindings[1];
        this.frame.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // Attaches this binding to the root view so that a later bind or lookup on that view finds
        // this instance.
        setRootTag(root);
        // Must come last, after every view field is assigned, because it schedules the first pass
        // that writes all of them.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than ORing into it, leaving only 0x10, the full-refresh bit. The
     * other bits are 0x1, 0x2 and 0x4 for item1 to item3 changing, and 0x8 for a new content.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated outside the lock, so their own numbers and texts are also
        // re-pushed on the next pass.
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this mask is non-zero or if any child still has work. The lock is held only
     * while this object's own mask is read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted. Any other id returns false so the caller knows it was not
     * handled, and a non-Content value for id 5 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setContent((Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null value is accepted, and the next pass then writes null to the title and to all three
     * item texts.
     */
    public void setContent(@Nullable Content Content) {
        this.mContent = Content;
        synchronized(this) {
            // OR keeps any bits already pending, for example 0x10 from the constructor, which
            // gives a mask of 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0, 1 and 2 are item1, item2 and item3 as registered in the constructor. Any
     * other id is reported as no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem1((nl.elmeno.thales.databinding.NewsContentThreeItemsItemBinding) object, fieldId);
            case 1 :
                return onChangeItem2((nl.elmeno.thales.databinding.NewsContentThreeItemsItemBinding) object, fieldId);
            case 2 :
                return onChangeItem3((nl.elmeno.thales.databinding.NewsContentThreeItemsItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole child, sets bit 0x1 and returns true. Any other field
     * id is ignored.
     */
    private boolean onChangeItem1(nl.elmeno.thales.databinding.NewsContentThreeItemsItemBinding Item1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2(nl.elmeno.thales.databinding.NewsContentThreeItemsItemBinding Item2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem3(nl.elmeno.thales.databinding.NewsContentThreeItemsItemBinding Item3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOneContent = null;
        java.lang.String itemThreeContent = null;
        java.lang.String titleContent = null;
        // The model is read once into a local, so every string below comes from the same Content
        // even if setContent runs meanwhile.
        nl.elmeno.thales.common.model.Content content = mContent;
        java.lang.String itemTwoContent = null;

        // 0x18 means content changed or full refresh. For example, after setContent alone the mask
        // is 0x8, and 0x8 & 0x18 = 0x8, so the model is read.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null model all four strings stay null, and null is what reaches the views
                // below.
                if (content != null) {
                    // read content.itemOne
                    itemOneContent = content.getItemOne();
                    // read content.itemThree
                    itemThreeContent = content.getItemThree();
                    // read content.title
                    titleContent = content.getTitle();
                    // read content.itemTwo
                    itemTwoContent = content.getItemTwo();
                }
        }
        // The numbers are constants, so they are pushed only on a full refresh. The constructor's
        // mask of 0x10 therefore gives the items 1, 2 and 3 once.
        if ((dirtyFlags & 0x10L) != 0) {

            this.item1.setNumber(1);
            this.item2.setNumber(2);
            this.item3.setNumber(3);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.item1.setText(itemOneContent);
            this.item2.setText(itemTwoContent);
            this.item3.setText(itemThreeContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleContent);
        }
        // Runs each child's pending work now, after setNumber and setText above have marked it
        // dirty, so the item views update in this same pass.
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
    }
}
