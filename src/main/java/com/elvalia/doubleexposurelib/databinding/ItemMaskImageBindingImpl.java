/*
 * Concrete binding for item_mask_image that resolves eleven view slots once. On each rebind it
 * copies visibility, text and icon values from the stored ImageMaskItemViewState onto the matching
 * views. setViewState stores the state, raises bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the flags and applies the state-driven values
 * when either bit is set. It applies the white tint to the error icon and the progress bar only on
 * a full rebind, because those come from a fixed color resource rather than the state.
 */
package com.elvalia.doubleexposurelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.doubleexposurelib.BR;
import com.elvalia.doubleexposurelib.R;

public class ItemMaskImageBindingImpl extends ItemMaskImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 8 to 10 are found by id. Slots 0 to 7 have no entry here and are located through their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardViewRoot, 8);
        sViewsWithIds.put(R.id.containerItem, 9);
        sViewsWithIds.put(R.id.imageViewPreview, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;

    public ItemMaskImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 11 slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMaskImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the state object is not observed, so changes made inside it
        // appear only after setViewState is called again.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        this.containerSelectedMode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the tints are applied once before any state arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which satisfies both the state block and the tint
                // block in executeBindings.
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
        // Any other id returns false and leaves the stored state untouched.
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.doubleexposurelib.ui.selection.ImageMaskItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable com.elvalia.doubleexposurelib.ui.selection.ImageMaskItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x1 triggers the state block but not the tint block.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setViewState call made during this pass keeps its
            // bit for a later pass.
            mDirtyFlags = 0;
        }
        com.elvalia.doubleexposurelib.ui.selection.ImageMaskItemViewState viewState = mViewState;
        int viewStateRefreshIconVisibility = 0;
        java.lang.String viewStateLoadingText = null;
        int viewStateErrorIconVisibility = 0;
        int viewStateSelectedModeVisibility = 0;
        int colorFromResourceVar = 0;
        int viewStatePremiumBadgeVisibility = 0;
        int colorFromResourceVar1 = 0;
        int viewStateErrorIconDrawable = 0;
        int viewStateLoadingVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state every int stays 0, which equals View.VISIBLE, and the text
                // stays null. All state-driven views therefore become visible with no loading
                // text.
                if (viewState != null) {
                    viewStateRefreshIconVisibility = viewState.getRefreshIconVisibility();
                    viewStateLoadingText = viewState.getLoadingText();
                    viewStateErrorIconVisibility = viewState.getErrorIconVisibility();
                    viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
                    viewStatePremiumBadgeVisibility = viewState.getPremiumBadgeVisibility();
                    viewStateErrorIconDrawable = viewState.getErrorIconDrawable();
                    viewStateLoadingVisibility = viewState.getLoadingVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each value goes to exactly one view, and mboundView1 receives both its visibility
            // and its icon drawable from the same state.
            this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
            this.mboundView1.setVisibility(viewStateErrorIconVisibility);
            com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadVector(this.mboundView1, viewStateErrorIconDrawable);
            this.mboundView3.setVisibility(viewStateRefreshIconVisibility);
            this.mboundView4.setVisibility(viewStateLoadingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewStateLoadingText);
            this.mboundView7.setVisibility(viewStatePremiumBadgeVisibility);
        }
        // Example: the constructor's 0x2 runs both this block and the one above. A later
        // setViewState sets only 0x1, so only the state values are reapplied and the tints set
        // earlier stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

                    // Reads R.color.white through each view's own context.
                    colorFromResourceVar = getColorFromResource(mboundView1, R.color.white);
                    colorFromResourceVar1 = getColorFromResource(mboundView5, R.color.white);

            com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadTint(this.mboundView1, colorFromResourceVar);
            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView5, colorFromResourceVar1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewState
        0x2L: full rebind
    */
}
