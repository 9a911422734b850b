/*
 * Looks up the sketch mode controller's views once: the three with ids go to slots 1 to 3 and the
 * root to slot 0. The private constructor then passes them to the abstract binding in its
 * parameter order. The layout has no variables, so invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings only clears that mark.
 */
package com.elvalia.imagesketchlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagesketchlib.R;

/**
 * Concrete binding for view_sketch_mode: views found by id, no variables.
 */
public class ViewSketchModeBindingImpl extends ViewSketchModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayoutSketchModes, 1);
        sViewsWithIds.put(R.id.imageViewSketchEdit, 2);
        // These slot numbers decide which cast in the private constructor each view meets;
        // swapping two would make a cast fail at construction.
        sViewsWithIds.put(R.id.recyclerViewSketchItems, 3);
    }

    private long mDirtyFlags = -1L;

    public ViewSketchModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewSketchModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super parameters run container, edit button, list, root, so bindings[0] is passed
        // last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.viewSketchModeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
