/*
 * Concrete binding for the color selection row. setViewState sets dirty bit 0x1 and requests a
 * rebind, invalidateAll sets 0x2, and executeBindings snapshots and clears the bits under a lock.
 * When either bit is set, it reads the state's color drawable and visibility and applies them to
 * the viewColor background and the viewPusher visibility.
 */
package com.elvalia.imagefitlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.BR;

public class ItemColorSelectionBindingImpl extends ItemColorSelectionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemColorSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 viewPusher and 2 viewColor, matching the casts
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemColorSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewColor.setTag(null);
    this.viewPusher.setTag(null);
    setRootTag(root);
    // Schedules a first pass so both views are set even before any state is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit, included in the 0x3 mask that executeBindings tests.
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
      setViewState((com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorListItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorListItemViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock keeps a concurrent setViewState from being lost, because it sets
      // 0x1 again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorListItemViewState viewState = mViewState;
    // A null state leaves these defaults: background null and visibility 0, which is View.VISIBLE.
    int viewStateSelectedViewEmptyViewVisibility = 0;
    android.graphics.drawable.ColorDrawable viewStateColor = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (viewState != null) {
            // read viewState.getSelectedViewEmptyViewVisibility()
            viewStateSelectedViewEmptyViewVisibility = viewState.getSelectedViewEmptyViewVisibility();
            // read viewState.getColor()
            viewStateColor = viewState.getColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Passing a null drawable clears the background of viewColor.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewColor, viewStateColor);
        this.viewPusher.setVisibility(viewStateSelectedViewEmptyViewVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): null
  flag mapping end*/
}
