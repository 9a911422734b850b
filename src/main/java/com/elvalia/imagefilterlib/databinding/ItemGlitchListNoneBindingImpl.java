/*
 * Binds the glitch list's "none" row by showing or hiding its RelativeLayout according to the view
 * state's selected visibility. setViewState and invalidateAll set bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes and clears those bits, and if
 * either is set it writes the visibility to the layout. The image view goes to the superclass as a
 * field, and nothing here writes to it.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.BR;
import com.elvalia.imagefilterlib.R;

/**
 * Binds GlitchItemNoneViewState to the selection background only.
 */
public class ItemGlitchListNoneBindingImpl extends ItemGlitchListNoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // imageViewGlitchNone is found by id into slot 2. Slots 0 and 1 come from layout tags.
        sViewsWithIds.put(R.id.imageViewGlitchNone, 2);
    }
    /**
     * Only mboundView1 is written by executeBindings; mboundView0 is kept but is not changed after
     * construction.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ItemGlitchListNoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the two tagged views plus imageViewGlitchNone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGlitchListNoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Starts with a full rebind pending. If no view state is set, the first pass writes 0,
        // which is View.VISIBLE, to the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones starting value with just
                // the full-rebind bit.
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
        // Any id other than BR.viewState is ignored and reported as false.
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemNoneViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemNoneViewState ViewState) {
        this.mViewState  = ViewState;
        synchronized(this) {
            // Bit 0x1 marks a new view state, and the rebind request below schedules
            // executeBindings.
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
        com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemNoneViewState viewState = mViewState;
        int viewStateSelectedVisibilityViewStateGetSelectedVisibility = 0;

        // Taking and clearing the flags inside one lock means a change made during binding sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The mask 0x3 matches a new view state or a full rebind. For example, a
        // GlitchItemNoneViewState with isSelected false sets 0x1 and then hides the background
        // with View.GONE, while a null state leaves the value at 0, which is visible.
        if (((dirtyFlags & 0x3L) != 0) && (viewState != (null))) {

                    // read viewState.selectedVisibility
                    viewStateSelectedVisibilityViewStateGetSelectedVisibility = viewState.getSelectedVisibility();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(viewStateSelectedVisibilityViewStateGetSelectedVisibility);
        }
    }
    // bit 0 (0x1L): viewState changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
