/*
 * Binds an ImageDripItemViewState to this drip item layout. The constructor stores eight views
 * found in the inflated tree and schedules a first pass. setViewState records the state and sets a
 * dirty bit. executeBindings later reads every value from the state and pushes it onto the views
 * through setters and binding adapters. One long of dirty bits, locked on the binding, links the
 * setters to the pass that applies them.
 */
package com.elvalia.imagedriplib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.imagedriplib.BR;

public class ItemDripImageStartBindingImpl extends ItemDripImageStartBinding {

    /**
     * Both tables are null, so mapBindings locates each view by its binding tag rather than by id,
     * and the constructor then clears those tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView errorIcon;
    @NonNull
    private final android.widget.RelativeLayout loadingContainer;
    @NonNull
    private final android.widget.ProgressBar loadingProgress;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView loadingTextView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView premiumBadge;

    /**
     * Bit 0x1 means viewState changed and bit 0x2 means a full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemDripImageStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the length of the bindings array: one slot per mapped view, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDripImageStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.containerSelectedMode.setTag(null);
        this.imageViewPreview.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.errorIcon.setTag(null);
        this.loadingContainer = (android.widget.RelativeLayout) bindings[3];
        this.loadingContainer.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[4];
        this.loadingProgress.setTag(null);
        this.loadingTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.loadingTextView.setTag(null);
        this.premiumBadge = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.premiumBadge.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first pass is scheduled.
        invalidateAll();
    }

    /**
     * Sets only the 0x2 bit, dropping any pending 0x1. executeBindings still refreshes everything
     * because its mask 0x3 covers both bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the flag is set, so the pass that the flag triggers reads the new
     * state. ORing 0x1 keeps a pending 0x2 intact, and requestRebind schedules executeBindings
     * instead of running it now.
     */
    public void setViewState(@Nullable com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState ViewState) {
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
        // Reads and clears the flags in one locked step. A setter that runs after this point sets
        // a fresh bit and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when viewState is null. Visibility 0 is View.VISIBLE, so
        // all four visibility-driven views show, the border and text become null, and radius,
        // colour and drawable id are 0.
        int viewStateErrorIconVisibility = 0;
        com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState viewState = mViewState;
        int viewStatePremiumBadgeVisibility = 0;
        int viewStateLoadingVisibility = 0;
        android.graphics.drawable.Drawable viewStateSelectedStartBorder = null;
        int viewStateSelectedModeVisibility = 0;
        float viewStateCornerRadius = 0;
        int viewStateErrorIconDrawable = 0;
        boolean viewStateIsLTR = false;
        int viewStateTintColor = 0;
        java.lang.String viewStateLoadingText = null;

        // Example: after setViewState on a fresh binding, flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3
        // is non-zero, so every value is read and written. With flags 0 nothing is read or
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewState != null) {
                    // read viewState.errorIconVisibility
                    viewStateErrorIconVisibility = viewState.getErrorIconVisibility();
                    // read viewState.premiumBadgeVisibility
                    viewStatePremiumBadgeVisibility = viewState.getPremiumBadgeVisibility();
                    // read viewState.loadingVisibility
                    viewStateLoadingVisibility = viewState.getLoadingVisibility();
                    // read viewState.getSelectedStartBorder([])
                    viewStateSelectedStartBorder = viewState.getSelectedStartBorder(getRoot().getContext());
                    // read viewState.selectedModeVisibility
                    viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
                    // read viewState.getCornerRadius([])
                    viewStateCornerRadius = viewState.getCornerRadius(getRoot().getContext());
                    // read viewState.getErrorIconDrawable()
                    viewStateErrorIconDrawable = viewState.getErrorIconDrawable();
                    // read viewState.isLTR([])
                    viewStateIsLTR = viewState.isLTR(getRoot().getContext());
                    // read viewState.tintColor
                    viewStateTintColor = viewState.getTintColor();
                    // read viewState.loadingText
                    viewStateLoadingText = viewState.getLoadingText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerSelectedMode, viewStateSelectedStartBorder);
            this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
            com.elvalia.imagedriplib.util.binding.ImageViewBindingAdapterKt.shapeStartCornersType(this.imageViewPreview, viewStateCornerRadius, viewStateIsLTR);
            this.errorIcon.setVisibility(viewStateErrorIconVisibility);
            // tintColor feeds both this icon tint and the progress bar colour below, so the two
            // always share one colour.
            com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadTint(this.errorIcon, viewStateTintColor);
            com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadVector(this.errorIcon, viewStateErrorIconDrawable);
            this.loadingContainer.setVisibility(viewStateLoadingVisibility);
            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.loadingProgress, viewStateTintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingTextView, viewStateLoadingText);
            this.premiumBadge.setVisibility(viewStatePremiumBadgeVisibility);
        }
    }
}
