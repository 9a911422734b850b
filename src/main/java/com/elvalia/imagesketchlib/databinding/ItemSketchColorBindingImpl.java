/*
 * Connects one palette swatch item to a SketchColorItemViewState. setViewState stores the state,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later gives the state to the swatch
 * view's setPaints and copies the state's selection visibility to both selection marks. The dirty
 * flags are read and reset under the object's lock, so a change that arrives during a pass leaves
 * a bit for the next one. invalidateAll sets the full-rebind bit 0x2, and the constructor calls it
 * to force the first pass.
 */
package com.elvalia.imagesketchlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvalia.imagesketchlib.BR;

/**
 * Concrete binding for item_sketch_color: the swatch paints and the selection marks follow the
 * item state.
 */
public class ItemSketchColorBindingImpl extends ItemSketchColorBinding {

    public ItemSketchColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four bound views into an array; the indices match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemSketchColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.elvalia.imagesketchlib.colorview.SketchColorView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the tags that were used to find the views during mapping.
        this.imgSelectedColorView.setTag(null);
        this.itemSketchColorViewRoot.setTag(null);
        this.sketchColorView.setTag(null);
        this.viewSketchColorViewSelectedStroke.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of OR-ing them, because 0x2 alone already matches every
            // branch in executeBindings.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // viewState is the only variable; any other id returns false so the caller knows it was
        // not applied.
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.imagesketchlib.colorview.SketchColorItemViewState) variable);
            return true;
        }
        return false;
    }

    public void setViewState(@Nullable com.elvalia.imagesketchlib.colorview.SketchColorItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them under the lock, so flags set during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvalia.imagesketchlib.colorview.SketchColorItemViewState viewState = mViewState;
        // 0x3 = viewState (0x1) | full (0x2). A null state leaves the swatch as it is and shows
        // both selection marks (visibility 0).
        if ((dirtyFlags & 0x3L) != 0) {
            int selectedViewVisibility = 0;
            if (viewState != null) {
                selectedViewVisibility = viewState.getSelectedViewVisibility();
                this.sketchColorView.setPaints(viewState);
            }
            this.imgSelectedColorView.setVisibility(selectedViewVisibility);
            this.viewSketchColorViewSelectedStroke.setVisibility(selectedViewVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
