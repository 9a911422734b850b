/*
 * Concrete binding for layout_drip_selection. The constructor maps two views, hands the
 * RecyclerView to the base class, keeps the root LinearLayout and schedules a pass. setVariable
 * routes BR.selectedItemViewState to its setter. executeBindings only clears the dirty flags, so a
 * pass writes nothing to the views.
 */
package com.elvalia.imagedriplib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.BR;
import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.view.drip.event.SelectedDripItemChangedEvent;

public class LayoutDripSelectionBindingImpl extends LayoutDripSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The RecyclerView is found by id at slot 1; slot 0 is the root, found by its tag.
    sViewsWithIds.put(R.id.dripdRecyclerView, 1);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutDripSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutDripSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full invalidation; a pass does nothing with it beyond clearing it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for BR.selectedItemViewState. A value of another type makes the cast throw
    // ClassCastException.
    boolean variableSet = true;
    if (BR.selectedItemViewState == variableId) {
      setSelectedItemViewState((SelectedDripItemChangedEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSelectedItemViewState(@Nullable SelectedDripItemChangedEvent SelectedItemViewState) {
    this.mSelectedItemViewState = SelectedItemViewState;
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
