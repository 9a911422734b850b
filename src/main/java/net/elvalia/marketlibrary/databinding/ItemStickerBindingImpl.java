/*
 * Binds one sticker list item to a view state: setting the state or invalidating marks dirty bits,
 * and a later executeBindings copies the state's values onto the item's views. The bits in
 * mDirtyFlags are shared between the setters and executeBindings under the object's monitor. Bit
 * 0x1 means a new view state and bit 0x2 means a full rebind. The full-rebind bit also tints the
 * progress bar once from a color resource. With a null state, defaults are applied instead: not
 * clickable, null background and text, color 0, and visibility 0 (VISIBLE).
 */
package net.elvalia.marketlibrary.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt;

import net.elvalia.marketlibrary.BR;
import net.elvalia.marketlibrary.R;
import net.elvalia.marketlibrary.ui.binding.ImageBindingAdapterKt;
import net.elvalia.marketlibrary.ui.list.sticker.StickersMarketItemViewState;

public class ItemStickerBindingImpl extends ItemStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Marks the view found by id rather than by binding tag. It lands at index 8 of the 9-slot
     * array from mapBindings and is passed to the superclass as the ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutStickerItem, 8);
    }

    private final AppCompatImageView mboundView3;
    private final AppCompatTextView mboundView4;
    private final FrameLayout mboundView5;
    private final ProgressBar mboundView6;
    private final AppCompatTextView mboundView7;
    /**
     * Starts with all bits set, so a binding is pending before the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks. This matches onFieldChange
        // ignoring every field change.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (LinearLayout) bindings[2]
        );
        // Clears the tags mapBindings used to locate each bound view, so the views no longer carry
        // binding tags once they are cached in fields.
        this.cardView.setTag(null);
        this.imgStickerItem.setTag(null);
        this.layoutTagDownload.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is set even if no view state is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any pending 0x1 is dropped, but 0x2 alone still passes the
            // 0x3 mask, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set. executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewState id is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.viewState == variableId) {
            setViewState((StickersMarketItemViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable StickersMarketItemViewState ViewState) {
        // The field is written before the dirty bit is set. A rebind that sees the bit therefore
        // also reads the new state.
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Takes and clears the bits in one locked step. Changes made after this point set fresh
        // bits and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickersMarketItemViewState viewState = mViewState;
        boolean viewStateClickable = false;
        Drawable viewStateButtonBackgroundDrawable = null;
        int viewStateRewardedPlayIconVisibility = 0;
        int viewStateButtonTextVisibilityVisibility = 0;
        int viewStateButtonTextColor = 0;
        String viewStateMarketTitle = null;
        String viewStatePreviewImageUrl = null;
        int viewStateDownloadingVisibility = 0;
        String viewStateButtonText = null;

        // 0x3 matches a new state (0x1) or a full rebind (0x2). For example, flags 0x1 after
        // setViewState pass here but skip the progress-color block below.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewState != null) {
                // read viewState.clickable
                viewStateClickable = viewState.isClickable();
                // read viewState.getButtonBackgroundDrawable(getRoot().getContext())
                viewStateButtonBackgroundDrawable = viewState.getButtonBackgroundDrawable(getRoot().getContext());
                // read viewState.getRewardedPlayIconVisibility(getRoot().getContext())
                viewStateRewardedPlayIconVisibility = viewState.getRewardedPlayIconVisibility(getRoot().getContext());
                // read viewState.getButtonTextVisibilityVisibility()
                viewStateButtonTextVisibilityVisibility = viewState.getButtonTextVisibilityVisibility();
                // read viewState.getButtonTextColor(getRoot().getContext())
                viewStateButtonTextColor = viewState.getButtonTextColor(getRoot().getContext());
                // read viewState.getMarketTitle()
                viewStateMarketTitle = viewState.getMarketTitle();
                // read viewState.getPreviewImageUrl()
                viewStatePreviewImageUrl = viewState.getPreviewImageUrl();
                // read viewState.getDownloadingVisibility()
                viewStateDownloadingVisibility = viewState.getDownloadingVisibility();
                // read viewState.getButtonText(getRoot().getContext())
                viewStateButtonText = viewState.getButtonText(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapterKt.loadImageUrlWithPlaceHolder(this.imgStickerItem, viewStatePreviewImageUrl);
            ViewBindingAdapter.setBackground(this.layoutTagDownload, viewStateButtonBackgroundDrawable);
            this.layoutTagDownload.setClickable(viewStateClickable);
            this.layoutTagDownload.setVisibility(viewStateButtonTextVisibilityVisibility);
            this.mboundView3.setVisibility(viewStateRewardedPlayIconVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, viewStateButtonText);
            this.mboundView4.setTextColor(viewStateButtonTextColor);
            this.mboundView5.setVisibility(viewStateDownloadingVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, viewStateMarketTitle);
        }
        // Runs only on a full rebind, since the tint depends on no view-state value.
        if ((dirtyFlags & 0x2L) != 0) {

            ProgressBarBindingAdapterKt.progressColor(this.mboundView6,
                    getColorFromResource(mboundView6, R.color.marketlib_white));

        }
    }
}
