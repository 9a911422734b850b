/*
 * Binds an ImagePortraitItemViewState to a card layout that has an error icon, a loading overlay
 * with a progress bar and text, and a selected-mode container. Construction maps the inflated view
 * tree into an eight-slot array, keeps typed references and schedules a first binding pass.
 * setViewState and invalidateAll each raise a bit in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits, reads every value from the
 * state once and pushes the values to the views, so either bit leads to the same full update.
 */
package com.elvalia.portraitlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvalia.android_core.bindings.ImageBindingAdapterKt;
import com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt;
import com.elvalia.portraitlib.BR;
import com.elvalia.portraitlib.R;
import com.elvalia.portraitlib.view.portrait.selection.portrait.ImagePortraitItemViewState;

public class ItemPortraitImageBindingImpl extends ItemPortraitImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id go into the mapBindings array at these indices: slot 6 for
        // containerItem and slot 7 for imageViewPreview; the other slots are filled from the
        // views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerItem, 6);
        sViewsWithIds.put(R.id.imageViewPreview, 7);
    }

    /**
     * Bound views without ids, taken from slots 1 to 4: the error icon, the loading container, its
     * progress bar and its text.
     */
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final ProgressBar mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;
    /**
     * Pending-change bits: 1 means mViewState was replaced and 2 means refresh everything. The
     * setters and executeBindings read and write it under synchronized(this).
     */
    private long mDirtyFlags;

    public ItemPortraitImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array of 8 views, indexed by the slot numbers used
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemPortraitImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives the root card (slot 0), containerItem (6),
        // containerSelectedMode (5) and imageViewPreview (7), and registers zero observable local
        // fields.
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (FrameLayout) bindings[6],
                (FrameLayout) bindings[5],
                (AppCompatImageView) bindings[7]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views, so the views keep
        // no leftover tag value.
        this.cardViewRoot.setTag(null);
        this.containerSelectedMode.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links root to this binding so that DataBindingUtil can later find it from the view.
        setRootTag(root);
        // Replaces the -1 set above with the full-refresh bit 2 and schedules the first
        // executeBindings, so the views are filled even before any state is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewState id is accepted; for any other id nothing is stored, and false tells
        // the caller the variable does not belong to this layout.
        if (BR.viewState == variableId) {
            setViewState((ImagePortraitItemViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable ImagePortraitItemViewState ViewState) {
        // Stores the state first, then raises bit 1 and notifies BR.viewState observers before
        // scheduling the rebind; a null state is allowed and leads to the default values in
        // executeBindings.
        this.mViewState = ViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means that a setViewState arriving
            // during this pass raises a fresh bit and gets its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Defaults used when viewState is null: 0 equals View.VISIBLE for the three visibilities,
        // and the text is null.
        int loadingVisibility = 0;
        String loadingText = null;
        int tintColor = 0;
        int selectedModeVisibility = 0;
        int errorIconVisibility = 0;
        int errorIconDrawable = 0;

        ImagePortraitItemViewState viewState = this.mViewState;


        // Mask 3 covers both bits. For example, after setViewState the flags are 1 and after
        // invalidateAll they are 2, and both 1 & 3 and 2 & 3 are nonzero.
        if ((dirtyFlags & 3) != 0) {


            if (viewState != null) {
                // read viewState.loadingVisibility
                loadingVisibility = viewState.getLoadingVisibility();
                // read viewState.loadingText
                loadingText = viewState.getLoadingText();
                // read viewState.tintColor
                tintColor = viewState.getTintColor();
                // read viewState.errorIconVisibility
                errorIconVisibility = viewState.getErrorIconVisibility();
                // read viewState.errorIconDrawable
                errorIconDrawable = viewState.getErrorIconDrawable();
                // read viewState.selectedModeVisibility
                selectedModeVisibility = viewState.getSelectedModeVisibility();
            }
        }
        // Same mask, so the views are written only in a pass where the values were read above.
        // tintColor feeds both the error icon tint and the progress bar colour.
        if ((dirtyFlags & 3) != 0) {
            this.containerSelectedMode.setVisibility(selectedModeVisibility);
            this.mboundView1.setVisibility(errorIconVisibility);
            ImageBindingAdapterKt.loadTint(this.mboundView1, tintColor);
            ImageBindingAdapterKt.loadVector(this.mboundView1, errorIconDrawable);
            this.mboundView2.setVisibility(loadingVisibility);
            ProgressBarBindingAdapterKt.progressColor(this.mboundView3, tintColor);
            TextViewBindingAdapter.setText(this.mboundView4, loadingText);
        }
    }
}
