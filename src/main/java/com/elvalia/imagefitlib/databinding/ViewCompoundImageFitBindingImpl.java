/*
 * Pushes an ImageFitViewState onto the views of view_compound_image_fit. setViewState stores the
 * state, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the lock. It then reads five values from
 * the state and writes them as visibilities, tints and text colours to seven views. After
 * construction, mDirtyFlags is only read or written inside synchronized(this).
 */
package com.elvalia.imagefitlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.android_core.bindings.ImageBindingAdapterKt;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.imagefitlib.BR;
import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundTextureSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.border.BorderScaleView;
import com.elvalia.imagefitlib.bottomcontroller.main.ImageFitViewState;

public class ViewCompoundImageFitBindingImpl extends ViewCompoundImageFitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array: layoutAspectRatio goes to slot 8 and
     * layoutBackground to slot 9. The private constructor reads those same slots back.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutAspectRatio, 8);
        sViewsWithIds.put(R.id.layoutBackground, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatImageView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;

    public ViewCompoundImageFitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 10-slot array. Slot 0 is the root,
        // slots 1 to 7 come from views carrying binding tags, and slots 8 and 9 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewCompoundImageFitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BackgroundTextureSelectionView) bindings[6]
            , (BorderScaleView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (AspectRatioRecyclerView) bindings[5]
            );
        // Clears the lookup tags that mapBindings matched on. layoutAspectRatio and
        // layoutBackground were found by id, so their tags are left alone.
        this.backgroundSelectionView.setTag(null);
        this.borderScaleView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerViewAspectRatio.setTag(null);
        // Stores this binding on the root view, which lets a later bind on the same view find the
        // existing binding.
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings writes every bound value, even
        // if no view state is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, which drops a pending 0x1. executeBindings
                // tests both bits together with mask 0x3, so the result is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any flag is set. This includes the all-ones starting value seen
            // before the constructor's invalidateAll runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewState id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewState == variableId) {
            setViewState((ImageFitViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable ImageFitViewState viewState) {
        // The field is assigned outside the lock; only the dirty-flag update is synchronized.
        this.mViewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners, since mViewState is declared @Bindable.
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is tracked and there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock. A setViewState that arrives during the
            // bind then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewStateAspectRecyclerViewVisibility = 0;
        int viewStateBorderSelectionViewVisibility = 0;
        int viewStateBackgroundViewTintColor = 0;
        ImageFitViewState viewState = mViewState;
        int viewStateBackgroundSelectionViewVisibility = 0;
        int viewStateAspectViewTintColor = 0;

        // Mask 0x3 covers both the viewState bit and the invalidate-all bit, and either one causes
        // a full re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every local stays 0. The three panels then get visibility 0,
                // which is View.VISIBLE, and both colours become 0, which is fully transparent.
                if (viewState != null) {
                    // read viewState.aspectRecyclerViewVisibility
                    viewStateAspectRecyclerViewVisibility = viewState.getAspectRecyclerViewVisibility();
                    // read viewState.borderSelectionViewVisibility
                    viewStateBorderSelectionViewVisibility = viewState.getBorderSelectionViewVisibility();
                    // read viewState.getBackgroundViewTintColor(getRoot().getContext())
                    viewStateBackgroundViewTintColor = viewState.getBackgroundViewTintColor(getRoot().getContext());
                    // read viewState.backgroundSelectionViewVisibility
                    viewStateBackgroundSelectionViewVisibility = viewState.getBackgroundSelectionViewVisibility();
                    // read viewState.getAspectViewTintColor(getRoot().getContext())
                    viewStateAspectViewTintColor = viewState.getAspectViewTintColor(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each value goes straight to setVisibility, so the state's getters must return
            // View.VISIBLE, INVISIBLE or GONE.
            this.backgroundSelectionView.setVisibility(viewStateBackgroundSelectionViewVisibility);
            this.borderScaleView.setVisibility(viewStateBorderSelectionViewVisibility);
            // The aspect icon (slot 1) and its label (slot 2) share one colour. The background
            // icon (slot 3) and its label (slot 4) share the other.
            ImageBindingAdapterKt.loadTint(this.mboundView1, viewStateAspectViewTintColor);
            this.mboundView2.setTextColor(viewStateAspectViewTintColor);
            ImageBindingAdapterKt.loadTint(this.mboundView3, viewStateBackgroundViewTintColor);
            this.mboundView4.setTextColor(viewStateBackgroundViewTintColor);
            this.recyclerViewAspectRatio.setVisibility(viewStateAspectRecyclerViewVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
