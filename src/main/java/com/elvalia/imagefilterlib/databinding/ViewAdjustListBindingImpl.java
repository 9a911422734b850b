/*
 * Binds the view_adjust_list layout to an AdjustListViewState and drives only the loading
 * indicator: its visibility follows the state and its colour is set to white. setViewState sets
 * dirty bit 0 and invalidateAll sets bit 1. executeBindings snapshots and clears both under the
 * lock before touching any view. Bit 0 refreshes the visibility alone; bit 1 refreshes both the
 * visibility and the colour.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.BR;
import com.elvalia.imagefilterlib.R;

public class ViewAdjustListBindingImpl extends ViewAdjustListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression and is located by id in slot 2; the progress
        // bar in slot 1 is found through its tag.
        sViewsWithIds.put(R.id.recyclerViewAdjust, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewAdjustListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewAdjustListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go straight to the parent's public progressLoading and recyclerViewAdjust
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // progressLoading carries a binding tag, so it is cleared here like the root's.
        this.progressLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starting at 0x2 makes the first pass apply both the visibility and the white
                // colour.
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
        // Other variable ids are refused with false; a value of another type under BR.viewState
        // fails the cast.
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.imagefilterlib.ui.adjust.viewstate.AdjustListViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.elvalia.imagefilterlib.ui.adjust.viewstate.AdjustListViewState ViewState) {
        this.mViewState  = ViewState;
        synchronized(this) {
            // After only this bit, for example flags 0x1, 0x1 & 0x2 is 0, so the colour is not
            // re-applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewStateLoadingProgressVisibilityViewStateGetLoadingProgressVisibility = 0;
        com.elvalia.imagefilterlib.ui.adjust.viewstate.AdjustListViewState viewState = mViewState;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With no state the visibility stays 0, which is View.VISIBLE, so the spinner shows until
        // a state hides it.
        if (((dirtyFlags & 0x3L) != 0) && (viewState != (null))) {

                    // read viewState.getLoadingProgressVisibility()
                    viewStateLoadingProgressVisibilityViewStateGetLoadingProgressVisibility = viewState.getLoadingProgressVisibility();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressLoading.setVisibility(viewStateLoadingProgressVisibilityViewStateGetLoadingProgressVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The white colour is resolved from resources against the progress bar and does not
            // read viewState, so it waits for a full rebind.
            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.progressLoading, getColorFromResource(this.progressLoading, R.color.white));
        }
    }
    // bit 0 (0x1L): viewState changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
