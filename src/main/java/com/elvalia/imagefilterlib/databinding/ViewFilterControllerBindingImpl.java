/*
 * Captures the views of the view_filter_controller layout for ViewFilterControllerBinding and does
 * no other binding work. The constructor maps seven views, hands six of them to the parent's
 * fields and clears the root's binding tag. With no variables, executeBindings only clears the
 * single full-rebind bit, and hasPendingBindings is true between invalidateAll and that pass.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.R;

public class ViewFilterControllerBindingImpl extends ViewFilterControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views have no binding expressions and are found by id; the indices must match
        // the casts in the constructor, for example slot 6 is read as AdjustListView.
        sViewsWithIds.put(R.id.tabFilterController, 1);
        sViewsWithIds.put(R.id.viewPagerFilter, 2);
        sViewsWithIds.put(R.id.overlayListView, 3);
        sViewsWithIds.put(R.id.filterListView, 4);
        sViewsWithIds.put(R.id.glitchListView, 5);
        sViewsWithIds.put(R.id.adjustListView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewFilterControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the tagged root LinearLayout at 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewFilterControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 6 comes first and
        // slot 2 last.
        super(bindingComponent, root, 0
            , (com.elvalia.imagefilterlib.ui.adjust.AdjustListView) bindings[6]
            , (com.elvalia.imagefilterlib.ui.filter.FilterListView) bindings[4]
            , (com.elvalia.imagefilterlib.ui.glitch.GlitchListView) bindings[5]
            , (com.elvalia.imagefilterlib.ui.overlay.OverlayListView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.elvalia.imagefilterlib.util.view.NonSwipeViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing here depends on a variable.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view changes are made; clearing the flag is what lets hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0 (0x1L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
