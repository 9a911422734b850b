/*
 * Concrete binding for fragment_image_fit that keeps the views in sync with two state fields
 * through a set of dirty bits. Each setter stores its state, sets its own bit and requests a
 * rebind; invalidateAll sets a separate bit meaning every expression is stale. executeBindings
 * takes and clears the bits under a lock. It then recomputes only the expressions whose inputs are
 * marked: the pro visibility from the fragment state and the toolbar text from the title state.
 */
package com.elvalia.imagefitlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.BR;
import com.elvalia.imagefitlib.FitToolbarTitleViewState;
import com.elvalia.imagefitlib.ImageFitFragmentViewState;
import com.elvalia.imagefitlib.R;

public class FragmentImageFitBindingImpl extends FragmentImageFitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.layoutAppBarActions, 5);
    sViewsWithIds.put(R.id.imageViewBack, 6);
    sViewsWithIds.put(R.id.layoutApply, 7);
    sViewsWithIds.put(R.id.cardBannerAd, 8);
    sViewsWithIds.put(R.id.bannerAd, 9);
    sViewsWithIds.put(R.id.backgroundView, 10);
    sViewsWithIds.put(R.id.imageFitCompoundView, 11);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;

  public FragmentImageFitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 is the total number of slots, 0 through 11, that mapBindings fills from the
    // hierarchy.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentImageFitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (com.elvalia.imagefitlib.backgroundview.BackgroundView) bindings[10]
        , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (com.elvalia.imagefitlib.bottomcontroller.main.ImageFitCompoundView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the tags used to locate bound views during mapping; setRootTag then records this
    // binding on the root view.
    this.layoutPro.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.toolbarTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass sets the visibility and the title even if neither
    // state is ever assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; both masks in executeBindings (0x5 and 0x6) include it, so
        // both branches run.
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
    if (BR.viewState == variableId) {
      setViewState((ImageFitFragmentViewState) variable);
    }
    else if (BR.titleViewState == variableId) {
      setTitleViewState((FitToolbarTitleViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable ImageFitFragmentViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }
  @Override
  public void setTitleViewState(@Nullable FitToolbarTitleViewState TitleViewState) {
    this.mTitleViewState = TitleViewState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.titleViewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed to super is 0), so no field change can
    // trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setter that runs after this point sets its bit
      // again and schedules a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elvalia.imagefitlib.ImageFitFragmentViewState viewState = mViewState;
    // When a state is null these defaults apply: visibility 0, which is View.VISIBLE, and a null
    // title.
    int viewStateViewVisibility = 0;
    com.elvalia.imagefitlib.FitToolbarTitleViewState titleViewState = mTitleViewState;
    java.lang.String titleViewStateToolbarTitle = null;

    // Mask 0x5 means viewState or full refresh. For example, after only setTitleViewState the
    // flags are 0x2, and 0x2 & 0x5 is 0, so shouldShowPro is not called and the pro views keep
    // their current visibility.
    if ((dirtyFlags & 0x5L) != 0) {



        if (viewState != null) {
            // read viewState.shouldShowPro(getRoot().getContext())
            viewStateViewVisibility = viewState.shouldShowPro(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {



        if (titleViewState != null) {
            // read titleViewState.getToolbarTitle(getRoot().getContext())
            titleViewStateToolbarTitle = titleViewState.getToolbarTitle(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // One computed visibility drives both the pro layout and the text view in slot 3.
        this.layoutPro.setVisibility(viewStateViewVisibility);
        this.mboundView3.setVisibility(viewStateViewVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, titleViewStateToolbarTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): titleViewState
      flag 2 (0x4L): null
  flag mapping end*/
}
