/*
 * Concrete binding for fragment_image_crop that turns the two state objects into view properties.
 * The constructor finds seventeen views through mapBindings, passes sixteen to the superclass,
 * keeps the root CoordinatorLayout and then calls invalidateAll. Setters and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs were marked. Bit 0x1 stands for viewState, 0x2 for
 * saveViewState and 0x4 for a full refresh, which is the only case that also applies the progress
 * colors.
 */
package com.elvalia.croppylib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.croppylib.BR;
import com.elvalia.croppylib.R;
import com.elvalia.croppylib.state.CropFragmentViewState;
import com.elvalia.croppylib.state.CroppedBitmapSaveViewState;

public class FragmentImageCropBindingImpl extends FragmentImageCropBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id, and each value is the view's slot in the bindings array.
        // Slots 0 to 7 are absent here and are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.imageViewCancel, 9);
        sViewsWithIds.put(R.id.layoutBitmapSizeDisplayer, 10);
        sViewsWithIds.put(R.id.imageViewFlipVertical, 11);
        sViewsWithIds.put(R.id.imageViewFlipHorizontal, 12);
        sViewsWithIds.put(R.id.imageViewRotate, 13);
        sViewsWithIds.put(R.id.cropView, 14);
        sViewsWithIds.put(R.id.recyclerViewAspectRatios, 15);
        sViewsWithIds.put(R.id.banner, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentImageCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, giving one slot for each index from 0 to 16 used in the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentImageCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.elvalia.croppylib.cropview.CropView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            );
        // The eight views outside sViewsWithIds, slots 0 to 7, have their tags cleared once they
        // have been located.
        this.applyLoading.setTag(null);
        this.applyLoadingProgressBar.setTag(null);
        this.buttonSizeHeight.setTag(null);
        this.buttonSizeWidth.setTag(null);
        this.imageViewApply.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.saveContainer.setTag(null);
        // Records this binding on the root view. invalidateAll then marks a full refresh, so the
        // first executeBindings sets the texts, visibilities and colors.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in. The 0x5 and 0x6 masks in executeBindings
                // both include 0x4, so every bound view is refreshed from the current states.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because invalidateAll has set 0x4, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: BR.viewState (22) routes to setViewState. The cast there throws
        // ClassCastException if the object has a different type.
        if (BR.viewState == variableId) {
            setViewState((CropFragmentViewState) variable);
        }
        else if (BR.saveViewState == variableId) {
            setSaveViewState((CroppedBitmapSaveViewState) variable);
        }
        else {
            // Any other id, such as BR.hdrViewState, leaves state untouched and makes the method
            // return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable CropFragmentViewState viewState) {
        this.mViewState = viewState;
        synchronized(this) {
            // ORing keeps bits that are already pending, so setting both states before one rebind
            // refreshes both groups of views.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified and the rebind is requested after the field and the flag are
        // updated, so the rebind sees the new value.
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
    public void setSaveViewState(@Nullable CroppedBitmapSaveViewState saveViewState) {
        this.mSaveViewState = saveViewState;
        synchronized(this) {
            // Same sequence as setViewState, but with bit 0x2 and BR.saveViewState.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.saveViewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one synchronized block. A setter called while the
        // bindings run therefore sets a fresh bit for the next pass instead of having it wiped by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewState
        CropFragmentViewState viewState = mViewState;
        // saveViewState
        CroppedBitmapSaveViewState saveViewState = mSaveViewState;
        // saveViewState != null
        boolean saveViewStateJavaLangObjectNull = false;
        // viewState.getHeightButtonText(getContext())
        java.lang.CharSequence viewStateGetHeightButtonTextViewStateGetContext = null;
        // viewState.getWidthButtonText(getContext())
        java.lang.CharSequence viewStateGetWidthButtonTextViewStateGetContext = null;
        // saveViewState.getApplyButtonVisibility()
        int saveViewStateGetApplyButtonVisibility = 0;
        // saveViewState.getSaveProgressVisibility()
        int saveViewStateGetSaveProgressVisibility = 0;
        // getColorFromResource(applyLoadingProgressBar, R.color.croppy_lib_toolbar_loading_tint)
        int applyLoadingProgressBarAndroidColorColorCroppyLibToolbarLoadingTint = 0;
        // getColorFromResource(progressBar, R.color.croppy_lib_progress_tint)
        int progressBarAndroidColorColorCroppyLibProgressTint = 0;

        // Mask 0x5 means viewState changed or a full refresh. Example: after setViewState alone
        // the flags are 0x1, so 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, and only the two size
        // texts are updated.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null viewState, both texts stay null and are passed on as null.
                if (viewState != null) {
                    // read viewState.getHeightButtonText(getContext())
                    viewStateGetHeightButtonTextViewStateGetContext = viewState.getHeightButtonText(getRoot().getContext());
                    // read viewState.getWidthButtonText(getContext())
                    viewStateGetWidthButtonTextViewStateGetContext = viewState.getWidthButtonText(getRoot().getContext());
                }
        }
        // Mask 0x6 means saveViewState changed or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {






                // read saveViewState != null
                saveViewStateJavaLangObjectNull = (saveViewState) != (null);
                // With a null saveViewState both visibilities stay 0, which is View.VISIBLE. The
                // loading overlay, the apply button and the save container are then all shown.
                if (saveViewStateJavaLangObjectNull) {


                    // read saveViewState.getApplyButtonVisibility()
                    saveViewStateGetApplyButtonVisibility = saveViewState.getApplyButtonVisibility();
                    // read saveViewState.getSaveProgressVisibility()
                    saveViewStateGetSaveProgressVisibility = saveViewState.getSaveProgressVisibility();
                }
        }
        // Resource colors are read only on a full refresh, because neither state object affects
        // them.
        if ((dirtyFlags & 0x4L) != 0) {

                // read getColorFromResource(applyLoadingProgressBar, R.color.croppy_lib_toolbar_loading_tint)
                applyLoadingProgressBarAndroidColorColorCroppyLibToolbarLoadingTint = getColorFromResource(applyLoadingProgressBar, R.color.croppy_lib_toolbar_loading_tint);
                // read getColorFromResource(progressBar, R.color.croppy_lib_progress_tint)
                progressBarAndroidColorColorCroppyLibProgressTint = getColorFromResource(progressBar, R.color.croppy_lib_progress_tint);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSizeHeight, viewStateGetHeightButtonTextViewStateGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSizeWidth, viewStateGetWidthButtonTextViewStateGetContext);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // applyLoading and saveContainer share the save-progress visibility, while
            // imageViewApply follows its own value.
            this.applyLoading.setVisibility(saveViewStateGetSaveProgressVisibility);
            this.imageViewApply.setVisibility(saveViewStateGetApplyButtonVisibility);
            this.saveContainer.setVisibility(saveViewStateGetSaveProgressVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.applyLoadingProgressBar, applyLoadingProgressBarAndroidColorColorCroppyLibToolbarLoadingTint);
            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.progressBar, progressBarAndroidColorColorCroppyLibProgressTint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): saveViewState
        flag 2 (0x4L): null
    flag mapping end*/
}
