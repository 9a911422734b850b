/*
 * Each setter marks a dirty bit and asks for a rebind, and executeBindings later takes the bits,
 * reads whichever state objects are set, and writes the views. Both layouts get one visibility,
 * VISIBLE when saving or when HDR is running. The progress bar tint is applied only on a full
 * rebind. mDirtyFlags is the state shared by the setters and the binding pass, and it is only
 * touched inside synchronized(this).
 */
package com.elvalia.popartlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.popartlib.BR;
import com.elvalia.popartlib.R;

/**
 * Keeps both loading layouts' visibility in sync with the save state and the HDR state, and tints
 * the two progress bars white. Slots 0-4 are the tagged views, 5-15 the views with ids.
 */
public class FragmentPopArtBindingImpl extends FragmentPopArtBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot; mapBindings puts that view into the bindings array at that
   * index.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBarLayout, 5);
    sViewsWithIds.put(R.id.layoutAppBarActions, 6);
    sViewsWithIds.put(R.id.imageViewBack, 7);
    sViewsWithIds.put(R.id.toolbarTitle, 8);
    sViewsWithIds.put(R.id.layoutApply, 9);
    sViewsWithIds.put(R.id.cardBannerAd, 10);
    sViewsWithIds.put(R.id.bannerAd, 11);
    sViewsWithIds.put(R.id.popArtView, 12);
    sViewsWithIds.put(R.id.imageViewEdit, 13);
    sViewsWithIds.put(R.id.filterSelectionView, 14);
    sViewsWithIds.put(R.id.seekbar, 15);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView2;
  @NonNull
  private final android.widget.ProgressBar mboundView4;

  public FragmentPopArtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the number of slots, indices 0 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentPopArtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (com.elvalia.popartlib.ui.selection.FilterSelectionView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (com.elvalia.popartlib.ui.view.PopArtView) bindings[12]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.layoutMainLoading.setTag(null);
    this.layoutSavingLoading.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so it replaces any bits already pending. 0x4 alone still
        // passes the 0x7 checks, so a full rebind recomputes the visibility as well as the tint.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so the caller can tell this binding has no such variable.
    if (BR.saveViewState == variableId) {
      setSaveViewState((com.elvalia.popartlib.ui.PopArtSaveViewState) variable);
    }
    else if (BR.hdrViewState == variableId) {
      setHdrViewState((com.elvalia.popartlib.ui.HdrFilterLoadingViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSaveViewState(@Nullable com.elvalia.popartlib.ui.PopArtSaveViewState SaveViewState) {
    this.mSaveViewState = SaveViewState;
    synchronized(this) {
      // The views are not touched here; the new state reaches them only when the requested rebind
      // runs executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.saveViewState);
    super.requestRebind();
  }
  public void setHdrViewState(@Nullable com.elvalia.popartlib.ui.HdrFilterLoadingViewState HdrViewState) {
    this.mHdrViewState = HdrViewState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.hdrViewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock. A setter that runs during the pass then sets
    // its bit for the next pass, and the change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elvalia.popartlib.ui.PopArtSaveViewState SaveViewState = mSaveViewState;
    com.elvalia.popartlib.ui.HdrFilterLoadingViewState HdrViewState = mHdrViewState;

    boolean isLoading = false;
    boolean isRunning = false;
    boolean isLoadingViewgone1 = false;
    int isLoadingViewgone = 0;

    if ((dirtyFlags & 0x7L) != 0) {



        // With no saveViewState set, isLoading stays false.
        if (SaveViewState != null) {
          // read saveViewState.isLoading
          isLoading = SaveViewState.isLoading();
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(isLoading) {
            // 0x40 marks the loading case and 0x20 the not-loading case. Only the 0x20 case reads
            // hdrViewState, as in a short-circuit OR.
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {



        if (HdrViewState != null) {
          // read hdrViewState.isRunning
          isRunning = HdrViewState.isRunning();
        }
    }
    // Example: isLoading false and isRunning true gives VISIBLE; both false gives GONE. On the
    // first pass after construction both states are null, so both layouts start GONE.
    if ((dirtyFlags & 0x7L) != 0) {
      if (isLoading) {
        isLoadingViewgone1 = true;
      } else {
        isLoadingViewgone1 = isRunning;
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(isLoadingViewgone1) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
        // read saveViewState.isLoading || hdrViewState.isRunning ? VISIBLE : GONE
        isLoadingViewgone = ((isLoadingViewgone1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 0x7L) != 0) {

      // The same value goes to both layouts, so they are always shown or hidden together.
      this.layoutMainLoading.setVisibility(isLoadingViewgone);
      this.layoutSavingLoading.setVisibility(isLoadingViewgone);
    }
    // Only invalidateAll sets 0x4, so the setters never reapply the white tint.
    if ((dirtyFlags & 0x4L) != 0) {

      com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView2, getColorFromResource(mboundView2, R.color.colorWhite));
      com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView4, getColorFromResource(mboundView4, R.color.colorWhite));
    }
  }
  // bit 0x1: saveViewState, bit 0x2: hdrViewState, bit 0x4: static bindings
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
