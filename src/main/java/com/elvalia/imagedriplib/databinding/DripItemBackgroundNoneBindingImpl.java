/*
 * Concrete binding whose only bound value is the selected-mode visibility of
 * containerSelectedMode. cardViewRoot and containerSelectedMode are found through binding tags.
 * containerItem and imageViewPreview have no bound expression and are found by id through
 * sViewsWithIds. Dirty bits follow the same scheme as the other item bindings: 0x1 from
 * setViewState, 0x2 from invalidateAll, and both handled the same way.
 */
package com.elvalia.imagedriplib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.BR;

public class DripItemBackgroundNoneBindingImpl extends DripItemBackgroundNoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids map views to slots 2 and 3 of the bindings array, next to the tagged slots 0
        // and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvalia.imagedriplib.R.id.containerItem, 2);
        sViewsWithIds.put(com.elvalia.imagedriplib.R.id.imageViewPreview, 3);
    }

    private long mDirtyFlags = -1L;

    public DripItemBackgroundNoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DripItemBackgroundNoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: 0 is cardViewRoot, 2 is containerItem, 1 is
        // containerSelectedMode and 3 is imageViewPreview.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Only the two tag-located views have a tag to clear.
        this.cardViewRoot.setTag(null);
        this.containerSelectedMode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value leads to the same single write in executeBindings.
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
        // Any id other than BR.viewState returns false and leaves the state untouched.
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.imagedriplib.view.background.selection.NoneBackgroundItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.elvalia.imagedriplib.view.background.selection.NoneBackgroundItemViewState ViewState) {
        // Storing the field before setting the bit and requesting a rebind means the pass sees the
        // new state.
        this.mViewState = ViewState;
        synchronized(this) {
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
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps a concurrent setViewState from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvalia.imagedriplib.view.background.selection.NoneBackgroundItemViewState viewState = mViewState;
        int viewStateSelectedModeVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null state leaves visibility at 0, which is View.VISIBLE, so the selection overlay
            // shows.
            if (viewState != null) {
                // read viewState.selectedModeVisibility
                viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
        }
    }
}
