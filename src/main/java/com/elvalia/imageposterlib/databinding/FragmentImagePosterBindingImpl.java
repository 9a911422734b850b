/*
 * Binds fragment_image_poster. It looks up the layout's views once and holds the two view-state
 * variables. On each rebind it shows the main loading layer while either state reports work in
 * progress. Each setter records a dirty bit under the object's lock and asks for a rebind;
 * executeBindings then takes and clears the bits and recomputes that one visibility.
 */
package com.elvalia.imageposterlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imageposterlib.BR;
import com.elvalia.imageposterlib.R;

/**
 * Concrete binding of fragment_image_poster. The main loading layer shows while the photo is
 * segmented or the poster saved.
 */
public class FragmentImagePosterBindingImpl extends FragmentImagePosterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression, keyed to their slot in the bindings array
        // that the superclass constructor receives; slots 0 and 1 are the root and the loading
        // layer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardBannerAd, 2);
        sViewsWithIds.put(R.id.bannerAd, 3);
        sViewsWithIds.put(R.id.cancelApplyHolder, 4);
        sViewsWithIds.put(R.id.imageViewCancel, 5);
        sViewsWithIds.put(R.id.imageViewMaskEdit, 6);
        sViewsWithIds.put(R.id.imageViewApply, 7);
        sViewsWithIds.put(R.id.maskSelectionView, 8);
        sViewsWithIds.put(R.id.imagePosterView, 9);
        sViewsWithIds.put(R.id.onBoardingGestureView, 10);
        sViewsWithIds.put(R.id.rewardedAndPlusView, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentImagePosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentImagePosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.elvalia.imageposterlib.ui.ImagePosterView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.elvalia.imageposterlib.ui.selection.ItemSelectionView) bindings[8]
            , (com.elvalia.imageposterlib.onboarding.OnboardingGestureView) bindings[10]
            , (com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView) bindings[11]
            );
        // Clears the tags data binding uses to find bound views, once those views have been found.
        this.layoutMainLoading.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the loading layer starts in its correct state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 stands for a full rebind. It replaces the all-ones start value, and
                // executeBindings treats any of the three flags alike.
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
        // Returns false for a variable this layout does not declare, so callers can tell it was
        // ignored.
        if (BR.saveViewState == variableId) {
            setSaveViewState((com.elvalia.imageposterlib.ui.ImagePosterSaveViewState) variable);
        }
        else if (BR.segmentationViewState == variableId) {
            setSegmentationViewState((com.elvalia.imageposterlib.ui.SegmentationLoadingViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSaveViewState(@Nullable com.elvalia.imageposterlib.ui.ImagePosterSaveViewState SaveViewState) {
        this.mSaveViewState = SaveViewState;
        synchronized(this) {
            // Marks the save state dirty; the rebind itself runs later, not inside this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.saveViewState);
        super.requestRebind();
    }

    public void setSegmentationViewState(@Nullable com.elvalia.imageposterlib.ui.SegmentationLoadingViewState SegmentationViewState) {
        this.mSegmentationViewState = SegmentationViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.segmentationViewState);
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
            // The flags are taken and cleared under the lock. A setter that runs during the bind
            // therefore sets a fresh bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        com.elvalia.imageposterlib.ui.ImagePosterSaveViewState saveViewState = mSaveViewState;
        com.elvalia.imageposterlib.ui.SegmentationLoadingViewState segmentationViewState = mSegmentationViewState;
        // 0x7 covers all three flags, so a change to either state, or a full rebind, recomputes
        // the visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null state counts as not running and not saving.
            boolean segmentationViewStateRunning = segmentationViewState != null && segmentationViewState.isRunning();
            boolean saveViewStateLoading = saveViewState != null && saveViewState.isLoading();
            // Either source keeps the layer up: once segmentation has ended, it stays VISIBLE
            // while saving runs. GONE takes it out of the layout.
            this.layoutMainLoading.setVisibility(
                segmentationViewStateRunning || saveViewStateLoading ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saveViewState
        flag 1 (0x2L): segmentationViewState
        flag 2 (0x4L): null
    flag mapping end*/
}
