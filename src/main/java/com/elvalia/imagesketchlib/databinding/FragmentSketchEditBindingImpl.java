/*
 * Implements the sketch edit binding by turning its three state objects into view visibilities, a
 * sketch view translation and progress bar colors. Each setter stores its state, sets one bit in
 * mDirtyFlags and asks the base class to rebind. executeBindings later takes and clears the bits
 * and updates only the views whose inputs are marked. Bit 0x8 stands for a full refresh:
 * invalidateAll sets it, and every mask in executeBindings includes it, so the first pass after
 * construction sets every bound view. The constructor needs mapBindings to fill all 15 slots
 * before the super call can receive the views.
 */
package com.elvalia.imagesketchlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.imagesketchlib.BR;
import com.elvalia.imagesketchlib.R;

public class FragmentSketchEditBindingImpl extends FragmentSketchEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get slots 7 to 14. Slots 0 to 6 hold
        // the views whose attributes are bound, which mapBindings finds through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutAppBarActions, 7);
        sViewsWithIds.put(R.id.imageViewBack, 8);
        sViewsWithIds.put(R.id.toolbarTitle, 9);
        sViewsWithIds.put(R.id.layoutSave, 10);
        sViewsWithIds.put(R.id.cardBannerAd, 11);
        sViewsWithIds.put(R.id.bannerAd, 12);
        sViewsWithIds.put(R.id.sketchEditView, 13);
        sViewsWithIds.put(R.id.sketchModeLayout, 14);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentSketchEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count, and each view's index in the returned array matches the cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSketchEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (com.elvalia.imagesketchlib.editview.SketchEditView) bindings[13]
            , (com.elvalia.imagesketchlib.sketchmodelayout.SketchModeLayout) bindings[14]
            , (com.elvalia.imagesketchlib.sketchview.SketchView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to locate these views, leaving getTag on
        // them unset for other code.
        this.appBarLayout.setTag(null);
        this.fragmentSketchEditRoot.setTag(null);
        this.frameLayoutLoading.setTag(null);
        this.layoutSavingLoading.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBarSketchDownloading.setTag(null);
        this.sketchView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the full-refresh bit, so the first
        // executeBindings runs every block once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but because each mask below contains 0x8 this still refreshes
                // everything, including the progress colors that no setter touches.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so pending work means only that some dirty bit
            // remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.loadingViewState == variableId) {
            setLoadingViewState((com.elvalia.imagesketchlib.SketchLoadingViewState) variable);
        }
        else if (BR.savingViewState == variableId) {
            setSavingViewState((com.elvalia.imagesketchlib.SketchSaveViewState) variable);
        }
        else if (BR.appBarViewState == variableId) {
            setAppBarViewState((com.elvalia.imagesketchlib.AppBarLayoutVisibilityState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so any executeBindings that sees bit 0x1 also
     * sees the new state. requestRebind schedules the pass rather than running it, so several
     * setters called in a row can share one bind.
     */
    public void setLoadingViewState(@Nullable com.elvalia.imagesketchlib.SketchLoadingViewState LoadingViewState) {
        this.mLoadingViewState = LoadingViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingViewState);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which refreshes only layoutSavingLoading because 0x2 appears in mask 0xb but
     * not in 0x9 or 0xc.
     */
    public void setSavingViewState(@Nullable com.elvalia.imagesketchlib.SketchSaveViewState SavingViewState) {
        this.mSavingViewState = SavingViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.savingViewState);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which reaches only the 0xc blocks: appBarLayout visibility and the sketch view
     * translation.
     */
    public void setAppBarViewState(@Nullable com.elvalia.imagesketchlib.AppBarLayoutVisibilityState AppBarViewState) {
        this.mAppBarViewState = AppBarViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.appBarViewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of having it cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each state is read once into a local, so the whole pass works from one consistent set of
        // values. A null state leaves its ints at 0, which is View.VISIBLE, and leaves the
        // edit-mode flag false.
        com.elvalia.imagesketchlib.SketchLoadingViewState loadingViewState = mLoadingViewState;
        com.elvalia.imagesketchlib.SketchSaveViewState savingViewState = mSavingViewState;
        com.elvalia.imagesketchlib.AppBarLayoutVisibilityState appBarViewState = mAppBarViewState;
        int loadingViewStateApplyProgressVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingViewStateApplyProgressVisibility = 0;
        int appBarViewStateAppBarLayoutVisibility = 0;
        int savingViewStateLoadingVisibility = 0;
        boolean appBarViewStateIsEditModeActive = false;
        int androidxDatabindingViewDataBindingSafeUnboxSavingViewStateLoadingVisibility = 0;
        int loadingViewStateLoadingVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingViewStateLoadingVisibility = 0;

        // Mask 0xb is 0x8|0x2|0x1, so both inputs of combineVisibilities are re-read when either
        // the loading or the saving state changes. Example: if only setSavingViewState was called,
        // the flags are 0x2; this block runs, the inner 0x9 check fails, and frameLayoutLoading
        // keeps its current visibility.
        if ((dirtyFlags & 0xbL) != 0) {

                if (loadingViewState != null) {
                    // read loadingViewState.applyProgressVisibility
                    loadingViewStateApplyProgressVisibility = loadingViewState.getApplyProgressVisibility();
                }
            androidxDatabindingViewDataBindingSafeUnboxLoadingViewStateApplyProgressVisibility = loadingViewStateApplyProgressVisibility;
                if (savingViewState != null) {
                    // read savingViewState.loadingVisibility
                    savingViewStateLoadingVisibility = savingViewState.getLoadingVisibility();
                }
            androidxDatabindingViewDataBindingSafeUnboxSavingViewStateLoadingVisibility = savingViewStateLoadingVisibility;

            if ((dirtyFlags & 0x9L) != 0) {

                    if (loadingViewState != null) {
                        // read loadingViewState.loadingVisibility
                        loadingViewStateLoadingVisibility = loadingViewState.getLoadingVisibility();
                    }
                androidxDatabindingViewDataBindingSafeUnboxLoadingViewStateLoadingVisibility = loadingViewStateLoadingVisibility;
            }
        }
        // Mask 0xc is 0x8|0x4, matching either a new app bar state or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

                if (appBarViewState != null) {
                    // read appBarViewState.isEditModeActive
                    appBarViewStateIsEditModeActive = appBarViewState.isEditModeActive();
                    // read appBarViewState.appBarLayoutVisibility
                    appBarViewStateAppBarLayoutVisibility = appBarViewState.getAppBarLayoutVisibility();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.appBarLayout.setVisibility(appBarViewStateAppBarLayoutVisibility);
            // translateSketchView receives false whenever appBarViewState is null.
            com.elvalia.imagesketchlib.binding.SketchViewBindingAdapterKt.translateSketchView(this.sketchView, appBarViewStateIsEditModeActive);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.frameLayoutLoading.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingViewStateLoadingVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // layoutSavingLoading gets one visibility derived from the saving state's
            // loadingVisibility and the loading state's applyProgressVisibility.
            com.elvalia.imagesketchlib.binding.ViewGroupBindingAdapterKt.combineVisibilities(this.layoutSavingLoading, androidxDatabindingViewDataBindingSafeUnboxSavingViewStateLoadingVisibility, androidxDatabindingViewDataBindingSafeUnboxLoadingViewStateApplyProgressVisibility);
        }
        // The colors depend on no variable, so they are applied only on a full refresh such as the
        // first bind.
        if ((dirtyFlags & 0x8L) != 0) {

            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView3, getColorFromResource(this.mboundView3, R.color.color_white));
            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.progressBarSketchDownloading, getColorFromResource(this.progressBarSketchDownloading, R.color.sketch_color_selected));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingViewState
        flag 1 (0x2L): savingViewState
        flag 2 (0x4L): appBarViewState
        flag 3 (0x8L): null
    flag mapping end*/
}
