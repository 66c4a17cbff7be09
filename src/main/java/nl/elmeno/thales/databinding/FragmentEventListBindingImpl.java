/*
 * Drives the event list layout from one EmptyContent value. The constructor maps three binding
 * slots (root, included empty-content binding and recycler view), registers the child and marks
 * everything dirty. setEmptyContent sets bit 0x2, a child change sets 0x1 and invalidateAll sets
 * 0x4. executeBindings takes and clears those bits under a lock, hands the content to the child
 * when 0x2 or 0x4 is set, and always runs the child's own bindings.
 */
package nl.elmeno.thales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ma.lib.androidcomponents.databinding.EmptyContentBinding;
import ma.lib.androidcomponents.view.EmptyContent;

import nl.elmeno.thales.R;

/**
 * Binding implementation for the fragment_event_list layout.
 */
public class FragmentEventListBindingImpl extends FragmentEventListBinding
{

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // The empty content layout is included in slot 0 (the root FrameLayout) and bound into
        // slot 1 as emptyActivities. The recycler view has an id but no expression, so it gets
        // fixed slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes
            ( 0, new String[]{"empty_content"}
                , new int[]{1}
                , new int[]{R.layout.empty_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    public FragmentEventListBindingImpl
        ( DataBindingComponent bindingComponent
            , View root)
    {
        this
            ( bindingComponent,
                root
                , mapBindings
                    ( bindingComponent
                        , root
                        , 3
                        , sIncludes
                        , sViewsWithIds));
    }

    private FragmentEventListBindingImpl
        ( DataBindingComponent bindingComponent
            , View root
            , Object[] bindings)
    {
        // One observed local field, slot 0, for the empty-content child, matching the single case
        // in onFieldChange.
        super
            ( bindingComponent
                , root
                , 1
                , (EmptyContentBinding) bindings[1]
                , (RecyclerView) bindings[2]
            );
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
            // Assigning 0x4 discards earlier bits. Because 0x4 & 0x6 is non-zero, the next pass
            // re-applies the content.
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
        return this.emptyActivities.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @org.jetbrains.annotations.Nullable Object variable)
    {
        boolean variableSet = true;
        // Only variable id 7 (emptyContent) belongs to this layout; other ids return false.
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
        // The value is stored before the dirty bit is set, so executeBindings, which reads
        // mEmptyContent after taking the flags, sees it.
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
        // A field id 0 change on the child sets 0x1. That bit is outside the 0x6 mask, so the
        // content is not sent again, but a pass still runs and re-executes the child.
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
            // The flags are swapped to zero inside the lock, so a setter called during this pass
            // sets new bits and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyContent emptyContent = this.mEmptyContent;

        // After setEmptyContent alone, dirtyFlags is 0x2 and 0x2 & 0x6 = 0x2, so the content is
        // pushed; after only a child change, 0x1 & 0x6 = 0 and this step is skipped. A null
        // content is passed on as is.
        if ((dirtyFlags & 0x6L) != 0)
        {
            this.emptyActivities.setContent(emptyContent);
        }
        // Runs regardless of the flags, so pending child changes are applied in the same pass.
        executeBindingsOn(emptyActivities);
    }
}
