/*
 * Connects the inflated texture-selection layout to the view fields of its abstract binding base.
 * The layout has a LinearLayout root, cancel and apply image views, a tab layout and a recycler
 * view. The public constructor first collects these views into a five-slot array. The private
 * constructor then hands slots 1 to 4 to the base and keeps slot 0 as the root. Dirty flags,
 * guarded by the instance lock, record whether a rebind is pending. executeBindings only clears
 * those flags, and the one variable, the selected item event, is stored without touching any view.
 */
package com.elvalia.imagefitlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.BR;
import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.event.SelectedTextureItemChangedEvent;

public class LayoutBackgroundTextureSelectionBindingImpl extends LayoutBackgroundTextureSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so the
        // ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewCancel, 1);
        sViewsWithIds.put(R.id.imageViewApply, 2);
        sViewsWithIds.put(R.id.textureCategoriesTabLayout, 3);
        sViewsWithIds.put(R.id.textureRecyclerView, 4);
    }

    /**
     * Starts with every bit set, so a new binding reports pending work until its first
     * executeBindings; invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public LayoutBackgroundTextureSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array as the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutBackgroundTextureSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: apply is read from slot 2 and cancel from slot
        // 1, matching the id table, so changing one side alone would swap the two buttons.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs as the last step so that the views are wired before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the selectedItemViewState id is accepted; any other id returns false so the caller
        // knows the value was not taken.
        if (BR.selectedItemViewState == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed for
            // this id.
            setSelectedItemViewState((com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.event.SelectedTextureItemChangedEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedItemViewState(@Nullable SelectedTextureItemChangedEvent SelectedItemViewState) {
        // Stores the event without setting a dirty bit or calling requestRebind, so setting it
        // alone changes no view.
        this.mSelectedItemViewState = SelectedItemViewState;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole binding step; hasPendingBindings
            // returns false afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was told there are 0 local fields, so no id can match and every change is
        // reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
