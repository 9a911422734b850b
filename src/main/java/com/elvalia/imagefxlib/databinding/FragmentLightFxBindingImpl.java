/*
 * Concrete binding for fragment_light_fx. The constructor scans the inflated tree once, using a
 * table from view ids to array slots, and hands the views it finds to the parent class. The layout
 * binds no expressions, so the dirty-flag cycle is minimal: invalidateAll sets one flag and
 * requests a rebind, and executeBindings resets the flags to zero without touching any view.
 */
package com.elvalia.imagefxlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefxlib.R;

public class FragmentLightFxBindingImpl extends FragmentLightFxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root LinearLayout and these nine ids take slots 1 to 9, which gives the
        // 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayView, 1);
        sViewsWithIds.put(R.id.rewardedAndPlusView, 2);
        sViewsWithIds.put(R.id.layoutSeekBar, 3);
        sViewsWithIds.put(R.id.seekBarAlpha, 4);
        sViewsWithIds.put(R.id.imageViewDiff, 5);
        sViewsWithIds.put(R.id.cancelApplyHolder, 6);
        sViewsWithIds.put(R.id.imageViewCancel, 7);
        sViewsWithIds.put(R.id.imageViewApply, 8);
        sViewsWithIds.put(R.id.fxSelectionView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLightFxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array indexed by the slot numbers above, so each cast in the
        // private constructor depends on that table matching the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLightFxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.elvalia.imagefxlib.selection.ImageFXSelectionView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.elvalia.imagefxlib.view.OverlayView) bindings[1]
            , (com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker from the bound root, and setRootTag then
        // links the root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind so that executeBindings runs before the first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; the field starts with all bits set, so this is
            // true until the first execution.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id and stores nothing, because this layout has no variable
        // to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view property in this layout depends on data.
            mDirtyFlags = 0;
        }
    }
}
