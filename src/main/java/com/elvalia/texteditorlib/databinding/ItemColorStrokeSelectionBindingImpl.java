/*
 * Binds one color-stroke selection item, a RelativeLayout holding two ShapeableImageViews, to a
 * ColorStrokeItemViewState. setViewState and invalidateAll record dirty bits and ask for a rebind.
 * executeBindings snapshots and clears the bits under the lock, then applies the state's
 * selected-border visibility and background drawable. Corner radii come from a dimension resource
 * and are applied only when bit 0x2, a full invalidation, is set.
 */
package com.elvalia.texteditorlib.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.texteditorlib.BR;
import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.util.binding.ShapableImageViewBindingKt;
import com.elvalia.texteditorlib.ui.view.color.stroke.ColorStrokeItemViewState;

public class ItemColorStrokeSelectionBindingImpl extends ItemColorStrokeSelectionBinding  {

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
    private final ShapeableImageView mboundView1;
    @NonNull
    private final ShapeableImageView mboundView2;

    public ItemColorStrokeSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds exactly three views, found through their binding tags because both
        // static tables are null: the root at index 0 and the two image views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemColorStrokeSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the binding tag mapBindings relied on, leaving the view's tag unused.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root so the root's binding can be looked up later.
        setRootTag(root);
        // Triggers the first full pass. It overwrites the all-ones initial flags with 0x2, which
        // both the 0x3 and 0x2 checks in executeBindings accept.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This discards any pending 0x1 bit, which loses nothing because the 0x3 check
                // treats 0x2 as covering state work too.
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
        // Unknown ids return false so callers can tell the variable was not applied. The cast
        // throws for a wrong non-null type.
        if (BR.viewState == variableId) {
            setViewState((ColorStrokeItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable ColorStrokeItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. If invalidateAll ran first, flags become 0x3 and both
            // blocks in executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero local fields, so no observable field ever reports a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A copy is taken and zeroed under the same lock the setters use, so bits set
            // concurrently land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ColorStrokeItemViewState mViewState = this.mViewState;
        Drawable viewStateBackgroundDrawableRootGetContext = null;
        // Used unchanged when the state is null. Visibility 0 is View.VISIBLE and a null
        // background removes any drawable.
        int viewStateSelectedBorderVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // read viewState != null
                boolean viewStateJavaLangObjectNull = (mViewState) != (null);
                if (viewStateJavaLangObjectNull) {
                    // read getRoot().getContext()
                    Context getRootContext = getRoot().getContext();

                    // read viewState.getBackgroundDrawable(getRoot().getContext())
                    viewStateBackgroundDrawableRootGetContext = mViewState.getBackgroundDrawable(getRootContext);
                    // read viewState.getSelectedBorderVisibility()
                    viewStateSelectedBorderVisibility = mViewState.getSelectedBorderVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(viewStateSelectedBorderVisibility);
            ViewBindingAdapter.setBackground(this.mboundView2, viewStateBackgroundDrawableRootGetContext);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both image views use the same stroke item radius, resolved through each view's
            // Resources.
            ShapableImageViewBindingKt.roundedCorners(this.mboundView1, mboundView1.getResources().getDimension(R.dimen.size_color_stroke_item_radius));
            ShapableImageViewBindingKt.roundedCorners(this.mboundView2, mboundView2.getResources().getDimension(R.dimen.size_color_stroke_item_radius));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
