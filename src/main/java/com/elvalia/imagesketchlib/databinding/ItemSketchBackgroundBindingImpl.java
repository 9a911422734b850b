/*
 * Binds one background item. setViewState stores the state, sets bit 0x1 and requests a rebind,
 * and executeBindings then copies the state's loading text and three visibilities onto the item
 * views. Bit 0x2 marks a full refresh. invalidateAll sets it from the constructor, and mask 0x3
 * covers both bits, so the first pass sets every bound view and also colors the progress bar
 * white. The constructor maps seven slots; slot 6 is the icon view, which is found by id alone and
 * receives no binding.
 */
package com.elvalia.imagesketchlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.imagesketchlib.BR;
import com.elvalia.imagesketchlib.R;

public class ItemSketchBackgroundBindingImpl extends ItemSketchBackgroundBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon gets an id slot. Slots 0 to 5 are located by binding tags because their
        // attributes are bound.
        sViewsWithIds.put(R.id.imgSingleBackgroundIcon, 6);
    }

    public ItemSketchBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSketchBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Clears the binding tags left on the six tag-located views once they are held in fields.
        this.imgSelectedSingleBackground.setTag(null);
        this.itemSketchBackgroundLoadingHolder.setTag(null);
        this.itemSketchBackgroundViewRoot.setTag(null);
        this.progressBarSingleBackgroundDownloading.setTag(null);
        this.singleBackgroundLoadingProgressText.setTag(null);
        this.viewSingleBackgroundSelectedStroke.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still refreshes everything, since mask 0x3 includes it and the color
                // block checks it directly.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, so pending work is only a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type fails at the cast.
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.imagesketchlib.colorview.SketchBackgroundItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writing the field before setting bit 0x1 means a pass that sees the bit also sees the new
     * state.
     */
    public void setViewState(@Nullable com.elvalia.imagesketchlib.colorview.SketchBackgroundItemViewState ViewState) {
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
        // Taking and zeroing the flags under the lock lets a setter that runs during this pass
        // queue another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvalia.imagesketchlib.colorview.SketchBackgroundItemViewState viewState = mViewState;
        java.lang.String viewStateLoadingProgressText = null;
        int viewStateBackgroundItemLoadingVisibility = 0;
        int viewStateSelectedViewCheckVisibility = 0;
        int viewStateSelectedViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state, the text stays null and every visibility stays 0,
                // View.VISIBLE.
                if (viewState != null) {
                    // read viewState.loadingProgressText
                    viewStateLoadingProgressText = viewState.getLoadingProgressText();
                    // read viewState.backgroundItemLoadingVisibility
                    viewStateBackgroundItemLoadingVisibility = viewState.getBackgroundItemLoadingVisibility();
                    // read viewState.selectedViewCheckVisibility
                    viewStateSelectedViewCheckVisibility = viewState.getSelectedViewCheckVisibility();
                    // read viewState.selectedViewVisibility
                    viewStateSelectedViewVisibility = viewState.getSelectedViewVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgSelectedSingleBackground.setVisibility(viewStateSelectedViewCheckVisibility);
            this.itemSketchBackgroundLoadingHolder.setVisibility(viewStateBackgroundItemLoadingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleBackgroundLoadingProgressText, viewStateLoadingProgressText);
            this.viewSingleBackgroundSelectedStroke.setVisibility(viewStateSelectedViewVisibility);
        }
        // The color depends on no variable, so it is set only on a full refresh such as the first
        // bind. A setViewState call alone (flags 0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.progressBarSingleBackgroundDownloading, getColorFromResource(this.progressBarSingleBackgroundDownloading, R.color.color_white));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
