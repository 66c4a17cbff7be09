/*
 * Binds a Feedback entry and a Member to a feedback item layout: the date, star rating, tops text
 * and tips text come from the entry, and the name and avatar come from the member. Each variable
 * has its own dirty bit, so executeBindings can refresh the entry's views and the member's views
 * independently, with a third bit forcing both. Setters mark their bit and request a rebind;
 * executeBindings takes and clears all bits under the lock before writing. The static factories
 * build an instance only for a view tagged as this layout.
 */
package nl.valsaro.ceo.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Feedback;
import nl.valsaro.ceo.model.Member;

public class ItemFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The panel and the two labels have ids but no bindings; they fill slots 7 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tops_panel, 7);
        sViewsWithIds.put(R.id.tops_label, 8);
        sViewsWithIds.put(R.id.tips_label, 9);
    }
    // views
    public final android.widget.TextView feedbackDate;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView memberName;
    public final android.widget.RatingBar ratingBar;
    public final nl.valsaro.ceo.ui.SubscriberAvatar subscriberAvatar;
    public final android.widget.TextView tipsLabel;
    public final android.widget.TextView tipsText;
    public final android.widget.TextView topsLabel;
    /**
     * topsPanel and the two labels are exposed to callers but are never written by
     * executeBindings.
     */
    public final android.widget.LinearLayout topsPanel;
    public final android.widget.TextView topsText;
    // variables
    private Feedback mItem;
    private Member mMember;
    // dirty flags: bit 0 = item, bit 1 = member, bit 2 = invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFeedbackBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 6 are the tagged bound views, and 7 to 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.feedbackDate = (android.widget.TextView) bindings[3];
        this.feedbackDate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberName = (android.widget.TextView) bindings[2];
        this.memberName.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[4];
        this.ratingBar.setTag(null);
        this.subscriberAvatar = (nl.valsaro.ceo.ui.SubscriberAvatar) bindings[1];
        this.subscriberAvatar.setTag(null);
        // Views located by id keep their tags; only bound views have theirs cleared.
        this.tipsLabel = (android.widget.TextView) bindings[9];
        this.tipsText = (android.widget.TextView) bindings[6];
        this.tipsText.setTag(null);
        this.topsLabel = (android.widget.TextView) bindings[8];
        this.topsPanel = (android.widget.LinearLayout) bindings[7];
        this.topsText = (android.widget.TextView) bindings[5];
        this.topsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 2 alone, which matches both the 0x5 and 0x6 masks in executeBindings,
                // so every bound view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 is the entry and id 4 is the member; other ids return false.
        if (3 == variableId) {
            setItem((Feedback) variable);
        }
        else if (4 == variableId) {
            setMember((Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(Feedback Item) {
        this.mItem = Item;
        // Sets bit 0 only, so a rebind after just setItem leaves the name and avatar alone.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public Feedback getItem() {
        return mItem;
    }
    public void setMember(Member Member) {
        this.mMember = Member;
        // Sets bit 1 only, so only the member's views are refreshed.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public Member getMember() {
        return mMember;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed together under the lock, so changes arriving mid-bind are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.valsaro.ceo.model.Feedback item = mItem;
        java.lang.String itemDatePresentation = null;
        java.lang.String itemTops = null;
        java.lang.String itemTips = null;
        float itemStars = 0;
        nl.valsaro.ceo.model.Member member = mMember;
        // This local shadows the memberName view field; the view is reached through
        // this.memberName below.
        java.lang.String memberName = null;

        // 0x5 means the item bit or the invalidate-all bit. Example: after only setMember the
        // flags are 0x2, and 0x2 & 0x5 is 0, so this block and the item writes are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the three strings null and the rating at 0.
                if (item != null) {
                    // read item.datePresentation
                    itemDatePresentation = item.getDatePresentation();
                    // read item.tops
                    itemTops = item.getTops();
                    // read item.tips
                    itemTips = item.getTips();
                    // read item.stars
                    itemStars = item.getStars();
                }
        }
        // 0x6 means the member bit or the invalidate-all bit.
        if ((dirtyFlags & 0x6L) != 0) {



                if (member != null) {
                    // read member.name
                    memberName = member.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackDate, itemDatePresentation);
            // The star count is applied as a float rating.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, itemStars);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, itemTips);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.topsText, itemTops);
        }
        // Example: setItem alone gives 0x1, so this block is skipped while the 0x5 item block
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberName, memberName);
            // The member object itself goes to the avatar's static setter, including when it is
            // null.
            nl.valsaro.ceo.ui.SubscriberAvatar.setMember(this.subscriberAvatar, member);
        }
    }
    public static ItemFeedbackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedbackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemFeedbackBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_feedback, root, attachToRoot, bindingComponent);
    }
    public static ItemFeedbackBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedbackBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then is checked by bind.
        return bind(inflater.inflate(R.layout.item_feedback, null, false), bindingComponent);
    }
    public static ItemFeedbackBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedbackBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, throws and names the tag found.
        if (!"layout/item_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFeedbackBinding(bindingComponent, view);
    }
}
