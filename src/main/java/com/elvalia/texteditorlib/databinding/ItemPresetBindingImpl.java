/*
 * Binds one preset item, a RelativeLayout with three ShapeableImageViews and a badge image view,
 * to a PresetBaseItemViewState. setItemViewState and invalidateAll record dirty bits and request a
 * rebind. executeBindings snapshots and clears the bits under the lock. On a full invalidation it
 * rounds corners first, then applies the preview drawable, badge visibility and selection-border
 * visibility from the state.
 */
package com.elvalia.texteditorlib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.texteditorlib.BR;
import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.util.binding.ShapableImageViewBindingKt;
import com.elvalia.texteditorlib.ui.view.preset.PresetBaseItemViewState;

public class ItemPresetBindingImpl extends ItemPresetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ShapeableImageView mboundView2;
    @NonNull
    private final ShapeableImageView mboundView3;
    @NonNull
    private final AppCompatImageView mboundView4;

    public ItemPresetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is selectBorder passed to the superclass, and 2, 3 and 4
        // are held privately here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPresetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 reaches the superclass constructor, which stores it in the public selectBorder
        // field. Its tag is cleared further down through that field.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ShapeableImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.selectBorder.setTag(null);
        setRootTag(root);
        // Starts the first full pass. Flags of 0x2 run the corner block and also pass the 0x3
        // state block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 loses no pending 0x1 work, because the 0x3 check includes
                // bit 0x2.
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
        // The variable id here is itemViewState, not viewState, so code that passes BR.viewState
        // gets false and no change. A wrong non-null type fails the cast.
        if (BR.itemViewState == variableId) {
            setItemViewState((PresetBaseItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewState(@Nullable PresetBaseItemViewState ItemViewState) {
        this.mItemViewState = ItemViewState;
        synchronized(this) {
            // After the first bind, flags become 0x1, which reruns the state block but not the 0x2
            // corner block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and reset use the setters' lock, so a state set concurrently is picked up
            // by another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int itemViewStateProVisibility = 0;
        Drawable itemViewStatePreviewDrawableRootGetContext = null;
        int itemViewStateSelectedBorderVisibility = 0;
        // Read once into a local so all three getters see the same state object during this pass.
        PresetBaseItemViewState itemViewState = mItemViewState;

        if ((dirtyFlags & 0x3L) != 0) {

                // When the state is null, the defaults stand: a null background for the preview,
                // and visibility 0 (View.VISIBLE) for both the badge and the border.
                if (itemViewState != null) {
                    // read itemViewState.getPreviewDrawable(getRoot().getContext())
                    itemViewStatePreviewDrawableRootGetContext = itemViewState.getPreviewDrawable(getRoot().getContext());
                    // read itemViewState.getProVisibility()
                    itemViewStateProVisibility = itemViewState.getProVisibility();
                    // read itemViewState.getSelectedBorderVisibility()
                    itemViewStateSelectedBorderVisibility = itemViewState.getSelectedBorderVisibility();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The preview uses the preset item radius, while the background image and the
            // selection border share the background item radius.
            ShapableImageViewBindingKt.roundedCorners(this.mboundView2, mboundView2.getResources().getDimension(R.dimen.size_preset_item_radius));
            ShapableImageViewBindingKt.roundedCorners(this.mboundView3, mboundView3.getResources().getDimension(R.dimen.size_color_background_item_radius));
            ShapableImageViewBindingKt.roundedCorners(this.selectBorder, selectBorder.getResources().getDimension(R.dimen.size_color_background_item_radius));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs after the corner block, so on a full invalidation the preview background is
            // applied to an already rounded view.
            ViewBindingAdapter.setBackground(this.mboundView3, itemViewStatePreviewDrawableRootGetContext);
            this.mboundView4.setVisibility(itemViewStateProVisibility);
            this.selectBorder.setVisibility(itemViewStateSelectedBorderVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewState
        flag 1 (0x2L): null
    flag mapping end*/
}
