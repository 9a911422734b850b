/*
 * Binds one color-font selection item, a RelativeLayout holding two ShapeableImageViews, to a
 * ColorFontItemViewState. Setting the state or calling invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes those bits and clears them under the object lock.
 * It then pushes the state's border visibility and background drawable into the two image views.
 * Corner rounding depends on no state, so it runs only on a full invalidation, which the
 * constructor triggers once.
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
import com.elvalia.texteditorlib.ui.view.color.font.ColorFontItemViewState;

public class ItemColorFontSelectionBindingImpl extends ItemColorFontSelectionBinding  {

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

    public ItemColorFontSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array. Slot 0 is the root RelativeLayout and slots 1
        // and 2 are the image views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemColorFontSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view, so a later lookup of the root's binding returns
        // this object.
        setRootTag(root);
        // Runs last so the first pass applies corner radii as well as state. The all-ones field
        // initializer has already run after the super constructor, and this call replaces it with
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here. The 0x3 mask in executeBindings also covers
                // 0x2, so a pending 0x1 state update is still applied.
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
        // Only viewState is recognized, and any other id returns false with nothing changed. A
        // non-null value of another type fails the cast, while null passes and clears the state.
        if (BR.viewState == variableId) {
            setViewState((ColorFontItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable ColorFontItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x1 marks only the state-driven views as stale. For example, flags 0 become 0x1,
            // and 0x1 & 0x3 is nonzero while 0x1 & 0x2 is zero, so corners are skipped.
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
            // Taking and zeroing the bits in one locked step means a setter running after this
            // point sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ColorFontItemViewState mViewState = this.mViewState;
        Drawable viewStateBackgroundDrawableRootGetContext = null;
        // These defaults apply when viewState is null. 0 equals View.VISIBLE, so the border shows,
        // and a null drawable clears the background.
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
            ShapableImageViewBindingKt.roundedCorners(this.mboundView1, mboundView1.getResources().getDimension(R.dimen.size_color_font_item_radius));
            ShapableImageViewBindingKt.roundedCorners(this.mboundView2, mboundView2.getResources().getDimension(R.dimen.size_color_font_item_radius));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
