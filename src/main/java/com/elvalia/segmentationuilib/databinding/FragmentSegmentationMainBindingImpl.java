/*
 * Finds the root LinearLayout and eight id-bearing views of fragment_segmentation_main and hands
 * the eight to the parent's fields. The public constructor collects the views into an array
 * indexed by slot, and the private constructor casts each slot to its view type. invalidateAll
 * then marks the binding dirty and requests a rebind. executeBindings only clears that flag,
 * because it sets no view properties.
 */
package com.elvalia.segmentationuilib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.segmentationuilib.R;

public class FragmentSegmentationMainBindingImpl extends FragmentSegmentationMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1; for example, R.id.segmentationView lands in bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCanvas, 1);
        sViewsWithIds.put(R.id.segmentationView, 2);
        sViewsWithIds.put(R.id.onboardingGestureView, 3);
        sViewsWithIds.put(R.id.progressBarSegmentation, 4);
        sViewsWithIds.put(R.id.imageViewError, 5);
        sViewsWithIds.put(R.id.rewardedAndPlusView, 6);
        sViewsWithIds.put(R.id.selectionContainer, 7);
        sViewsWithIds.put(R.id.controllerContainer, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSegmentationMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array: one slot for the root plus eight for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSegmentationMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.elvalia.segmentationuilib.SegmentationView) bindings[2]
            , (com.elvalia.segmentationuilib.util.onboarding.OnboardingGestureView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Slot 0 is always the root view itself, cast to the layout's top-level LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation. invalidateAll
     * narrows it to bit 0x1 and executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
