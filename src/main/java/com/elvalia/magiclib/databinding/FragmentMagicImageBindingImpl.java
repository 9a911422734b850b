/*
 * Holds the screen's eleven views and one view state. On each rebind it gives the alpha seekbar
 * and the mode toggle the state's adjustment visibility. The other eight views are only looked up
 * by id and are not touched here. Setting the state or calling invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings clears the bits under the lock and writes both views when
 * either bit was set.
 */
package com.elvalia.magiclib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.BR;
import com.elvalia.magiclib.R;
import com.elvalia.magiclib.ui.magic.MagicFragmentViewState;

/**
 * The mode toggle and the alpha seekbar follow the view state's visibility; the other views are
 * reached by id.
 */
public class FragmentMagicImageBindingImpl extends FragmentMagicImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id fixes the slot that mapBindings places that view in. These slots are the ones the
    // casts below read.
    sViewsWithIds.put(R.id.cardBannerAd, 3);
    sViewsWithIds.put(R.id.bannerAd, 4);
    sViewsWithIds.put(R.id.magicView, 5);
    sViewsWithIds.put(R.id.rewardedAndPlusView, 6);
    sViewsWithIds.put(R.id.recyclerViewMagics, 7);
    sViewsWithIds.put(R.id.cancelApplyHolder, 8);
    sViewsWithIds.put(R.id.imageViewCancel, 9);
    sViewsWithIds.put(R.id.imageViewApply, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a new view state and 0x2 a full refresh. Starting with every bit set means a
   * pass is pending before the first one runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentMagicImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: 0 root, 1 toggle and 2 seekbar (bound), 3 to 10 by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentMagicImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no fields are observed. The casts must follow the parent constructor's parameter
    // order.
    super(bindingComponent, root, 0
        , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[4]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.elvalia.magiclib.ui.magic.MagicView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView) bindings[6]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
        , (com.elvalia.magiclib.util.toggleswitch.ToggleSwitch) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.seekBarAlpha.setTag(null);
    this.toggleSwitchMode.setTag(null);
    setRootTag(root);
    // Schedules the first pass without waiting for a state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces every bit with 0x2, which alone is enough for both bound views to be written.
      mDirtyFlags = 0x2L;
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
    // Any other id returns false, so the caller knows this layout lacks that variable.
    if (BR.viewState == variableId) {
      setViewState((MagicFragmentViewState) variable);
      return true;
    }
    return false;
  }

  public void setViewState(@Nullable MagicFragmentViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      // Set under the lock, so a pass running at the same moment either sees the bit or leaves it
      // for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, edits inside a state that is already set appear only after
    // setViewState or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a state set later gets a pass of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewStateAdjustmentVisibility = 0;
    MagicFragmentViewState viewState = mViewState;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null state keeps visibility 0, which shows both.
      if (viewState != null) {
        viewStateAdjustmentVisibility = viewState.getAdjustmentVisibility();
      }
      // One value drives both views, so they are shown or hidden together.
      this.seekBarAlpha.setVisibility(viewStateAdjustmentVisibility);
      this.toggleSwitchMode.setVisibility(viewStateAdjustmentVisibility);
    }
  }
}
