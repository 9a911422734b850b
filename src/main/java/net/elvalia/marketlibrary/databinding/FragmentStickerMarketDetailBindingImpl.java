/*
 * Connects the sticker detail screen's views to a StickerMarketDetailFragmentViewState. The
 * constructor collects 15 views from the inflated hierarchy, clears their tags, marks everything
 * dirty and schedules a first bind. setViewState, or setVariable with BR.viewState, stores the
 * state, sets dirty bit 0 and schedules another bind. executeBindings later reads each value from
 * the state once and writes it to the cover image, download button, progress views and title. The
 * mDirtyFlags long is the only state shared between setters and the binding pass, and every access
 * to it is guarded by synchronized(this).
 */
package net.elvalia.marketlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.elvalia.marketlibrary.BR;
import net.elvalia.marketlibrary.R;

public class FragmentStickerMarketDetailBindingImpl extends FragmentStickerMarketDetailBinding  {

    /**
     * A null value means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These entries map view ids to binding-array slots 10 to 14, for views found by id.
        // mapBindings fills the other slots of the 15 from the layout's bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarMarketDetail, 10);
        sViewsWithIds.put(R.id.imageViewBack, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.guideBtnStart, 13);
        sViewsWithIds.put(R.id.guideBtnEnd, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This field and the next private ones hold views that have no public field. Each is named by
     * its slot (3, 5, 6, 8, 9) so that executeBindings can update it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;

    /**
     * mapBindings walks the root and fills a 15-slot array, indices 0 to 14. The private
     * constructor then casts each slot to its view type.
     */
    public FragmentStickerMarketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentStickerMarketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in field order, not index order. For example, the
        // banner comes from slot 12, the two guidelines from slots 14 and 13, and the toolbar from
        // slot 10.
        super(bindingComponent, root, 0
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Tags on the bound views are cleared once the views are captured. The root instead gets
        // this binding's own tag through setRootTag below.
        this.imgStickerDetailCover.setTag(null);
        this.layoutDownload.setTag(null);
        this.layoutDownloadProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textViewName.setTag(null);
        // The root is tagged before the first bind is scheduled, so the root view already leads
        // back to this binding.
        setRootTag(root);
        // This sets bit 1 and requests a rebind, so every view gets its default values even if no
        // view state is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned, not ORed. Bit 1 alone still passes the 0x3 mask in
        // executeBindings, so all twelve view properties are rewritten.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, including the initial all-ones value.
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
        // Only BR.viewState is accepted, and any other id returns false. A value of the wrong type
        // fails at the cast with ClassCastException.
        if (BR.viewState == variableId) {
            setViewState((net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragmentViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragmentViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0 is set under the same lock that executeBindings uses to copy and clear the
            // flags. A change made during a running pass therefore stays marked for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the bindable viewState property are notified first. requestRebind then
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock. Bits set after this point
        // trigger a new pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state is read once into a local, so the whole pass uses one object even if
        // setViewState runs in the meantime.
        net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragmentViewState viewState = mViewState;
        // These defaults stay in place when viewState is null: null text and URLs, progress 0,
        // clickable false, visibility 0 (View.VISIBLE) and text color 0 (fully transparent).
        java.lang.String viewStateMarketDetailTitle = null;
        java.lang.String viewStateCoverUrl = null;
        android.graphics.drawable.Drawable viewStateActionButtonBackgroundDrawable = null;
        int viewStateRewardedPlayIconVisibility = 0;
        java.lang.String viewStateDownloadingProgressText = null;
        int viewStateDownloadingProgress = 0;
        int viewStateButtonTextColor = 0;
        java.lang.String viewStateDetailUrl = null;
        boolean viewStateIsClickable = false;
        int viewStateProgressVisibility = 0;
        java.lang.String viewStateActionButtonText = null;
        int viewStateButtonVisibility = 0;

        // The mask 0x3 joins bit 0 (view state set) and bit 1 (invalidateAll). The initial -1
        // gives 0x3, setViewState alone gives 0x1, and both pass. After a completed pass the flags
        // are 0, so the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // The getters that need a Context receive the root view's context, because the
                // state object holds no view of its own.
                if (viewState != null) {
                    // read viewState.marketDetailTitle
                    viewStateMarketDetailTitle = viewState.getMarketDetailTitle();
                    // read viewState.coverUrl
                    viewStateCoverUrl = viewState.getCoverUrl();
                    // read viewState.getActionButtonBackgroundDrawable(getRoot().getContext())
                    viewStateActionButtonBackgroundDrawable = viewState.getActionButtonBackgroundDrawable(getRoot().getContext());
                    // read viewState.getRewardedPlayIconVisibility(getRoot().getContext())
                    viewStateRewardedPlayIconVisibility = viewState.getRewardedPlayIconVisibility(getRoot().getContext());
                    // read viewState.getDownloadingProgressText()
                    viewStateDownloadingProgressText = viewState.getDownloadingProgressText();
                    // read viewState.getDownloadingProgress()
                    viewStateDownloadingProgress = viewState.getDownloadingProgress();
                    // read viewState.getButtonTextColor(getRoot().getContext())
                    viewStateButtonTextColor = viewState.getButtonTextColor(getRoot().getContext());
                    // read viewState.getDetailUrl()
                    viewStateDetailUrl = viewState.getDetailUrl();
                    // read viewState.isClickable()
                    viewStateIsClickable = viewState.isClickable();
                    // read viewState.getProgressVisibility()
                    viewStateProgressVisibility = viewState.getProgressVisibility();
                    // read viewState.getActionButtonText(getRoot().getContext())
                    viewStateActionButtonText = viewState.getActionButtonText(getRoot().getContext());
                    // read viewState.getButtonVisibility()
                    viewStateButtonVisibility = viewState.getButtonVisibility();
            }
        }


        // The same mask guards the writes, and there are no per-field flags. Any change therefore
        // rewrites all twelve view properties, using the values read above or the null-state
        // defaults.
        if ((dirtyFlags & 0x3L) != 0) {

                // The cover uses loadImageUrl, while the slot 3 image uses the placeholder variant
                // of the same project adapter.
                net.elvalia.marketlibrary.ui.binding.ImageBindingAdapterKt.loadImageUrl(this.imgStickerDetailCover, viewStateCoverUrl);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutDownload, viewStateActionButtonBackgroundDrawable);
                // The download layout takes its clickability and visibility from the state. The
                // progress container's visibility is set independently, so the state decides
                // whether the two show at the same time.
                this.layoutDownload.setClickable(viewStateIsClickable);
                this.layoutDownload.setVisibility(viewStateButtonVisibility);
                this.layoutDownloadProgress.setVisibility(viewStateProgressVisibility);
                net.elvalia.marketlibrary.ui.binding.ImageBindingAdapterKt.loadImageUrlWithPlaceHolder(this.mboundView3, viewStateDetailUrl);
                this.mboundView5.setVisibility(viewStateRewardedPlayIconVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewStateActionButtonText);
                this.mboundView6.setTextColor(viewStateButtonTextColor);
                // The slot 8 progress bar and the slot 9 text show the download progress.
                this.mboundView8.setProgress(viewStateDownloadingProgress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewStateDownloadingProgressText);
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
