/*
 * Shows an adjust item's state in a row: a selection dot, an icon with its tint, and a label with
 * its color. setViewState sets bit 0x1 and asks for a rebind; invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the instance lock and, when either is set, reads
 * every value from the state, resolving the context-dependent ones against the root view's
 * context, then applies them all together.
 */
package com.elvalia.imagefilterlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.BR;

public class ItemAdjustListBindingImpl extends ItemAdjustListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view here is found by its binding tag rather than by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemAdjustListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root layout, dot view, icon, label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAdjustListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so one full rebind refreshes every view.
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
            setViewState((com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        // Example: flags 0 become 0x1; the next pass sees 0x1 & 0x3 nonzero and rewrites all four
        // views, since they share one mask.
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
            // Clearing under the lock keeps a set that happens during binding from being dropped;
            // it leaves new bits for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewStateGetAdjustName = null;
        int viewStateIconTint = 0;
        int viewStateIconDrawable = 0;
        int viewStateSelectedDotVisibility = 0;
        com.elvalia.imagefilterlib.ui.adjust.AdjustItemViewState viewState = mViewState;
        int viewStateAdjustNameColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state the defaults stay: a null label, 0 for dot visibility
                // (View.VISIBLE), and 0 for icon, tint and text color, where 0 as a color is fully
                // transparent.
                if (viewState != null) {
                    viewStateIconDrawable = viewState.getIconDrawable();
                    viewStateIconTint = viewState.getIconTint(getRoot().getContext());
                    viewStateAdjustNameColor = viewState.getAdjustNameColor(getRoot().getContext());
                    viewStateGetAdjustName = viewState.getAdjustName(getRoot().getContext());
                    viewStateSelectedDotVisibility = viewState.getSelectedDotVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(viewStateSelectedDotVisibility);
            // Icon and tint go through the library's own adapters, resource first and tint after.
            com.elvalia.imagefilterlib.util.binding.ImageBindingAdapterKt.vectorImage(this.mboundView2, viewStateIconDrawable);
            com.elvalia.imagefilterlib.util.binding.ImageBindingAdapterKt.tintColor(this.mboundView2, viewStateIconTint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewStateGetAdjustName);
            this.mboundView3.setTextColor(viewStateAdjustNameColor);
        }
    }
    // dirty flags: 0x1L viewState, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
