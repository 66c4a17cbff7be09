/*
 * Binds one EmptyContent value to the filterable event list layout. The constructor maps eight
 * slots (root, empty-content child, recycler view and the five toolbar and search views), passes
 * them to the superclass, registers the child and marks everything dirty. Setters and child
 * notifications set bits in mDirtyFlags under a lock: 0x1 for a child change, 0x2 for the content
 * and 0x4 for a full invalidation. executeBindings clears the bits, resends the content to the
 * child when 0x2 or 0x4 is set, and always runs the child's bindings. The toolbar, title, search
 * field and image receive only references, with no bound values.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ma.lib.androidcomponents.databinding.EmptyContentBinding;
import ma.lib.androidcomponents.view.EmptyContent;

import nl.elmeno.thales.R;

public class FragmentEventListWithFilterBindingImpl extends FragmentEventListWithFilterBinding
{

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Eight slots: the root FrameLayout in slot 0 includes the empty content layout bound at
        // slot 1, and the six id-only views take slots 2 to 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes
            ( 0, new String[]{"empty_content"}
                , new int[]{1}
                , new int[]{R.layout.empty_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.extended_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.right_button_container, 6);
        sViewsWithIds.put(R.id.search_field, 7);
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    public FragmentEventListWithFilterBindingImpl
        ( DataBindingComponent bindingComponent
            , View root)
    {
        this
            ( bindingComponent
                , root
                , mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
            );
    }

    private FragmentEventListWithFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Each slot is cast to the type the superclass expects; a view at one of these ids with
        // another type fails here with a ClassCastException.
        super
            ( bindingComponent
                , root
                , 1
                , (EmptyContentBinding) bindings[1]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (ImageView) bindings[6]
                , (AppCompatEditText) bindings[7]
                , (TextView) bindings[5]
                , (Toolbar) bindings[4]
            );
        // Registering the child lets this binding invalidate and re-execute it together with its
        // own views.
        setContainedBinding(this.emptyActivities);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x4 alone is enough for the next pass to push the content, since the push mask is
            // 0x6.
            mDirtyFlags = 0x4L;
        }
        emptyActivities.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        // With no local bits left, pending work can still come from the child.
        return this.emptyActivities.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @org.jetbrains.annotations.Nullable Object variable)
    {
        boolean variableSet = true;
        // Id 7 is emptyContent; every other id returns false.
        if (7 == variableId)
        {
            setEmptyContent((EmptyContent) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmptyContent(@org.jetbrains.annotations.Nullable EmptyContent emptyContent)
    {
        // The value is stored before the flag, so the next executeBindings reads it.
        // notifyPropertyChanged(7) reaches bindable-property observers, and requestRebind
        // schedules the pass.
        this.mEmptyContent = emptyContent;
        synchronized (this)
        {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so it observes on the same lifecycle.
        this.emptyActivities.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeEmptyActivities((EmptyContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyActivities(EmptyContentBinding binding, int fieldId)
    {
        // Only the field id 0 notification marks bit 0x1 and asks for a rebind.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // The flags are copied and cleared under the lock, so bits set during the view updates
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyContent emptyContent = this.mEmptyContent;

        // A full invalidation gives 0x4 & 0x6 = 0x4, so the child receives the content even while
        // it is still null; a child-only change (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0)
        {
            this.emptyActivities.setContent(emptyContent);
        }
        // Always executed, so child changes flagged by 0x1 are applied here.
        executeBindingsOn(emptyActivities);
    }
}
