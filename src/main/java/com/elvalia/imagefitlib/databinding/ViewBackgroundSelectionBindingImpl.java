/*
 * Wires the background selection layout, whose root is a RelativeLayout, to the five view fields
 * of its abstract base. The public constructor maps the view tree into a six-slot array. The
 * private constructor passes slots 1 to 5 to the base and keeps slot 0 as the root. Because the
 * binding has no variables or observed fields, its rebind cycle only sets and clears a single
 * dirty bit.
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

public class ViewBackgroundSelectionBindingImpl extends ViewBackgroundSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the slot its view will occupy; slot 0 is reserved for the root, so the five
        // ids fill slots 1 to 5.
        sViewsWithIds.put(R.id.recyclerViewBackgrounds, 1);
        sViewsWithIds.put(R.id.colorSelectionView, 2);
        sViewsWithIds.put(R.id.gradientSelectionView, 3);
        sViewsWithIds.put(R.id.textureSelectionView, 4);
        sViewsWithIds.put(R.id.blurSelectionView, 5);
    }

    /**
     * All bits are set at first, so hasPendingBindings is true from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    public ViewBackgroundSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewBackgroundSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: blur comes from slot 5,
        // color from 2, gradient from 3, the recycler view from 1 and texture from 4.
        super(bindingComponent, root, 0
                , (com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurSelectionView) bindings[5]
                , (com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionView) bindings[2]
                , (com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureSelectionView) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag now that the mapping step has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x1 under the lock, then schedules a rebind that will clear it.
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
        // Every id is reported as set, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is the only work done, since no view value depends on any data.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so each change returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
