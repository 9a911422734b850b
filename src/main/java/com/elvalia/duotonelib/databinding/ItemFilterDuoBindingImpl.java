/*
 * Concrete binding for item_filter_duo that copies three visibility values from an ItemViewState
 * onto the item's views whenever the state is replaced. setViewState marks bit 0x1 and requests a
 * rebind. executeBindings then clears the flags, applies the visibilities, and sets the progress
 * bar's white color only after a full invalidate.
 */
package com.elvalia.duotonelib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.duotonelib.BR;
import com.elvalia.duotonelib.R;

public class ItemFilterDuoBindingImpl extends ItemFilterDuoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cardViewRoot, 5);
    sViewsWithIds.put(R.id.containerItem, 6);
    sViewsWithIds.put(R.id.imageViewPreview, 7);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;
  @NonNull
  private final android.widget.ProgressBar mboundView3;

  public ItemFilterDuoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the bindings array size, covering slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemFilterDuoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        );
    // Clears the tags used to find the bound views, stores this binding on the root, then
    // schedules the first bind.
    this.containerSelectedMode.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the static bit 0x2, which the 0x3 mask in executeBindings also treats as a
        // view-state change.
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

  /**
   * Accepts only BR.viewState; returns false for any other id, such as BR.saveViewState.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewState == variableId) {
      setViewState((com.elvalia.duotonelib.ui.selection.ItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable com.elvalia.duotonelib.ui.selection.ItemViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      // Bit 0x1 is set before requestRebind so the scheduled bind sees the change.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elvalia.duotonelib.ui.selection.ItemViewState viewState = mViewState;
    int viewStateSelectedModeVisibility = 0;
    int viewStateRefreshIconVisibility = 0;
    int viewStateLoadingVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null state all three visibilities stay 0, which equals View.VISIBLE, so every
        // bound view is shown.
        if (viewState != null) {
          // read viewState.selectedModeVisibility
          viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
          // read viewState.refreshIconVisibility
          viewStateRefreshIconVisibility = viewState.getRefreshIconVisibility();
          // read viewState.loadingVisibility
          viewStateLoadingVisibility = viewState.getLoadingVisibility();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

      // The selected-mode overlay and the frame at slot 1 share one visibility. The image at slot
      // 2 follows the refresh-icon value, and the progress bar follows the loading value.
      this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
      this.mboundView1.setVisibility(viewStateSelectedModeVisibility);
      this.mboundView2.setVisibility(viewStateRefreshIconVisibility);
      this.mboundView3.setVisibility(viewStateLoadingVisibility);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Runs only when 0x2 is set, that is after invalidateAll, and not on later setViewState
      // calls.
      com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView3, getColorFromResource(mboundView3, R.color.colorWhite));
    }
  }
  // bit 0x1: viewState, bit 0x2: static bindings
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
