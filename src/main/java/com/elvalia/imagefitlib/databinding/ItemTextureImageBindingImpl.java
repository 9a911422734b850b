/*
 * Fills the texture image item from an ImageTextureItemViewState: visibility of the selected-mode
 * overlay, loading panel, error icon and premium badge, plus the loading text, the error icon's
 * vector resource, and one tint color shared by the error icon and the loading progress bar.
 * invalidateAll and setViewState set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings takes and clears the bits and rewrites every view whenever bit 0x1 (new
 * state) or 0x2 (full invalidation) is set. The card root, item container and preview image are
 * exposed but never written by the binding pass.
 */
package com.elvalia.imagefitlib.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvalia.android_core.bindings.ImageBindingAdapterKt;
import com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt;
import com.elvalia.imagefitlib.BR;
import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureItemViewState;

public class ItemTextureImageBindingImpl extends ItemTextureImageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding tag are placed by id: the card root, item
        // container and preview image go into slots 7 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewRoot, 7);
        sViewsWithIds.put(R.id.containerItem, 8);
        sViewsWithIds.put(R.id.imageViewPreview, 9);
    }
    // views
    @NonNull
    private final RelativeLayout layoutContent;
    @NonNull
    private final AppCompatImageView imageViewError;
    @NonNull
    private final RelativeLayout layoutLoading;
    @NonNull
    private final ProgressBar progressBarLoading;
    @NonNull
    private final AppCompatTextView textViewLoading;
    @NonNull
    private final AppCompatImageView imageViewPremium;

    public ItemTextureImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 10-slot array in which tagged views fill slots 0 to 6 and the id-only views
        // fill slots 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTextureImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base fields come from mixed slots: 5 is the selected-mode container, while 7, 8 and
        // 9 are the id-only views.
        super(bindingComponent, root, 0
            , (CardView) bindings[7]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[5]
            , (AppCompatImageView) bindings[9]
            );
        // Lookup tags are cleared only on the views that were located by tag.
        this.containerSelectedMode.setTag(null);
        this.layoutContent = (RelativeLayout) bindings[0];
        this.layoutContent.setTag(null);
        this.imageViewError = (AppCompatImageView) bindings[1];
        this.imageViewError.setTag(null);
        this.layoutLoading = (RelativeLayout) bindings[2];
        this.layoutLoading.setTag(null);
        this.progressBarLoading = (ProgressBar) bindings[3];
        this.progressBarLoading.setTag(null);
        this.textViewLoading = (AppCompatTextView) bindings[4];
        this.textViewLoading.setTag(null);
        this.imageViewPremium = (AppCompatImageView) bindings[6];
        this.imageViewPremium.setTag(null);
        setRootTag(root);
        // Guarantees a first full binding pass even when no view state is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending 0x1 bit is folded into the
                // full-refresh bit.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction and after any setter, until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id; an argument of another type throws
        // ClassCastException from the cast.
        if (BR.viewState == variableId) {
            setViewState((ImageTextureItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable ImageTextureItemViewState ViewState) {
        // Stored before the bit is set, so a binding pass that sees the bit also sees this state.
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewState changed before the rebind is queued.
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the state object need another
        // setViewState or invalidateAll to appear.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set by a later setter start a new pass
            // rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ImageTextureItemViewState viewState = mViewState;
        int viewStateLoadingVisibility = 0;
        int viewStateErrorIconVisibility = 0;
        String viewStateLoadingText = null;
        int viewStateSelectedModeVisibility = 0;
        int viewStateErrorIconDrawable = 0;
        int colorVal = 0;
        int viewStatePremiumVisibility = 0;

        // Example: a fresh binding holds 2, and 2 & 3 = 2, so even with a null state the views are
        // written with the defaults below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every visibility stays 0 (View.VISIBLE), the text stays null,
                // and the drawable id and tint stay 0.
                if (viewState != null) {
                    // read viewState.loadingVisibility
                    viewStateLoadingVisibility = viewState.getLoadingVisibility();
                    // read viewState.errorIconVisibility
                    viewStateErrorIconVisibility = viewState.getErrorIconVisibility();
                    // read viewState.loadingText
                    viewStateLoadingText = viewState.getLoadingText();
                    // read viewState.selectedModeVisibility
                    viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
                    // read viewState.errorIconDrawable
                    viewStateErrorIconDrawable = viewState.getErrorIconDrawable();
                    // read viewState.tintColor
                    colorVal = viewState.getTintColor();
                    // read viewState.premiumVisibility
                    viewStatePremiumVisibility = viewState.getPremiumVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
            this.imageViewError.setVisibility(viewStateErrorIconVisibility);
            // The same tint color goes to the error icon and to the progress bar below; the tint
            // is applied before the vector resource is loaded.
            ImageBindingAdapterKt.loadTint(this.imageViewError, colorVal);
            ImageBindingAdapterKt.loadVector(this.imageViewError, viewStateErrorIconDrawable);
            this.layoutLoading.setVisibility(viewStateLoadingVisibility);
            ProgressBarBindingAdapterKt.progressColor(this.progressBarLoading, colorVal);
            TextViewBindingAdapter.setText(this.textViewLoading, viewStateLoadingText);
            this.imageViewPremium.setVisibility(viewStatePremiumVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
