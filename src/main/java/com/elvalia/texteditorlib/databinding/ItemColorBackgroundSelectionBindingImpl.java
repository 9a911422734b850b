/*
 * Concrete binding for the color-background item; it draws the selection border and the swatch
 * from ColorBackgroundItemViewState. setViewState stores the state, sets bit 0x1 and requests a
 * rebind. executeBindings copies and clears the flags, takes the background drawable (using the
 * root Context) and the border visibility from the state, and applies them. Bit 0x2, set only by
 * invalidateAll, also rounds the corners of both images with the size_color_background_item_radius
 * dimension. Corner rounding therefore happens on full binds only, not on every state change.
 */
package com.elvalia.texteditorlib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elvalia.texteditorlib.BR;
import com.elvalia.texteditorlib.R;

public class ItemColorBackgroundSelectionBindingImpl extends ItemColorBackgroundSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no includes and no id-only views, so the three bound views are found by their
        // binding tags alone.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 is the selection border, shown or hidden through its visibility.
     */
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    /**
     * Slot 2 carries the background swatch drawable.
     */
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView2;

    public ItemColorBackgroundSelectionBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are three slots: the root, the border view and the swatch view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemColorBackgroundSelectionBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 passes both the 0x3 masks and the radius mask, so a full invalidation
                // rebinds everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so generic callers can tell that the variable is not part of
        // this layout.
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.texteditorlib.ui.view.color.background.ColorBackgroundItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable com.elvalia.texteditorlib.ui.view.color.background.ColorBackgroundItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x1 is inside the mask 0x3 but not 0x2, so a state change skips the corner
            // rounding.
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
            // Reading and zeroing the flags together keeps any bit that a setter sets during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewStateSelectedBorderVisibilityInt = 0;
        Drawable viewStateBackgroundDrawable = null;
        com.elvalia.texteditorlib.ui.view.color.background.ColorBackgroundItemViewState viewState = mViewState;

        // Example: right after construction the flags are 0x2, which passes both the 0x3 and the
        // 0x2 tests. After only setViewState the flags are 0x1, which passes only the 0x3 tests.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewState != null) {
                    viewStateBackgroundDrawable = viewState.getBackgroundDrawable(getRoot().getContext());
                    // This value is passed unchanged to setVisibility, so it must be a View
                    // visibility constant.
                    viewStateSelectedBorderVisibilityInt = viewState.getSelectedBorderVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(viewStateSelectedBorderVisibilityInt);
            ViewBindingAdapter.setBackground(this.mboundView2, viewStateBackgroundDrawable);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // getDimension returns the radius in pixels for the current density. Both views read
            // the same dimension, so they get the same radius.
            float viewstateBackgroundItemRadius = this.mboundView1.getResources().getDimension(R.dimen.size_color_background_item_radius);

            com.elvalia.texteditorlib.ui.util.binding.ShapableImageViewBindingKt.roundedCorners(this.mboundView1, viewstateBackgroundItemRadius);
            float viewstateBackgroundItemRadius1 = this.mboundView2.getResources().getDimension(R.dimen.size_color_background_item_radius);

            com.elvalia.texteditorlib.ui.util.binding.ShapableImageViewBindingKt.roundedCorners(this.mboundView2, viewstateBackgroundItemRadius1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
