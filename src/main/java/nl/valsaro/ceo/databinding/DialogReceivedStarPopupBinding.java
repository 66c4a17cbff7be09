/*
 * Binds a StarVote to a star popup layout: the vote's description becomes the hint of the comment
 * field, and its star count picks a single-star or multiple-stars title. Setting the vote marks a
 * dirty bit and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * object lock and updates only the views those bits cover. The static inflate and bind methods
 * produce an instance only for a view tagged as this layout.
 */
package nl.valsaro.ceo.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.json.StarVote;

public class DialogReceivedStarPopupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots 3 to 5 in the array
     * that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.subscriber_avatar, 4);
        sViewsWithIds.put(R.id.name, 5);
    }
    // views
    public final android.widget.TextView comment;
    public final android.widget.ImageView image;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final android.widget.TextView name;
    public final nl.valsaro.ceo.ui.SubscriberAvatar subscriberAvatar;
    // variables
    private StarVote mVote;
    // dirty flags: bit 0 = vote, bit 1 = invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogReceivedStarPopupBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: indices 0 to 2 are the tagged bound views, and 3 to 5 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.comment = (android.widget.TextView) bindings[2];
        // Bound views have their tags cleared once found; views located by id keep theirs.
        this.comment.setTag(null);
        this.image = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.name = (android.widget.TextView) bindings[5];
        this.subscriberAvatar = (nl.valsaro.ceo.ui.SubscriberAvatar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than ORing into them, so pending vote changes are
                // folded into one full rebind.
                mDirtyFlags = 0x2L;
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
        // Only id 8 is known here; any other id returns false and leaves the vote untouched.
        if (8 == variableId) {
            setVote((StarVote) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVote(StarVote Vote) {
        this.mVote = Vote;
        // Locked so the update cannot interleave with executeBindings taking and zeroing the
        // flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public StarVote getVote() {
        return mVote;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a change arriving during binding
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int voteStars = 0;
        boolean multipleStars = false;
        java.lang.String multipleStarsTitle = null;
        nl.valsaro.ceo.model.json.StarVote vote = mVote;
        java.lang.String voteGetStarReasonShowDescription = null;

        // 0x3 means the vote bit or the invalidate-all bit; with neither set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null vote leaves the description null and the star count 0.
                if (vote != null) {
                    // read vote.showDescription()
                    voteGetStarReasonShowDescription = vote.showDescription();


                    // read vote.stars
                    voteStars = vote.stars;
                }


                // read vote.stars > 1
                multipleStars = (voteStars) > (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(multipleStars) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read multipleStars ? @string/received_multiple_stars_title : @string/received_single_stars_title
                multipleStarsTitle = ((multipleStars) ? (mboundView1.getResources().getString(R.string.received_multiple_stars_title)) : (mboundView1.getResources().getString(R.string.received_single_stars_title)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.comment.setHint(voteGetStarReasonShowDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, multipleStarsTitle);
        }
    }
    public static DialogReceivedStarPopupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogReceivedStarPopupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DialogReceivedStarPopupBinding) android.databinding.DataBindingUtil.inflate(inflater, nl.valsaro.ceo.R.layout.dialog_received_star_popup, root, attachToRoot, bindingComponent);
    }
    public static DialogReceivedStarPopupBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogReceivedStarPopupBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the same tag check as bind.
        return bind(inflater.inflate(nl.valsaro.ceo.R.layout.dialog_received_star_popup, null, false), bindingComponent);
    }
    public static DialogReceivedStarPopupBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag check rejects views inflated from another layout, or views with no tag, with a
     * RuntimeException naming the tag found.
     */
    public static DialogReceivedStarPopupBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_received_star_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogReceivedStarPopupBinding(bindingComponent, view);
    }
}
