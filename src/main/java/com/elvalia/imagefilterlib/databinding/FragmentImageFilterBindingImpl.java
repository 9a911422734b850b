/*
 * Connects the image filter screen's views to its state objects and pushes state into them.
 * Setters record a bit in mDirtyFlags and ask for a rebind; executeBindings later takes and clears
 * those bits under the instance lock and updates only the views whose inputs changed. Only the
 * saving state reaches a view, where it sets the visibility of the loading layout; the seek bar
 * maximum is set only on a full rebind. The constructor finds the views, clears their tags and
 * calls invalidateAll so the first pass binds everything.
 */
package com.elvalia.imagefilterlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.BR;
import com.elvalia.imagefilterlib.R;

public class FragmentImageFilterBindingImpl extends FragmentImageFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewardedAndPlusView, 3);
        sViewsWithIds.put(R.id.layoutImages, 4);
        sViewsWithIds.put(R.id.imageViewFilter, 5);
        sViewsWithIds.put(R.id.imageViewOriginal, 6);
        sViewsWithIds.put(R.id.layoutSeekBar, 7);
        sViewsWithIds.put(R.id.imageViewDiff, 8);
        sViewsWithIds.put(R.id.cancelApplyHolder, 9);
        sViewsWithIds.put(R.id.imageViewCancel, 10);
        sViewsWithIds.put(R.id.imageViewApply, 11);
        sViewsWithIds.put(R.id.imageFilterControllerView, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 13 is the number of slots, indices 0 through 12, that mapBindings fills.
     */
    public FragmentImageFilterBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentImageFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable fields are watched, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (com.elvalia.imagefilterlib.ui.ImageFilterControllerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView) bindings[3]
            , (android.widget.SeekBar) bindings[1]
            );
        this.layoutMainFilterLibLoading.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBarFilter.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x8 alone is enough because every mask in
                // executeBindings includes it, so bits already set add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the initial all-ones value, means executeBindings has work
        // left.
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
            setSavingViewState((com.elvalia.imagefilterlib.FilterSaveViewState) variable);
        }
        else if (BR.viewState == variableId) {
            setViewState((com.elvalia.imagefilterlib.ImageFilterFragmentViewState) variable);
        }
        else if (BR.titleViewState == variableId) {
            setTitleViewState((com.elvalia.imagefilterlib.FilterToolbarTitleViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSavingViewState(@Nullable com.elvalia.imagefilterlib.FilterSaveViewState SavingViewState) {
        this.mSavingViewState = SavingViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.savingViewState);
        // Example: with flags at 0 this leaves 0x1, so the next executeBindings updates the
        // loading visibility but not the seek bar maximum.
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable com.elvalia.imagefilterlib.ImageFilterFragmentViewState ViewState) {
        // Only stores the value for getViewState; no bit is set, no rebind is requested, and
        // executeBindings does not read this field.
        this.mViewState = ViewState;
    }
    @Override
    public void setTitleViewState(@Nullable com.elvalia.imagefilterlib.FilterToolbarTitleViewState TitleViewState) {
        this.mTitleViewState = TitleViewState;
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
            // Taking and clearing the flags in one locked step means a setter running during
            // binding sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int javaLangObjectNullViewStateGetLoadingVisibility = 0;
        com.elvalia.imagefilterlib.FilterSaveViewState savingViewState = mSavingViewState;

        // 0x9 is savingViewState (0x1) or full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null state the visibility stays 0, which is View.VISIBLE, so the loading
                // layout shows.
                if (savingViewState != null) {
                    javaLangObjectNullViewStateGetLoadingVisibility = savingViewState.getLoadingVisibility();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.layoutMainFilterLibLoading.setVisibility(javaLangObjectNullViewStateGetLoadingVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Fixed at 100 on each full rebind; a savingViewState change alone leaves it
            // untouched.
            this.seekBarFilter.setMax(100);
        }
    }
    // dirty flags: 0x1L savingViewState, 0x8L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
