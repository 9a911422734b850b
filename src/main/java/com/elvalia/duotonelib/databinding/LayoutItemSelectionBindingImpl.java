/*
 * Concrete binding for the item-selection layout. The constructor maps the root LinearLayout and
 * the RecyclerView out of the inflated view tree, then marks the binding dirty so that a first
 * pass is scheduled. A single long of dirty flags, guarded by this object's lock, is the only
 * shared state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 * The selected-item variable is stored but is not written to any view.
 */
package com.elvalia.duotonelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.duotonelib.BR;
import com.elvalia.duotonelib.R;

public class LayoutItemSelectionBindingImpl extends LayoutItemSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView goes to slot 1 and the root takes slot 0, so mapBindings is asked for
        // two slots.
        sViewsWithIds.put(R.id.maskRecyclerView, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutItemSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, and replaces them with 0x2
        // before requesting the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class ever sets, because the variable setter sets
                // no bit of its own.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the selectedItemViewState id is accepted and any other id returns false. A non-null
        // value of another type makes the cast throw.
        if (BR.selectedItemViewState == variableId) {
            setSelectedItemViewState((com.elvalia.duotonelib.event.SelectedItemChangedEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedItemViewState(@Nullable com.elvalia.duotonelib.event.SelectedItemChangedEvent SelectedItemViewState) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mSelectedItemViewState = SelectedItemViewState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the variable, so a binding pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
