/*
 * Holds direct references to the views of a colleague search header under a LinearLayout root: a
 * filter label, a filter container, a search EditText, expertise and interest containers and an
 * empty-result label. Callers inflate or bind it, then reach those views through the public fields
 * to fill or read them. The two variables, filter and stub1, are only stored by their setters. No
 * dirty bit is raised, no rebind is requested, and executeBindings never reads them, so a rebind
 * does nothing but reset mDirtyFlags to zero.
 */
package nl.valsaro.ceo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.valsaro.ceo.R;

public class ItemListColleagueSearchHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
    null;
    /**
     * Maps each child view's resource id to its slot in the bindings array so mapBindings can
     * place views found by id; index 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds =
    new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.filter_text, 1);
            sViewsWithIds.put(R.id.filter_container, 2);
            sViewsWithIds.put(R.id.search_text, 3);
            sViewsWithIds.put(R.id.expertise_container, 4);
            sViewsWithIds.put(R.id.interest_container, 5);
            sViewsWithIds.put(R.id.empty_result, 6);
    }
    // views
    public final android.widget.TextView emptyResult;
    public final android.widget.LinearLayout expertiseContainer;
    public final android.widget.LinearLayout filterContainer;
    public final android.widget.TextView filterText;
    public final android.widget.LinearLayout interestContainer;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText searchText;
    // variables
    private String mFilter;
    private String mStub1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemListColleagueSearchHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six ids from sViewsWithIds at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyResult = (android.widget.TextView) bindings[6];
        this.expertiseContainer = (android.widget.LinearLayout) bindings[4];
        this.filterContainer = (android.widget.LinearLayout) bindings[2];
        this.filterText = (android.widget.TextView) bindings[1];
        this.interestContainer = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the six id-mapped children are left as they are.
        this.mboundView0.setTag(null);
        this.searchText = (android.widget.EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings ignores which bits are set, so this value only makes
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 4L;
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
        // Ids 1 and 6 are accepted; any other id returns false.
        if (1 == variableId) {
            setFilter((String) variable);
        }
        else if (6 == variableId) {
            setStub1((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; no view changes, and getFilter returns it as given.
     */
    public void setFilter(String Filter) {
        this.mFilter = Filter;
    }
    public String getFilter() {
        return mFilter;
    }
    /**
     * Like setFilter, this only stores the value and triggers no rebind.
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

    public static ItemListColleagueSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListColleagueSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemListColleagueSearchHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.item_list_colleague_search_header, root, attachToRoot, bindingComponent);
    }

    public static ItemListColleagueSearchHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListColleagueSearchHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_list_colleague_search_header, null, false), bindingComponent);
    }

    public static ItemListColleagueSearchHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListColleagueSearchHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker raises a RuntimeException before any field
        // is assigned.
        if (!"layout/item_list_colleague_search_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListColleagueSearchHeaderBinding(bindingComponent, view);
    }
}
