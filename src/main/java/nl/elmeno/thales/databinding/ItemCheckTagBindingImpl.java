/*
 * Holds the views of a row made of a check icon and a text label, and fills them from one
 * Selection set through setTag. Each setter marks a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads the bits, clears them and pushes the Selection's title, colour and
 * icon into the views. The constructor calls invalidateAll, so a first full bind is always queued.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import nl.elmeno.thales.R;

public class ItemCheckTagBindingImpl extends ItemCheckTagBinding  {

    /**
     * With no included layouts and no views listed here, mapBindings finds every view through its
     * binding tag alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCheckTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three: index 0 is the root LinearLayout, 1 the check
        // ImageView and 2 the text TextView. The casts in the private constructor must keep this
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCheckTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags served only to locate the views, so they are cleared here. The root
        // instead gets the binding itself through setRootTag, so the binding can be found again
        // from the view.
        this.check.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any bits already pending. Nothing is lost, because
                // executeBindings handles 0x2 exactly like 0x1: both fall under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so a bit set on another
            // thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the only id this binding accepts, and it is passed to setTag. Any other id returns
        // false, which tells the caller the variable was not handled.
        if (28 == variableId) {
            setTag((nl.elmeno.thales.common.model.Selection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable nl.elmeno.thales.common.model.Selection Tag) {
        // The field is stored before the dirty bit is set. notifyPropertyChanged(28) then tells
        // observers, and requestRebind schedules executeBindings.
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered: the local field count passed to super is 0, so
        // there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and clearing them in one locked step means a setter called while
        // binding is running sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.elmeno.thales.common.model.Selection tag = mTag;
        java.lang.String tagGetTitle = null;
        int textViewColorCheckMyTextViewColorCheckTextNotMy = 0;
        boolean tagMy = false;
        android.graphics.drawable.Drawable checkContextGetDrawableCheckContextCheckIconEnabledCheckIconDisabled = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null tag leaves tagMy false and the title null, so the row shows a blank label
                // in the not-mine colour with the disabled icon.
                if (tag != null) {
                    // read tag.my
                    tagMy = tag.getMy();
                    // read tag.title
                    tagGetTitle = tag.getTitle();
                }
            // These extra bits are set only in the local copy and record which branch of tag.my
            // was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(tagMy) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read tag.my ? @color/check_my : @color/check_text_not_my
                textViewColorCheckMyTextViewColorCheckTextNotMy = tagMy ? getColorFromResource(text, R.color.check_my) : getColorFromResource(text, R.color.check_text_not_my);
                // read tag.my ? @drawable/icon_check_enabled : @drawable/icon_check_disabled
                checkContextGetDrawableCheckContextCheckIconEnabledCheckIconDisabled = AppCompatResources.getDrawable(check.getContext(), tagMy ? R.drawable.icon_check_enabled : R.drawable.icon_check_disabled);
        }
        // Example: a Selection with my = true gets the check_my colour and icon_check_enabled.
        // With my = false it gets check_text_not_my and icon_check_disabled.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.check, checkContextGetDrawableCheckContextCheckIconEnabledCheckIconDisabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, tagGetTitle);
            // The colour is a resolved int from the resource, so it is set on the view directly
            // rather than through an adapter.
            this.text.setTextColor(textViewColorCheckMyTextViewColorCheckTextNotMy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
        flag 2 (0x4L): tag.my ? @color/check_my : @color/check_text_not_my == false
        flag 3 (0x8L): tag.my ? @color/check_my : @color/check_text_not_my == true
        flag 4 (0x10L): tag.my ? @drawable/icon_check_enabled : @drawable/icon_check_disabled == false
        flag 5 (0x20L): tag.my ? @drawable/icon_check_enabled : @drawable/icon_check_disabled == true
    flag mapping end*/
}
