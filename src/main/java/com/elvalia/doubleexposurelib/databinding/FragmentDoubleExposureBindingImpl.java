/*
 * Concrete binding for fragment_double_exposure that resolves the layout's views once. It then
 * sets the crop and mask-edit image views to INVISIBLE while the save state reports loading or the
 * segmentation state reports running. Setters store a state, raise a bit in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later snapshots and clears those bits and
 * computes one visibility from both states. Any change to either state recomputes that shared
 * value, because it depends on both. Only imageViewCrop and imageViewMaskEdit are driven by data;
 * the other views are exposed only as references.
 */
package com.elvalia.doubleexposurelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.doubleexposurelib.BR;
import com.elvalia.doubleexposurelib.R;

public class FragmentDoubleExposureBindingImpl extends FragmentDoubleExposureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 1 and 2 are absent because
     * those views have bound expressions and are located through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doubleExposureView, 3);
        sViewsWithIds.put(R.id.onBoardingGestureView, 4);
        sViewsWithIds.put(R.id.cardBannerAd, 5);
        sViewsWithIds.put(R.id.bannerAd, 6);
        sViewsWithIds.put(R.id.rewardedAndPlusView, 7);
        sViewsWithIds.put(R.id.cancelApplyHolder, 8);
        sViewsWithIds.put(R.id.imageViewCancel, 9);
        sViewsWithIds.put(R.id.imageViewApply, 10);
        sViewsWithIds.put(R.id.maskSelectionView, 11);
    }
    /**
     * Layout root from slot 0; here it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDoubleExposureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 12 slots: 0 for the root, 1 and 2 for the two data-driven image views, and 3 to
        // 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDoubleExposureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable object is tracked. Slot order differs
        // from parameter order, so for example bannerAd comes from slot 6 and imageViewCrop from
        // slot 1.
        super(bindingComponent, root, 0
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.elvalia.doubleexposurelib.ui.DoubleExposureView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.elvalia.doubleexposurelib.ui.selection.ImageMaskSelectionView) bindings[11]
            , (com.elvalia.doubleexposurelib.onboarding.OnboardingGestureView) bindings[4]
            , (com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView) bindings[7]
            );
        // Clears the tags that identified these views during mapBindings.
        this.imageViewCrop.setTag(null);
        this.imageViewMaskEdit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value of the field shrinks to
                // the single full-rebind bit before any bind happens.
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
        // Returns false for any id other than the two bound variables, so a caller can tell that
        // this layout does not use a given variable.
        boolean variableSet = true;
        if (BR.segmentationViewState == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for this
            // id.
            setSegmentationViewState((com.elvalia.doubleexposurelib.ui.SegmentationLoadingViewState) variable);
        }
        else if (BR.saveViewState == variableId) {
            setSaveViewState((com.elvalia.doubleexposurelib.ui.DoubleExposureSaveViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSegmentationViewState(@Nullable com.elvalia.doubleexposurelib.ui.SegmentationLoadingViewState SegmentationViewState) {
        this.mSegmentationViewState = SegmentationViewState;
        synchronized(this) {
            // Bit 0x1 on its own is enough, since every check in executeBindings tests the 0x7
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property listeners, then requests a rebind. The views change only
        // when executeBindings runs later.
        notifyPropertyChanged(BR.segmentationViewState);
        super.requestRebind();
    }
    public void setSaveViewState(@Nullable com.elvalia.doubleexposurelib.ui.DoubleExposureSaveViewState SaveViewState) {
        this.mSaveViewState = SaveViewState;
        synchronized(this) {
            // Also falls inside the 0x7 mask, so a save-state change recomputes the same
            // visibility as a segmentation change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.saveViewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter called during this pass
            // raises fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvalia.doubleexposurelib.ui.SegmentationLoadingViewState segmentationViewState = mSegmentationViewState;
        com.elvalia.doubleexposurelib.ui.DoubleExposureSaveViewState saveViewState = mSaveViewState;
        boolean isLoading = false;
        boolean isRunning = false;
        boolean isRunningIsLoadingFalse = false;
        // Any of the three bits requires recomputation, because the visibility depends on both
        // states together.
        if ((dirtyFlags & 0x7L) != 0) {

                if (saveViewState != null) {
                    // read saveViewState.isLoading()
                    isLoading = saveViewState.isLoading();
                }
                else {
                    // A null save state counts as not loading.
                    isLoading = false;
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            isLoading = false;
        }

        // Bit 0x8 is set only when isLoading is false, so the segmentation state is read only when
        // it can change the result. While loading, isRunning stays false, and the OR is already
        // true.
        if ((dirtyFlags & 0x8L) != 0) {

                if (segmentationViewState != null) {
                    // read segmentationViewState.isRunning()
                    isRunning = segmentationViewState.isRunning();
                }
        }
        // Example: a null save state and a segmentation state whose isRunning is true give
        // isLoading false, so bit 0x8 is set, isRunning is true and the value becomes
        // View.INVISIBLE. With both states null the value is View.VISIBLE.
        int seg_isRunning_segment_isRunning_viewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // read (saveViewState.isLoading()) || (segmentationViewState.isRunning() )
                isRunningIsLoadingFalse = (isLoading) || (isRunning);
            if((dirtyFlags & 0x7L) != 0) {
                if(isRunningIsLoadingFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (isRunningIsLoadingFalse) ? (View.INVISIBLE) : (View.VISIBLE)
                seg_isRunning_segment_isRunning_viewINVISIBLEViewVISIBLE = ((isRunningIsLoadingFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Both views always get the same value. INVISIBLE keeps their space in the layout, so the
        // surrounding views do not shift.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imageViewCrop.setVisibility(seg_isRunning_segment_isRunning_viewINVISIBLEViewVISIBLE);
            this.imageViewMaskEdit.setVisibility(seg_isRunning_segment_isRunning_viewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: segmentationViewState
        0x2L: saveViewState
        0x4L: full rebind
        0x8L / 0x10L: saveViewState.isLoading() false / true
        0x20L / 0x40L: controls visible / invisible
    */
}
