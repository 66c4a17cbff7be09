/*
 * Gives typed access to the views of a colleague list row inside a LinearLayout root: an avatar, a
 * title label, a subtitle label and a disclosure image. It binds no data itself; code that uses
 * the row fills the public view fields directly after inflate or bind. The one variable, stub1, is
 * kept by its setter without marking anything dirty, and executeBindings only clears mDirtyFlags.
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
import nl.valsaro.ceo.ui.SubscriberAvatar;

public class ItemListColleaguev2Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
    null;
    /**
     * Gives each child's resource id its index in the bindings array, leaving 0 for the root,
     * which is found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds =
    new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.account_list_item_avatar, 1);
            sViewsWithIds.put(R.id.label_title, 2);
            sViewsWithIds.put(R.id.label_sub_title, 3);
            sViewsWithIds.put(R.id.disclosure, 4);
    }
    // views
    public final SubscriberAvatar accountListItemAvatar;
    public final ImageView disclosure;
    public final TextView labelSubTitle;
    public final TextView labelTitle;
    private final LinearLayout mboundView0;
    // variables
    private String mStub1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemListColleaguev2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and the four id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The cast requires the inflated layout to use SubscriberAvatar for this id; any other
        // class there throws ClassCastException during construction.
        this.accountListItemAvatar = (SubscriberAvatar) bindings[1];
        this.disclosure = (ImageView) bindings[4];
        this.labelSubTitle = (TextView) bindings[3];
        this.labelTitle = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work; executeBindings reads no bits and simply
                // clears them.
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
        // Only id 6 is accepted; the value is stored, and every other id returns false.
        if (6 == variableId) {
            setStub1((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty bit and no rebind follow, so changing stub1 leaves every view as it is.
     */
    public void setStub1(String Stub1) {
        this.mStub1 = Stub1;
    }
    public String getStub1() {
        return mStub1;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemListColleaguev2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListColleaguev2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches the row to root only when attachToRoot is true; DataBindingUtil returns the
        // binding for this layout.
        return (ItemListColleaguev2Binding) DataBindingUtil.inflate(inflater, R.layout.item_list_colleaguev2, root, attachToRoot, bindingComponent);
    }

    public static ItemListColleaguev2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListColleaguev2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the row gets no container layout params; bind then checks the root
        // tag.
        return bind(inflater.inflate(R.layout.item_list_colleaguev2, null, false), bindingComponent);
    }

    public static ItemListColleaguev2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListColleaguev2Binding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag other than this layout's marker raises a RuntimeException instead of
        // producing a binding.
        if (!"layout/item_list_colleaguev2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListColleaguev2Binding(bindingComponent, view);
    }
}
