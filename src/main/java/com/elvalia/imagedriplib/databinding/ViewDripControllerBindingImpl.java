/*
 * Binds the drip controller layout. The constructor pulls five views out of the inflated root and
 * hands four of them to the parent binding. One variable, initialViewState, drives the only bound
 * output: the tabs loaded into tabLayoutDrip. Setting that variable, or invalidating, marks bits
 * in mDirtyFlags and requests a rebind, and executeBindings later consumes those bits under the
 * same lock.
 */
package com.elvalia.imagedriplib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.imagedriplib.BR;

public class ViewDripControllerBindingImpl extends ViewDripControllerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions, keyed by resource id to their slot in
        // the bindings array; slots 0 and 1 hold the root and the tab layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvalia.imagedriplib.R.id.imageDripSelectionView, 2);
        sViewsWithIds.put(com.elvalia.imagedriplib.R.id.backgroundSelectionView, 3);
        sViewsWithIds.put(com.elvalia.imagedriplib.R.id.colorPickerRecyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewDripControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each view from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewDripControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observed local fields, which agrees with onFieldChange
        // never reacting to anything.
        super(bindingComponent, root, 0
            , (com.elvalia.imagedriplib.view.background.selection.ImageBackgroundSelectionView) bindings[3]
            , (com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerRecyclerView) bindings[4]
            , (com.elvalia.imagedriplib.view.drip.selection.ImageDripSelectionView) bindings[2]
            , (com.elvalia.imagedriplib.util.view.SelectableTabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once the views are mapped so that the binding tag strings do not stay
        // on the views.
        this.mboundView0.setTag(null);
        this.tabLayoutDrip.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2 set, so the first executeBindings loads the tabs even before
        // initialViewState is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced with 0x2, which still
                // passes the 0x3 mask in executeBindings.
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

    /**
     * Accepts only the initialViewState id; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.initialViewState == variableId) {
            setInitialViewState((com.elvalia.imagedriplib.DripControllerInitialViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInitialViewState(@Nullable com.elvalia.imagedriplib.DripControllerInitialViewState InitialViewState) {
        this.mInitialViewState = InitialViewState;
        synchronized(this) {
            // Sets bit 0x1 alongside any existing bits, so the tab load runs on the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.initialViewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running meanwhile sets fresh
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvalia.imagedriplib.DripControllerInitialViewState initialViewState = mInitialViewState;
        // Either bit triggers the load: after invalidateAll, 0x2 & 0x3 is 0x2, and after
        // setInitialViewState, 0x1 & 0x3 is 0x1, so initialViewState may still be null here.
        if ((dirtyFlags & 0x3L) != 0) {

                com.elvalia.imagedriplib.DripMainTabBindingAdapterKt.loadDripMainTabs(this.tabLayoutDrip, initialViewState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initialViewState
        flag 1 (0x2L): null
    flag mapping end*/
}
