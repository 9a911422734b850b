/*
 * Holds three view states and turns them into the screen's undo/redo enabled state and the
 * visibility of its two progress layers. Each setter stores its state, sets one dirty bit and
 * requests a rebind. executeBindings takes a snapshot of the bits, clears them and updates only
 * the views whose bit, or the all-views bit 0x8, is set. A null state hides its layer (GONE) or
 * disables both history buttons.
 */
package com.elvalia.photoeditorlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.photoeditorlib.BR;
import com.elvalia.photoeditorlib.R;
import com.elvalia.photoeditorlib.common.binding.ImageViewAdapterKt;
import com.elvalia.photoeditorlib.main.HistoryLoadingViewState;
import com.elvalia.photoeditorlib.main.HistoryViewState;
import com.elvalia.photoeditorlib.main.PhotoEditorSaveViewState;

/**
 * Binds fragment_photo_editor: undo/redo enabled from the history view state, and the history
 * and saving progress layers from their view states. Slots 1-4 carry expressions, 5-12 ids only.
 */
public class FragmentPhotoEditorBindingImpl extends FragmentPhotoEditorBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot in the bindings array, so mapBindings can find it
        // without any expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.imageViewBack, 6);
        sViewsWithIds.put(R.id.layoutHistoryControl, 7);
        sViewsWithIds.put(R.id.layoutSave, 8);
        sViewsWithIds.put(R.id.imageViewPhoto, 9);
        sViewsWithIds.put(R.id.cardBannerAd, 10);
        sViewsWithIds.put(R.id.bannerAd, 11);
        sViewsWithIds.put(R.id.mainBottomView, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * -1 sets every bit, so a binding counts as pending from construction until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPhotoEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, expression views at 1-4, id-only views at 5-12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass constructor's parameter order, not in slot order.
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.elvalia.photoeditorlib.main.ImageDisplayView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.elvalia.photoeditorlib.main.view.MainBottomView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that data binding uses to find expression views, for the root and slots
        // 1-4.
        this.mboundView0.setTag(null);
        this.imgNext.setTag(null);
        this.imgPrev.setTag(null);
        this.layoutHistoryLoading.setTag(null);
        this.layoutSavingLoading.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which every mask in executeBindings includes, so the first pass binds all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than adding to them; no pending bit is lost, because 0x8
            // alone already selects every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, so the caller knows this layout lacks that variable. A
        // value of the wrong type fails with a ClassCastException.
        if (BR.savingViewState == variableId) {
            setSavingViewState((PhotoEditorSaveViewState) variable);
        } else if (BR.historyViewState == variableId) {
            setHistoryViewState((HistoryViewState) variable);
        } else if (BR.historyLoadingViewState == variableId) {
            setHistoryLoadingViewState((HistoryLoadingViewState) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setSavingViewState(@Nullable PhotoEditorSaveViewState savingViewState) {
        this.mSavingViewState = savingViewState;
        synchronized(this) {
            // Bit 0x1 marks the saving state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.savingViewState);
        // Schedules executeBindings instead of running it at once, so several setter calls in a
        // row lead to one pass.
        super.requestRebind();
    }

    public void setHistoryViewState(@Nullable HistoryViewState historyViewState) {
        this.mHistoryViewState = historyViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.historyViewState);
        super.requestRebind();
    }

    public void setHistoryLoadingViewState(@Nullable HistoryLoadingViewState historyLoadingViewState) {
        this.mHistoryLoadingViewState = historyLoadingViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.historyLoadingViewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the lock, so a setter running during this pass sets its
        // bit again and is bound in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the bits are cleared, so a newer value set in between is bound
        // now and once more in the next pass.
        PhotoEditorSaveViewState savingViewState = mSavingViewState;
        HistoryViewState historyViewState = mHistoryViewState;
        HistoryLoadingViewState historyLoadingViewState = mHistoryLoadingViewState;
        // 0x9 is the saving bit or the all-views bit. After only setHistoryViewState (bits 0x2),
        // 0x9 & 0x2 is 0, so this layer is left unchanged, while 0xa & 0x2 is not 0, so the
        // history buttons are rebound.
        if ((dirtyFlags & 0x9L) != 0) {
            this.layoutSavingLoading.setVisibility(savingViewState != null ? savingViewState.getSavingVisibility() : View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With no history state, both the undo and redo buttons are disabled.
            ImageViewAdapterKt.setEnable(this.imgPrev, historyViewState != null && historyViewState.isUndoEnabled());
            ImageViewAdapterKt.setEnable(this.imgNext, historyViewState != null && historyViewState.isRedoEnabled());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is the history-loading bit 0x4 or the all-views bit 0x8.
            this.layoutHistoryLoading.setVisibility(historyLoadingViewState != null ? historyLoadingViewState.getLoadingVisibility() : View.GONE);
        }
    }
}
