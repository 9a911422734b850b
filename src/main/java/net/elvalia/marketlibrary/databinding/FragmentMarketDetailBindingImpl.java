/*
 * Binds the font market detail layout to a single view state. From that state it sets the title,
 * the cover image, the download button's background, the play icon's visibility, and the button
 * label and its text color. The constructor maps a twelve-slot view array, clears the mapping tags
 * and forces a full refresh. setViewState sets bit 0x1 and asks for a rebind. executeBindings
 * takes and clears the bits under the lock. When bit 0x1 or the full-refresh bit 0x2 is set, it
 * reads every value from the state and then writes all six views together.
 */
package net.elvalia.marketlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.elvalia.marketlibrary.BR;
import net.elvalia.marketlibrary.R;

public class FragmentMarketDetailBindingImpl extends FragmentMarketDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 11 hold views that have ids but no expressions. They must match the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbarMarketDetail, 7);
        sViewsWithIds.put(R.id.imageViewBack, 8);
        sViewsWithIds.put(R.id.guideBtnStart, 9);
        sViewsWithIds.put(R.id.guideBtnEnd, 10);
        sViewsWithIds.put(R.id.bannerAd, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public FragmentMarketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: 0 is the root, 1 is the cover, 2 is the title, 3 is the download
        // layout, 4 is the play icon, 5 is the button text, and 6 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMarketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Only views that take an expression had a mapping tag to clear, so the static-id views
        // are skipped.
        this.layoutDownload.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view, even while viewState is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending bits with 0x2, which falls inside the 0x3 mask.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewState is declared, so any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewState == variableId) {
            setViewState((net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragmentViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragmentViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        // Schedules executeBindings, so consecutive sets are merged into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock keeps a setter that runs during this pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragmentViewState viewState = mViewState;
        // These defaults are written when viewState is null: null text, null background, a null
        // URL, visibility 0 (VISIBLE) and text color 0, which as ARGB is fully transparent.
        java.lang.String viewStateMarketDetailTitle = null;
        android.graphics.drawable.Drawable viewStateActionButtonBackgroundDrawable = null;
        int viewStateRewardedPlayIconVisibility = 0;
        java.lang.String viewStateActionButtonText = null;
        int viewStateButtonTextColor = 0;
        java.lang.String viewStateCoverUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {





                // The Context-taking getters resolve values from the root view's context, so the
                // results follow its configuration.
                if (viewState != null) {
                    // read viewState.marketDetailTitle
                    viewStateMarketDetailTitle = viewState.getMarketDetailTitle();
                    // read viewState.actionButtonBackgroundDrawable
                    viewStateActionButtonBackgroundDrawable = viewState.getActionButtonBackgroundDrawable(getRoot().getContext());
                    // read viewState.rewardedPlayIconVisibility
                    viewStateRewardedPlayIconVisibility = viewState.getRewardedPlayIconVisibility(getRoot().getContext());
                    // read viewState.actionButtonText
                    viewStateActionButtonText = viewState.getActionButtonText(getRoot().getContext());
                    // read viewState.getButtonTextColor(getRoot().getContext())
                    viewStateButtonTextColor = viewState.getButtonTextColor(getRoot().getContext());
                    // read viewState.coverUrl
                    viewStateCoverUrl = viewState.getCoverUrl();
                }
        }
        // All six writes share one bit, so any viewState change rewrites every bound view,
        // including the cover passed to loadImageUrl.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutDownload, viewStateActionButtonBackgroundDrawable);
            net.elvalia.marketlibrary.ui.binding.ImageBindingAdapterKt.loadImageUrl(this.mboundView1, viewStateCoverUrl);
            this.mboundView4.setVisibility(viewStateRewardedPlayIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewStateActionButtonText);
            this.mboundView5.setTextColor(viewStateButtonTextColor);
            // The title is set through the adapter, like the button text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, viewStateMarketDetailTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
