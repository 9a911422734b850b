/*
 * Binds a NoneTextureItemViewState to the texture-none item, where the only value written is the
 * visibility of the selected-mode container. Setters record work as bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings takes and clears those bits before writing
 * the view. Bit 0x1 means a new state and bit 0x2 a full invalidation, and either one causes the
 * same single write.
 */
package com.elvalia.imagefitlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.elvalia.imagefitlib.BR;
import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.NoneTextureItemViewState;

public class ItemTextureNoneBindingImpl extends ItemTextureNoneBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The item container and preview image have ids but no binding tag, so they are placed by
        // id in slots 2 and 3.
        sViewsWithIds.put(R.id.containerItem, 2);
        sViewsWithIds.put(R.id.imageViewPreview, 3);
    }

    public ItemTextureNoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 4-slot array: the tagged card root in slot 0, the selected-mode container in
        // slot 1, and the id-only views in slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTextureNoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            );
        // Clears the lookup tags only on the two views found by tag.
        this.cardViewRoot.setTag(null);
        this.containerSelectedMode.setTag(null);
        setRootTag(root);
        // Guarantees the first binding pass runs even if no view state is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 2 so the next pass rewrites every view.
                mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false; a value of the wrong type fails the cast.
        if (BR.viewState == variableId) {
            setViewState((NoneTextureItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable NoneTextureItemViewState ViewState) {
        // Assigned before the dirty bit so a pass that sees the bit also sees the new state.
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the state object is observed; updating it requires calling setViewState
        // or invalidateAll again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the same lock as the setters keeps a later change from being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NoneTextureItemViewState viewState = mViewState;
        int viewStateSelectedModeVisibility = 0;

        // Example: construction leaves 2, and 2 & 3 is non-zero, so the container is written even
        // before a state exists.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null state leaves the visibility at 0, which is View.VISIBLE, so the selected
                // overlay shows.
                if (viewState != null) {
                    // read viewState.selectedModeVisibility
                    viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
