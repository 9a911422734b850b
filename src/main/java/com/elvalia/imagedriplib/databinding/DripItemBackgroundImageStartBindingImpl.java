/*
 * Pushes an ImageBackgroundItemViewState onto one item layout. The constructor casts the eight
 * views that mapBindings finds. executeBindings copies the state's corner radius, start border,
 * visibilities, tint, error icon and loading text onto those views. setViewState, called directly
 * or through setVariable with BR.viewState, stores the state, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears mDirtyFlags under the
 * object lock, so a change made during a pass sets fresh bits for the next pass. Either bit leads
 * to the same full rewrite of every bound view.
 */
package com.elvalia.imagedriplib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.BR;

public class DripItemBackgroundImageStartBindingImpl extends DripItemBackgroundImageStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageViewErrorIcon;
    @NonNull
    private final android.widget.RelativeLayout layoutLoading;
    @NonNull
    private final android.widget.ProgressBar progressBarLoading;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textViewLoading;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageViewPremiumBadge;
    @NonNull
    private final android.widget.LinearLayout linearLayoutRoot;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings already reports true while the
     * constructor runs; invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DripItemBackgroundImageStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slots 0 through 7, and every index cast in the private constructor
        // must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DripItemBackgroundImageStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 1 go to the superclass. The local field count of 0 means no observable
        // fields are watched, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // Clearing each tag after lookup frees the tag slot that mapBindings used to find the
        // view.
        this.containerSelectedMode.setTag(null);
        this.imageViewPreview.setTag(null);
        this.linearLayoutRoot = (android.widget.LinearLayout) bindings[0];
        this.linearLayoutRoot.setTag(null);
        this.imageViewErrorIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.imageViewErrorIcon.setTag(null);
        this.layoutLoading = (android.widget.RelativeLayout) bindings[3];
        this.layoutLoading.setTag(null);
        this.progressBarLoading = (android.widget.ProgressBar) bindings[4];
        this.progressBarLoading.setTag(null);
        this.textViewLoading = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.textViewLoading.setTag(null);
        this.imageViewPremiumBadge = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.imageViewPremiumBadge.setTag(null);
        // Registers this binding on root so that a later bind on the same view finds it.
        setRootTag(root);
        // Schedules the first executeBindings, so the views get default values even if no state is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, but any nonzero value takes the same full path
                // in executeBindings.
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
        // Only BR.viewState is handled. Any other id returns false so the caller knows it was
        // ignored. A value of the wrong type fails the cast.
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState ViewState) {
        // The field is written outside the lock; only the dirty bit is guarded.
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
        synchronized(this) {
            // Copying and then zeroing under the lock means a flag set during this pass is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewStateCornerRadius = 0;
        java.lang.String viewStateLoadingText = null;
        com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState viewState = mViewState;
        int viewStateErrorIconVisibility = 0;
        boolean viewStateLTRBoolean = false;
        android.graphics.drawable.Drawable viewStateSelectedStartBorder = null;
        int viewStateSelectedModeVisibility = 0;
        int viewStateErrorIconDrawable = 0;
        int viewStatePremiumBadgeVisibility = 0;
        int viewStateLoadingVisibility = 0;
        int viewStateTintColor = 0;

        // The mask 0x3 matches either bit, so both a new state and invalidateAll lead to reading
        // all ten values.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state the locals keep their defaults. For example, every visibility
            // stays 0, which equals View.VISIBLE, so the error icon, loading layout, premium badge
            // and selection container are all shown, with tint 0 and null loading text.
            if (viewState != null) {
                // read viewState.cornerRadius
                viewStateCornerRadius = viewState.getCornerRadius(getRoot().getContext());
                // read viewState.loadingText
                viewStateLoadingText = viewState.getLoadingText();
                // read viewState.errorIconVisibility
                viewStateErrorIconVisibility = viewState.getErrorIconVisibility();
                // read viewState.isLTR(getRoot().getContext())
                viewStateLTRBoolean = viewState.isLTR(getRoot().getContext());
                // read viewState.selectedStartBorder(getRoot().getContext())
                viewStateSelectedStartBorder = viewState.getSelectedStartBorder(getRoot().getContext());
                // read viewState.selectedModeVisibility
                viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
                // read viewState.errorIconDrawable
                viewStateErrorIconDrawable = viewState.getErrorIconDrawable();
                // read viewState.premiumBadgeVisibility
                viewStatePremiumBadgeVisibility = viewState.getPremiumBadgeVisibility();
                // read viewState.loadingVisibility
                viewStateLoadingVisibility = viewState.getLoadingVisibility();
                // read viewState.tintColor
                viewStateTintColor = viewState.getTintColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerSelectedMode, viewStateSelectedStartBorder);
            this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
            // The corner radius and the layout-direction flag are both read with the root's
            // Context and go together to the start-corner shaping adapter.
            com.elvalia.imagedriplib.util.binding.ImageViewBindingAdapterKt.shapeStartCornersType(this.imageViewPreview, viewStateCornerRadius, viewStateLTRBoolean);

            this.imageViewErrorIcon.setVisibility(viewStateErrorIconVisibility);
            com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadTint(this.imageViewErrorIcon, viewStateTintColor);
            com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadVector(this.imageViewErrorIcon, viewStateErrorIconDrawable);
            this.layoutLoading.setVisibility(viewStateLoadingVisibility);
            // The progress bar is coloured with the same tint value as the error icon.
            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.progressBarLoading, (viewStateTintColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLoading, viewStateLoadingText);
            this.imageViewPremiumBadge.setVisibility(viewStatePremiumBadgeVisibility);
        }
    }
}
