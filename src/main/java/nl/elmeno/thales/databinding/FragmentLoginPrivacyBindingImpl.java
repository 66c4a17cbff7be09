/*
 * Concrete binding for the login privacy layout. It resolves the layout's views into the typed
 * fields of FragmentLoginPrivacyBinding and tracks one string variable, stub, through a bit mask
 * of pending changes. The public constructor maps the root's view tree into an eight-slot array,
 * the private one hands those views to the superclass, and invalidateAll schedules a first pass.
 * setStub and invalidateAll set bits while holding this object's lock and then request a rebind.
 * executeBindings later takes and clears the mask under the same lock.
 */
package nl.elmeno.thales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Nothing on screen depends on the stub variable; the fragment wires the buttons and the link.
 */
public class FragmentLoginPrivacyBindingImpl extends FragmentLoginPrivacyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left to the root, which
        // mapBindings resolves without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.elmeno.thales.R.id.check_mark_icon, 1);
        sViewsWithIds.put(nl.elmeno.thales.R.id.terms_text_view, 2);
        sViewsWithIds.put(nl.elmeno.thales.R.id.message_terms, 3);
        sViewsWithIds.put(nl.elmeno.thales.R.id.message_terms_with_link, 4);
        sViewsWithIds.put(nl.elmeno.thales.R.id.barrier, 5);
        sViewsWithIds.put(nl.elmeno.thales.R.id.privacy_button_no, 6);
        sViewsWithIds.put(nl.elmeno.thales.R.id.privacy_button_yes, 7);
    }
    // variables and included layouts: one dirty bit each, and one more that rebinds everything
    private long mDirtyFlags = -1L;

    public FragmentLoginPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots cover indices 0 to 7 of the table above. The casts in the private
        // constructor depend on these indices, so any change to the table must be mirrored there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the root layout, the view in slot 0. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with the full-rebind bit 0x2 and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending stub bit is folded into the full
                // rebind: 0x1 becomes 0x2.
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
        // 25 is the same id setStub reports through notifyPropertyChanged. Any other id returns
        // false and leaves the binding untouched.
        if (25 == variableId) {
            setStub((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStub(@Nullable java.lang.String stub) {
        this.mStub = stub;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit, so right after construction 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step. A setter that runs during this pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stub = mStub;
    }
}
