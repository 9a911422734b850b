/*
 * Keeps the item_poster_image views in step with an ImageItemViewState using dirty bits.
 * setViewState sets bit 0x1 and invalidateAll sets bit 0x2, and both then request a rebind.
 * executeBindings later copies and clears the bits under the lock, calls each getter of the state
 * once, and writes the visibilities, error icon, loading text and badge to the views. Only bit 0x2
 * reapplies the white tint and progress colour, so those run after a full invalidation and not
 * after a plain state change.
 */
package com.elvalia.imageposterlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imageposterlib.BR;
import com.elvalia.imageposterlib.R;

public class ItemPosterImageBindingImpl extends ItemPosterImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. Indices 7 and 8 follow the bound views
        // 0 to 6, which gives the array size of 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerItem, 7);
        sViewsWithIds.put(R.id.imageViewPreview, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;

    public ItemPosterImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views at the indices declared above, as
        // an array of 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPosterImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        // Clears the tags that were used only to locate bound views during mapBindings. setRootTag
        // then links the root back to this binding.
        this.cardViewRoot.setTag(null);
        this.containerSelectedMode.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. That bind is the first time the white tint and progress
        // colour are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. The next bind still
                // re-reads the state, because its 0x3 test includes bit 0x2.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setViewState or invalidateAll until executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewState (22) is handled. Any other id returns false, which tells the caller
        // the variable is not part of this layout.
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.imageposterlib.ui.selection.ImageItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable com.elvalia.imageposterlib.ui.selection.ImageItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x1 marks the state as changed, so the next executeBindings rewrites the
            // state-driven views but not the colours.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside an ImageItemViewState are
        // not seen. A refresh happens only through setViewState or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults of 0 and null are what the views receive when viewState is null.
        int viewStateErrorIconVisibility = 0;
        int viewStateErrorIconDrawable = 0;
        int viewStateSelectedModeVisibility = 0;
        java.lang.String viewStateLoadingText = null;
        com.elvalia.imageposterlib.ui.selection.ImageItemViewState viewState = mViewState;
        int viewStateLoadingVisibility = 0;
        int viewStatePremiumBadgeVisibility = 0;

        synchronized(this) {
            // The bits are copied and cleared under the lock. A setViewState that arrives while
            // the views are being written sets fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits. For example, after setViewState alone dirtyFlags is 0x1: it passes
        // this test but fails the 0x2 test below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewState != null) {
                    // read viewState.loadingText
                    viewStateLoadingText = viewState.getLoadingText();
                    // read viewState.errorIconVisibility
                    viewStateErrorIconVisibility = viewState.getErrorIconVisibility();
                    // read viewState.errorIconDrawable
                    viewStateErrorIconDrawable = viewState.getErrorIconDrawable();
                    // read viewState.premiumBadgeVisibility
                    viewStatePremiumBadgeVisibility = viewState.getPremiumBadgeVisibility();
                    // read viewState.loadingVisibility
                    viewStateLoadingVisibility = viewState.getLoadingVisibility();
                    // read viewState.selectedModeVisibility
                    viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null state every visibility here is 0, View.VISIBLE, and the loading text is
            // null.
            this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
            this.mboundView2.setVisibility(viewStateErrorIconVisibility);
            // The error icon image gets drawable id 0 when the state is null.
            com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadVector(this.mboundView2, viewStateErrorIconDrawable);
            this.mboundView3.setVisibility(viewStateLoadingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewStateLoadingText);
            this.mboundView6.setVisibility(viewStatePremiumBadgeVisibility);
        }
        // Runs after invalidateAll, which includes the first bind from the constructor, and never
        // after setViewState alone.
        if ((dirtyFlags & 0x2L) != 0) {

            com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadTint(this.mboundView2, getColorFromResource(this.mboundView2, R.color.white));
            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView4, getColorFromResource(this.mboundView4, R.color.white));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
