/*
 * Shows one received star vote. The result of the vote's showDescription is put into a TextView as
 * its hint, inside a RelativeLayout root that also holds a star image, a profile container, an
 * avatar and a name label. Callers get the binding through inflate or bind and pass the StarVote
 * with setVote or setVariable using id 8. The setter raises bit 0x1 and requests a rebind, and
 * executeBindings takes and clears the flags under the lock, then applies the hint. The name,
 * avatar and image are exposed as fields for callers to fill directly.
 */
package nl.valsaro.ceo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.json.StarVote;
import nl.valsaro.ceo.ui.SubscriberAvatar;

public class ItemReceivedStarsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
    null;
    /**
     * Maps four children by id to indices 2 to 5; indices 0 and 1, the root and the hint TextView,
     * are found by their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds =
    new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.star_image, 2);
            sViewsWithIds.put(R.id.profile_container, 3);
            sViewsWithIds.put(R.id.subscriber_avatar, 4);
            sViewsWithIds.put(R.id.name, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final TextView name;
    public final LinearLayout profileContainer;
    public final ImageView starImage;
    public final SubscriberAvatar subscriberAvatar;
    // variables
    private StarVote mVote;
    // dirty flag: 0x1L vote, 0x2L invalidate all
    private  long mDirtyFlags = -1L;

    public ItemReceivedStarsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: two tag-found views and four id-mapped ones.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The two tag-found views have their tags cleared once mapped; the id-mapped ones are left
        // alone.
        this.mboundView1.setTag(null);
        this.name = (TextView) bindings[5];
        this.profileContainer = (LinearLayout) bindings[3];
        this.starImage = (ImageView) bindings[2];
        this.subscriberAvatar = (SubscriberAvatar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted; others return false and leave mVote unchanged.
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
        synchronized(this) {
            // Raises bit 0x1 under the lock; on a clean binding the flags become 1.
            mDirtyFlags |= 1L;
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
            // Takes and zeroes the flags in one locked step, so a setVote during this pass sets a
            // new bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        StarVote vote = mVote;
        // variable values
        String voteVoteText = null;

        // (vote != null) ? vote.showDescription() : null
        if ((dirtyFlags & 0x3L) != 0 && vote != null) {
            voteVoteText = vote.showDescription();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes the hint rather than the text, and a null vote clears any earlier hint.
            this.mboundView1.setHint(voteVoteText);
        }
    }

    public static ItemReceivedStarsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReceivedStarsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemReceivedStarsBinding) DataBindingUtil.inflate(inflater, R.layout.item_received_stars, root, attachToRoot, bindingComponent);
    }

    public static ItemReceivedStarsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReceivedStarsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_received_stars, null, false), bindingComponent);
    }

    public static ItemReceivedStarsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReceivedStarsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's marker raises a RuntimeException before
        // construction.
        if (!"layout/item_received_stars_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReceivedStarsBinding(bindingComponent, view);
    }
}
