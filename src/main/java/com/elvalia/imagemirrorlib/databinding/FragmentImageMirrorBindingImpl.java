/*
 * Concrete binding for fragment_image_mirror. It maps the inflated tree into a 16-slot array,
 * hands those slots to the parent constructor, and pushes the two view-state variables into views
 * when they change. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the object lock, reads the state
 * objects, and then updates only the view groups whose bits are set. Bit 0x4 marks a full
 * invalidation and is part of both masks, 0x5 and 0x6, so invalidateAll refreshes every bound
 * view.
 */
package com.elvalia.imagemirrorlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagemirrorlib.BR;
import com.elvalia.imagemirrorlib.R;

public class FragmentImageMirrorBindingImpl extends FragmentImageMirrorBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 6);
    sViewsWithIds.put(R.id.layoutAppBarActions, 7);
    sViewsWithIds.put(R.id.imageViewBack, 8);
    sViewsWithIds.put(R.id.toolbarTitle, 9);
    sViewsWithIds.put(R.id.layoutApply, 10);
    sViewsWithIds.put(R.id.cardBannerAd, 11);
    sViewsWithIds.put(R.id.bannerAd, 12);
    sViewsWithIds.put(R.id.layoutImages, 13);
    sViewsWithIds.put(R.id.layoutBottom, 14);
    sViewsWithIds.put(R.id.viewPager, 15);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentImageMirrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size, covering slots 0 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentImageMirrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[6]
        , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[13]
        , (com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorListView) bindings[4]
        , (com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorListView) bindings[5]
        , (com.elvalia.imagemirrorlib.ui.view.MirrorView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (com.elvalia.imagefilterlib.util.view.NonSwipeViewPager) bindings[15]
        );
    // Clears the binding tags that mapBindings used to find slots 0 to 5, which frees those views'
    // tags for other use.
    this.imageViewOriginal.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mirrorListView2D.setTag(null);
    this.mirrorListView3D.setTag(null);
    this.mirrorView.setTag(null);
    this.tabLayout.setTag(null);
    // Associates this binding with the root view, so DataBindingUtil.getBinding can return it for
    // that root.
    setRootTag(root);
    // Starts fully dirty, so the first pass writes default values even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x4 alone matches both 0x4 & 0x5 and 0x4 & 0x6, so every group
        // reruns.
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
    // Returns false for an id this layout does not declare. A value of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.viewState == variableId) {
      setViewState((com.elvalia.imagemirrorlib.ui.ImageMirrorFragmentViewState) variable);
    }
    else if (BR.mirrorConfigViewState == variableId) {
      setMirrorConfigViewState((com.elvalia.imagemirrorlib.ui.MirrorConfigViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable com.elvalia.imagemirrorlib.ui.ImageMirrorFragmentViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
        // Example: after only this setter, flags are 0x1. Then 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is 0, so only the two visibilities are reapplied.
        mDirtyFlags |= 0x1L;
    }
    // Property listeners for BR.viewState are notified first. requestRebind then schedules a pass,
    // and several setter calls before that pass share one executeBindings.
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }
  public void setMirrorConfigViewState(@Nullable com.elvalia.imagemirrorlib.ui.MirrorConfigViewState MirrorConfigViewState) {
    this.mMirrorConfigViewState = MirrorConfigViewState;
    synchronized(this) {
        // 0x2 matches only mask 0x6, so only the tab colour and both mirror lists are refreshed.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mirrorConfigViewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, because the local field count is 0. This method therefore
    // never triggers a rebind.
    switch (localFieldId) {
      default:
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. A setter that runs during this pass then sets a fresh bit
    // and schedules another pass, rather than having its change wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults remain when a state is null. 0 is View.VISIBLE for both images, and 0 as a
    // colour is fully transparent.
    int viewStateOriginalImageVisibility = 0;
    int viewStateMirrorImageVisibility = 0;
    int mirrorConfigViewStateTabIndicatorColor = 0;
    com.elvalia.imagemirrorlib.ui.ImageMirrorFragmentViewState viewState = mViewState;
    com.elvalia.imagemirrorlib.ui.MirrorConfigViewState mirrorConfigViewState = mMirrorConfigViewState;

    if ((dirtyFlags & 0x5L) != 0) {



        if (viewState != null) {
            // read viewState.originalImageVisibility()
            viewStateOriginalImageVisibility = viewState.originalImageVisibility();
            // read viewState.mirrorImageVisibility()
            viewStateMirrorImageVisibility = viewState.mirrorImageVisibility();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {



        if (mirrorConfigViewState != null) {
            // read mirrorConfigViewState.getTabIndicatorColor(getRoot().getContext())
            mirrorConfigViewStateTabIndicatorColor = mirrorConfigViewState.getTabIndicatorColor(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.imageViewOriginal.setVisibility(viewStateOriginalImageVisibility);
        this.mirrorView.setVisibility(viewStateMirrorImageVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The state is passed even when null, so the mirrorConfigState adapter receives null as it
        // is.
        com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorListBindingAdapterKt.mirrorConfigState(this.mirrorListView2D, mirrorConfigViewState);
        com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorListBindingAdapterKt.mirrorConfigState(this.mirrorListView3D, mirrorConfigViewState);
        this.tabLayout.setSelectedTabIndicatorColor(mirrorConfigViewStateTabIndicatorColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): mirrorConfigViewState
      flag 2 (0x4L): null
    flag mapping end*/
}
