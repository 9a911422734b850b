/*
 * Shows a filter item's state in a row: the preview image, a selection background, a progress bar,
 * a badge, and the name label with its colors. setViewState sets bit 0x1 and requests a rebind,
 * and invalidateAll sets 0x2; executeBindings takes and clears the bits under the instance lock.
 * Either bit refreshes all state-driven views from one read of the state, while only a full rebind
 * sets the progress bar color. The constructor finds the six views by tag, clears the tags and
 * invalidates so the first pass binds everything.
 */
package com.elvalia.imagefilterlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.BR;
import com.elvalia.imagefilterlib.R;

public class ItemFilterListBindingImpl extends ItemFilterListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view is found through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemFilterListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root, preview image, selection layout, progress bar, badge, name label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFilterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the preview image is passed up as a public field; the other five stay private here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.imageViewFilter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Covers both masks: 0x3 for the state views and 0x2 for the progress color.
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
            setViewState((com.elvalia.imagefilterlib.ui.filter.viewstate.FilterItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.elvalia.imagefilterlib.ui.filter.viewstate.FilterItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        // Example: flags 0 become 0x1; the next pass updates every state view but not the progress
        // color, because 0x1 & 0x2 is 0.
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
            // Reading and clearing under one lock means a set during binding leaves new bits for
            // another pass.
            mDirtyFlags = 0;
        }
        int viewStateGetPreviewProgressBarVisibility = 0;
        int viewStateFrontColor = 0;
        int viewStateSelectedBackgroundVisibility = 0;
        int viewStateTryBadgeVisibility = 0;
        com.elvalia.imagefilterlib.ui.filter.viewstate.FilterItemViewState viewState = mViewState;
        android.net.Uri viewStateBitmapUri = null;
        android.graphics.drawable.GradientDrawable viewStateBackgroundDrawable = null;
        java.lang.String viewStateFilterName = null;
        int viewStateBackColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state: null bitmap URI, background and name, 0 for the three
                // visibilities (View.VISIBLE), and 0 for both colors, so the label background
                // becomes a transparent color drawable and the text is transparent.
                if (viewState != null) {
                    viewStateTryBadgeVisibility = viewState.getTryBadgeVisibility(getRoot().getContext());
                    viewStateBackgroundDrawable = viewState.getBackgroundDrawable(getRoot().getContext());
                    viewStateGetPreviewProgressBarVisibility = viewState.getPreviewProgressBarVisibility();
                    viewStateFilterName = viewState.getFilterName();
                    viewStateBitmapUri = viewState.getBitmapUri();
                    viewStateSelectedBackgroundVisibility = viewState.getSelectedBackgroundVisibility();
                    viewStateBackColor = viewState.getBackColor();
                    viewStateFrontColor = viewState.getFrontColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.elvalia.imagefilterlib.util.binding.ImageBindingAdapterKt.bitmapUri(this.imageViewFilter, viewStateBitmapUri);
            // The selection layout takes a ready GradientDrawable from the state, while the label
            // background is built from an int color by convertColorToDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewStateBackgroundDrawable);
            this.mboundView2.setVisibility(viewStateSelectedBackgroundVisibility);
            this.mboundView3.setVisibility(viewStateGetPreviewProgressBarVisibility);
            this.mboundView4.setVisibility(viewStateTryBadgeVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStateBackColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewStateFilterName);
            this.mboundView5.setTextColor(viewStateFrontColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set on each full rebind, independent of the state; the color is resolved from
            // R.color.white against the progress bar's resources.
            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView3, getColorFromResource(this.mboundView3, R.color.white));
        }
    }
    // dirty flags: 0x1L viewState, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
