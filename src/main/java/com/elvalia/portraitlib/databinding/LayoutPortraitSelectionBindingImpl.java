/*
 * Concrete binding for layout_portrait_selection that resolves the root LinearLayout and the
 * portrait RecyclerView and accepts one variable, selectedItemViewState. The layout binds no
 * expressions to views, so executeBindings only clears the pending bits. The setter stores the
 * event without raising a dirty bit, notifying observers or requesting a rebind.
 */
package com.elvalia.portraitlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.portraitlib.BR;
import com.elvalia.portraitlib.R;
import com.elvalia.portraitlib.view.portrait.event.SelectedPortraitItemChangedEvent;

public class LayoutPortraitSelectionBindingImpl extends LayoutPortraitSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id into slot 1 of a two-slot array; slot 0 is the tagged
        // root.
        sViewsWithIds.put(R.id.portraitRecyclerView, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public LayoutPortraitSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutPortraitSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 2 and schedules the initial pass, which only clears the flags.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and stores nothing.
        if (BR.selectedItemViewState == variableId) {
            setSelectedItemViewState((SelectedPortraitItemChangedEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectedItemViewState(@Nullable SelectedPortraitItemChangedEvent SelectedItemViewState) {
        // Readers get the value through getSelectedItemViewState; this call leaves mDirtyFlags and
        // hasPendingBindings unchanged.
        this.mSelectedItemViewState = SelectedItemViewState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags set by invalidateAll; no view is updated.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
