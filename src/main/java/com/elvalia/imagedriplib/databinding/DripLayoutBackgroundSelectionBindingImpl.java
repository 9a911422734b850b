/*
 * Concrete selection-layout binding with one bound value: the tint of imgColor, taken from the
 * event's getColorViewTintColor using the root's Context. The outer LinearLayout and imgColor are
 * found by binding tag, and the RecyclerView by id. setSelectedItemViewState, called directly or
 * through setVariable with BR.selectedItemViewState, stores the event, sets bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings reads and clears the bits under the lock and
 * reapplies the tint when either bit is set.
 */
package com.elvalia.imagedriplib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.BR;

public class DripLayoutBackgroundSelectionBindingImpl extends DripLayoutBackgroundSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no bound expression, so its id maps it to slot 2.
        sViewsWithIds.put(com.elvalia.imagedriplib.R.id.backgroundRecyclerView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout linearLayoutRoot;

    private long mDirtyFlags = -1L;

    public DripLayoutBackgroundSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 covers slots 0 to 2. Slot 0, the outer LinearLayout, is kept in a private
        // field and never bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DripLayoutBackgroundSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the RecyclerView and slot 1 to imgColor.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.imgColor.setTag(null);
        this.linearLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.linearLayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit differs from the setter's 0x1, but the 0x3 mask treats both the same.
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
        // Only BR.selectedItemViewState is accepted; other ids return false.
        if (BR.selectedItemViewState == variableId) {
            setSelectedItemViewState((com.elvalia.imagedriplib.view.background.event.SelectedBackgroundItemChangedEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedItemViewState(@Nullable com.elvalia.imagedriplib.view.background.event.SelectedBackgroundItemChangedEvent SelectedItemViewState) {
        // The field is written before the dirty bit and rebind request, so the next
        // executeBindings reads the new event.
        this.mSelectedItemViewState = SelectedItemViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedItemViewState);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change arriving mid-pass sets new bits for another
            // pass.
            mDirtyFlags = 0;
        }
        com.elvalia.imagedriplib.view.background.event.SelectedBackgroundItemChangedEvent selectedItemViewState = mSelectedItemViewState;
        int selectedItemViewStateColorViewTintColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no event the tint stays 0 and loadTint receives 0.
            if (selectedItemViewState != null) {
                // read selectedItemViewState.getColorViewTintColor(getRoot().getContext())
                selectedItemViewStateColorViewTintColor = selectedItemViewState.getColorViewTintColor(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadTint(this.imgColor, selectedItemViewStateColorViewTintColor);
        }
    }
}
