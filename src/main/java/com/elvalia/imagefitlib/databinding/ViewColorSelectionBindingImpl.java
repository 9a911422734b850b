/*
 * Connects the color selection layout, rooted at a RelativeLayout, to its three base fields. The
 * public constructor maps the tree into a four-slot array, and the private one passes slots 1 to 3
 * to the base and keeps slot 0 as the root. Lacking variables and observed fields, its rebind
 * cycle only sets and clears one dirty bit under the instance lock.
 */
package com.elvalia.imagefitlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.R;

public class ViewColorSelectionBindingImpl extends ViewColorSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 3; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.imageViewCancel, 1);
        sViewsWithIds.put(R.id.imageViewApply, 2);
        sViewsWithIds.put(R.id.recyclerViewColors, 3);
    }

    /**
     * All bits set at first, so the binding reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    public ViewColorSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewColorSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Apply is read from slot 2 and cancel from slot 1, matching the id table; swapping either
        // side alone would exchange the buttons.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag now that mapping has read it.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks only bit 0x1 dirty before asking for a rebind.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, though no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, as no view reads binding data.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
