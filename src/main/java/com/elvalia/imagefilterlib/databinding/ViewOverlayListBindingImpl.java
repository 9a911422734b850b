/*
 * Backs the overlay list binding with a layout that has no variables or observed fields. The
 * public constructor has the data binding library scan the root into a two-slot array, passes slot
 * 1 up as the RecyclerView, then tags the root and requests a first rebind. One dirty-flag word,
 * read and written under the object's lock, is its only state.
 */
package com.elvalia.imagefilterlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.R;

/**
 * No variables: the list is found by its id and filled by its view.
 */
public class ViewOverlayListBindingImpl extends ViewOverlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list goes in slot 1 of the scan result and the root in slot 0, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.recyclerViewOverlay, 1);
    }

    public ViewOverlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewOverlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // From here hasPendingBindings stays true until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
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
    /**
     * Starts with all bits set, then invalidateAll sets it to 1; 0 means nothing is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
