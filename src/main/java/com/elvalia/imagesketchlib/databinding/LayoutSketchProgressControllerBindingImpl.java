/*
 * Builds the stroke width controller binding by mapping its two views with ids into slots 1 and 2
 * and the root into slot 0. It then marks itself dirty so the first pending-bindings pass runs.
 * With no variables or observed fields, executeBindings only resets mDirtyFlags. All three methods
 * that touch that flag do so under the instance lock.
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
 * Concrete binding for layout_sketch_progress_controller: views found by id, no variables.
 */
public class LayoutSketchProgressControllerBindingImpl extends LayoutSketchProgressControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seekBarSketchStroke, 1);
        // These slot numbers must match the indexes the private constructor casts: 1 is the
        // SeekBar, 2 the TextView.
        sViewsWithIds.put(R.id.textViewSketchStroke, 2);
    }

    private long mDirtyFlags = -1L;

    public LayoutSketchProgressControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots for the root plus two views; a smaller count would leave the constructor's read
        // of bindings[2] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutSketchProgressControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutSketchProgressRoot.setTag(null);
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
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
