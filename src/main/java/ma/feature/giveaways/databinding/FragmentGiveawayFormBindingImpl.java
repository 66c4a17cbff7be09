/*
 * Concrete binding for fragment_giveaway_form. mapBindings walks the NestedScrollView root once
 * and places each id-tagged view in the slot given by sViewsWithIds; the private constructor then
 * casts those slots into the parent's fields. The only variable, stub, is stored by setStub but is
 * not marked dirty or applied to any view. As a result, executeBindings only clears the dirty
 * flag.
 */
package ma.feature.giveaways.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ma.feature.giveaways.BR;
import ma.feature.giveaways.R;

@SuppressWarnings("unchecked")
public class FragmentGiveawayFormBindingImpl extends FragmentGiveawayFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow layout order from 1 to 11, and slot 0 is the root, which is why 12 is
        // passed to mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.duration, 2);
        sViewsWithIds.put(R.id.cost, 3);
        sViewsWithIds.put(R.id.giveaway_description, 4);
        sViewsWithIds.put(R.id.recipient_title, 5);
        sViewsWithIds.put(R.id.pick_contact_button, 6);
        sViewsWithIds.put(R.id.input_name, 7);
        sViewsWithIds.put(R.id.input_msisdn, 8);
        sViewsWithIds.put(R.id.input_email, 9);
        sViewsWithIds.put(R.id.input_address, 10);
        sViewsWithIds.put(R.id.confirm_button, 11);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentGiveawayFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGiveawayFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameter list. For example,
        // confirm_button sits in slot 11 but is the first view argument.
        super(bindingComponent, root, 0
            , (ma.lib.androidcomponents.view.CustomButton) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (ma.lib.androidcomponents.view.EditableProfileRow) bindings[10]
            , (ma.lib.androidcomponents.view.EditableProfileRow) bindings[9]
            , (ma.lib.androidcomponents.view.EditableProfileRow) bindings[8]
            , (ma.lib.androidcomponents.view.EditableProfileRow) bindings[7]
            , (ma.lib.androidcomponents.view.CustomButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting this flag marks a rebind as pending. setStub never sets a flag, so only
                // this call and the initial all-ones value make hasPendingBindings true.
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
        // Only BR.stub is accepted. For any other id the value is ignored and false is returned,
        // so the caller can tell it was not consumed.
        if (BR.stub == variableId) {
            setStub((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStub(@Nullable String Stub) {
        // Only stores the value. No dirty flag, property-change notice or rebind request follows.
        this.mStub = Stub;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
