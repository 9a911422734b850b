/*
 * Concrete binding for the background selection row. setViewState stores the item state, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for a full refresh.
 * executeBindings snapshots and clears the bits under a lock. If either bit is set, it reads six
 * values from the state and applies them together to the row's views.
 */
package com.elvalia.imagefitlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.BR;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundListItemViewState;

public class ItemBackgroundSelectionBindingImpl extends ItemBackgroundSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are mapped by id here, so every slot filled by mapBindings is one of the six bound
   * views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView5;
  @NonNull
  private final android.widget.RelativeLayout mboundView3;
  @NonNull
  private final android.view.View mboundView2;

  public ItemBackgroundSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root layout, 1 the image, 2 gets the selected-frame visibility, 3 the
    // item-blur visibility, 4 the edit layout and 5 the name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemBackgroundSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    this.layoutEditValue.setTag(null);
    this.layoutRoot.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.viewBackground.setTag(null);
    setRootTag(root);
    // Forces a first binding pass even if no state is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings covers it together with the
        // state bit.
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
      setViewState((BackgroundListItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable BackgroundListItemViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are tracked (count 0 in the constructor call).
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setViewState during the pass is kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null state these defaults are applied: all three visibilities 0 (View.VISIBLE), null
    // text, resource id 0 and alpha 0, which makes the name text fully transparent.
    int viewStateEditForegroundIconVisibility = 0;
    int viewStateSelectedFrameVisiblity = 0;
    java.lang.String viewStateBackgroundName = null;
    int viewStateBackgroundDrawableResource = 0;
    com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundListItemViewState viewState = mViewState;
    float viewStateBackgroundTextColorAlpha = 0;
    int viewStateIsItemBlurVisibility = 0;

    // Both blocks test the same 0x3 mask, so any change to the state re-reads all six getters;
    // there is no per-property dirty tracking.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewState != null) {
            // read viewState.getEditForegroundIconVisibility()
            viewStateEditForegroundIconVisibility = viewState.getEditForegroundIconVisibility();
            // read viewState.getSelectedFrameVisiblity()
            viewStateSelectedFrameVisiblity = viewState.getSelectedFrameVisiblity();
            // read viewState.getBackgroundName(getRoot().getContext())
            viewStateBackgroundName = viewState.getBackgroundName(getRoot().getContext());
            // read viewState.getBackgroundDrawableResource()
            viewStateBackgroundDrawableResource = viewState.getBackgroundDrawableResource();
            // read viewState.getBackgroundTextColorAlpha()
            viewStateBackgroundTextColorAlpha = viewState.getBackgroundTextColorAlpha();
            // read viewState.isItemBlurVisibility()
            viewStateIsItemBlurVisibility = viewState.isItemBlurVisibility();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.layoutEditValue.setVisibility(viewStateEditForegroundIconVisibility);
        this.mboundView2.setVisibility(viewStateSelectedFrameVisiblity);
        this.mboundView3.setVisibility(viewStateIsItemBlurVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewStateBackgroundName);
        // The drawable resource id goes to the loadResource binding adapter, including 0 when the
        // state is null.
        com.elvalia.imagefitlib.util.binding.ImageLoadingBindingAdapterKt.loadResource(this.viewBackground, viewStateBackgroundDrawableResource);
            // View.setAlpha exists only from API 11, hence the runtime check before setting the
            // text alpha.
            if(getBuildSdkInt() >= 11) {
                mboundView5.setAlpha(viewStateBackgroundTextColorAlpha);
            }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): null
  flag mapping end*/
}
