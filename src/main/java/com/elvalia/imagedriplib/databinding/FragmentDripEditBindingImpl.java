/*
 * Concrete binding for fragment_drip_edit. It maps the inflated views into the base class fields,
 * records in a bit mask which state variables changed, and on each rebind pushes visibility values
 * from them into the views. setSavingViewState sets bit 0x1 and setLoadingViewState sets 0x2; each
 * then notifies and requests a rebind. invalidateAll sets 0x4 to force a full pass.
 * executeBindings takes and clears the mask under a lock and updates only the views whose inputs
 * are dirty: the mask-edit image from both states, the loading layout from the loading state
 * alone, and the progress bar colour only on a full pass.
 */
package com.elvalia.imagedriplib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.BR;
import com.elvalia.imagedriplib.DripSaveViewState;
import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.SegmentationLoadingViewState;

public class FragmentDripEditBindingImpl extends FragmentDripEditBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the array that mapBindings fills, slots 4 to 11. Slots 0 to 3 are
    // not in this map; the constructor reads them from the array by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.overlayViewContainer, 4);
    sViewsWithIds.put(R.id.overlayView, 5);
    sViewsWithIds.put(R.id.onBoardingGestureView, 6);
    sViewsWithIds.put(R.id.rewardedAndPlusView, 7);
    sViewsWithIds.put(R.id.cancelApplyHolder, 8);
    sViewsWithIds.put(R.id.imageViewCancel, 9);
    sViewsWithIds.put(R.id.imageViewApply, 10);
    sViewsWithIds.put(R.id.dripControllerView, 11);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final ProgressBar loadingProgressBar;

  /**
   * Starts at -1, so every bit is set and hasPendingBindings reports true until a pass clears it.
   * Every read and write shown happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;
  public FragmentDripEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 12-slot array, one slot for each index 0 to 11 that the
    // private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentDripEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[8]
        , (com.elvalia.imagedriplib.view.main.DripControllerView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.elvalia.imagedriplib.util.onboarding.OnboardingGestureView) bindings[6]
        , (com.elvalia.imagedriplib.DripOverlayView) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView) bindings[7]
        );
    // Clears the tags on the views that mapBindings resolved from the layout, so these views keep
    // no binding markers.
    this.imageViewMaskEdit.setTag(null);
    this.layoutMainLoading.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingProgressBar = (android.widget.ProgressBar) bindings[3];
    this.loadingProgressBar.setTag(null);
    // setRootTag stores this binding on root, so a later bind on the same view can find it.
    setRootTag(root);
    // Runs last, after every view field is assigned, so the first rebind finds all the views
    // ready.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit that neither setter uses. A mask of 0x4 passes the 0x7, 0x6 and 0x4 tests
        // in executeBindings, so every view update runs, including the colour step that only this
        // bit triggers.
        mDirtyFlags = 0x4L;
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
    if (BR.savingViewState == variableId) {
      setSavingViewState((com.elvalia.imagedriplib.DripSaveViewState) variable);
    }
    else if (BR.loadingViewState == variableId) {
      setLoadingViewState((com.elvalia.imagedriplib.SegmentationLoadingViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSavingViewState(@Nullable DripSaveViewState savingViewState) {
    this.mSavingViewState = savingViewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.savingViewState);
    super.requestRebind();
  }
  @Override
  public void setLoadingViewState(@Nullable SegmentationLoadingViewState loadingViewState) {
    this.mLoadingViewState = loadingViewState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.loadingViewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing together under the lock means a setter running during this pass sets
    // fresh bits for the next pass rather than having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // savingViewState
    com.elvalia.imagedriplib.DripSaveViewState savingViewState = mSavingViewState;
    // loadingViewState
    com.elvalia.imagedriplib.SegmentationLoadingViewState loadingViewState = mLoadingViewState;
    // savingViewState != null ? savingViewState.getLoadingVisibility() : 0
    int savingViewStateLoadingVisibility = 0;
    // loadingViewState != null ? loadingViewState.getSegmentationLoaderProgressBarVisibility() : 0
    int loadingViewStateSegmentationLoaderProgressBarVisibility = 0;
    // loadingViewState != null ? loadingViewState.getSegmentationLoaderProgressBarVisibility() : 0
    int loadingViewStateSegmentationLoaderProgressBarVisibilityInt0Int0 = 0;
    // loadingViewState != null ? loadingViewState.getSegmentationLoaderProgressBarVisibility() : 0
    int loadingViewStateSegmentationLoaderProgressBarVisibilityInt0 = 0;

    // Any of the three bits recomputes both visibility values. A null state yields 0, which is
    // View.VISIBLE.
    if ((dirtyFlags & 0x7L) != 0) {



                    // read savingViewState != null ? savingViewState.getLoadingVisibility() : 0
                    savingViewStateLoadingVisibility = ((savingViewState) != (null)) ? (savingViewState.getLoadingVisibility()) : (0);
                    // read loadingViewState != null ? loadingViewState.getSegmentationLoaderProgressBarVisibility() : 0
                    loadingViewStateSegmentationLoaderProgressBarVisibility = ((loadingViewState) != (null)) ? (loadingViewState.getSegmentationLoaderProgressBarVisibility()) : (0);

        // The value for layoutMainLoading is copied only when the loading bit or the full-pass bit
        // is set; safeUnbox of an int returns it unchanged.
        if((dirtyFlags & 0x6L) != 0) {
                        // read loadingViewState != null ? loadingViewState.getSegmentationLoaderProgressBarVisibility() : 0
                        loadingViewStateSegmentationLoaderProgressBarVisibilityInt0Int0 = (int) ViewDataBinding.safeUnbox(loadingViewStateSegmentationLoaderProgressBarVisibility);
        }


                // read loadingViewState != null ? loadingViewState.getSegmentationLoaderProgressBarVisibility() : 0
                loadingViewStateSegmentationLoaderProgressBarVisibilityInt0 = ((loadingViewState) != (null)) ? (loadingViewState.getSegmentationLoaderProgressBarVisibility()) : (0);
    }
    // The mask-edit image depends on both states. For example, a mask of 0x1 after
    // setSavingViewState updates it through combineVisibilities but fails the 0x6 test below.
    if ((dirtyFlags & 0x7L) != 0) {

      com.elvalia.imagedriplib.util.binding.LayoutBindingAdapterKt.combineVisibilities(this.imageViewMaskEdit, savingViewStateLoadingVisibility, loadingViewStateSegmentationLoaderProgressBarVisibilityInt0);
    }
    // With a mask of 0x1 (saving state only), layoutMainLoading is left untouched, because its
    // visibility comes from the loading state alone.
    if ((dirtyFlags & 0x6L) != 0) {

      this.layoutMainLoading.setVisibility(loadingViewStateSegmentationLoaderProgressBarVisibilityInt0Int0);
    }
    // The white progress colour is constant, so it is applied only on full passes: the first one,
    // queued by the constructor, and any later invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

      com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.loadingProgressBar, getColorFromResource(loadingProgressBar, R.color.color_white));
    }
  }
}
