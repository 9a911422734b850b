/*
 * Concrete binding for the text editor screen that turns the two state objects into view
 * properties. The setters store a state, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears the flags under the instance lock, asks each dirty state
 * for values using the root view's Context, and writes those values to the views. Bit 0x1 drives
 * the toolbar title, bit 0x2 drives the apply button, the rewarded-ad container and the watermark,
 * and bit 0x4, set by invalidateAll, forces both groups. setVariable lets generic code assign
 * either state by its BR id.
 */
package com.elvalia.texteditorlib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elvalia.android_core.bindings.ImageBindingAdapterKt;
import com.elvalia.texteditorlib.BR;
import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.fragment.TextEditorFragmentViewState;
import com.elvalia.texteditorlib.ui.fragment.TextToolbarTitleViewState;

public class FragmentTextEdittorBindingImpl extends FragmentTextEdittorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are still captured by mapBindings, in
        // slots 7 to 14 after the bound views at 0 to 6. The constructor indexes the bindings
        // array by these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.imageViewCancelButton, 8);
        sViewsWithIds.put(R.id.imgRewarded, 9);
        sViewsWithIds.put(R.id.cardBannerAd, 10);
        sViewsWithIds.put(R.id.bannerAd, 11);
        sViewsWithIds.put(R.id.styleableTextView, 12);
        sViewsWithIds.put(R.id.textControllerView, 13);
        sViewsWithIds.put(R.id.addTextControllerView, 14);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 4 gets the apply-button icon through loadVector.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    /**
     * Slot 6 gets the watermark visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public FragmentTextEdittorBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are 15 slots: 7 views with binding expressions plus the 8 id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentTextEdittorBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elvalia.texteditorlib.ui.view.addtext.AddTextControllerView) bindings[14]
                , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
                , (com.elvalia.texteditorlib.sticker.StyleableTextView) bindings[12]
                , (com.elvalia.texteditorlib.ui.view.TextControllerView) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clearing the tags on bound views removes the markers that mapBindings used to find them.
        this.imgSaveButton.setTag(null);
        this.itemState.setTag(null);
        this.layoutRewardedAd.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.toolbarTitle.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 covers both groups because executeBindings tests the masks 0x5 and 0x6, and
                // each of them includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, so a caller can tell that the variable does not
        // belong to this layout.
        if (BR.titleViewState == variableId) {
            // If a non-null value of another type is passed under this id, the cast throws
            // ClassCastException.
            setTitleViewState((com.elvalia.texteditorlib.ui.fragment.TextToolbarTitleViewState) variable);
        }
        else if (BR.fragmentViewState == variableId) {
            setFragmentViewState((com.elvalia.texteditorlib.ui.fragment.TextEditorFragmentViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleViewState(@Nullable com.elvalia.texteditorlib.ui.fragment.TextToolbarTitleViewState TitleViewState) {
        this.mTitleViewState = TitleViewState;
        synchronized(this) {
            // Bit 0x1 matches only the title mask 0x5, so the apply-button group is not rewritten.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding's own property. The view update is
        // scheduled separately by requestRebind.
        notifyPropertyChanged(BR.titleViewState);
        super.requestRebind();
    }
    public void setFragmentViewState(@Nullable com.elvalia.texteditorlib.ui.fragment.TextEditorFragmentViewState FragmentViewState) {
        this.mFragmentViewState = FragmentViewState;
        synchronized(this) {
            // Bit 0x2 matches only the mask 0x6, which covers the apply button, the rewarded ad
            // and the watermark.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragmentViewState);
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
            // The flags are read and zeroed in one synchronized block. A setter called during the
            // bind therefore sets fresh bits and requests another pass, and its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextToolbarTitleViewState titleViewState = mTitleViewState;
        TextEditorFragmentViewState fragmentViewState = mFragmentViewState;
        Drawable fragmentViewStateApplyButtonBackground = null;
        java.lang.String titleViewStateToolbarTitle = null;
        int fragmentViewStateApplyButtonIcon = 0;
        boolean fragmentViewStateShouldShowRewardedAd = false;
        CharSequence fragmentViewStateApplyButtonText = null;
        int fragmentViewStateWatermarkVisibility = 0;
        int rewardedAdVisibility = 0;

        // Example: after only setTitleViewState, dirtyFlags is 0x1. Then 0x1 & 0x5 is nonzero, so
        // this block and the title write run, while 0x1 & 0x6 is zero, so the apply-button group
        // is left untouched.
        if ((dirtyFlags & 0x5L) != 0 && titleViewState != null) {
            titleViewStateToolbarTitle = titleViewState.getToolbarTitle(getRoot().getContext());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null state every value keeps its default from above, but the views are still
            // written below.
            if (fragmentViewState != null) {
                fragmentViewStateApplyButtonBackground = fragmentViewState.getApplyButtonBackground(getRoot().getContext());
                fragmentViewStateApplyButtonIcon = fragmentViewState.getApplyButtonIcon(getRoot().getContext());
                fragmentViewStateShouldShowRewardedAd = fragmentViewState.shouldShowRewardedAd(getRoot().getContext());
                fragmentViewStateApplyButtonText = fragmentViewState.getApplyButtonText(getRoot().getContext());
                fragmentViewStateWatermarkVisibility = fragmentViewState.getWatermarkVisibility(getRoot().getContext());
            }
            // mark which branch of the rewarded ad visibility was taken
            if (fragmentViewStateShouldShowRewardedAd) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            // A null state leaves the boolean false, so the rewarded-ad container defaults to
            // GONE.
            rewardedAdVisibility = fragmentViewStateShouldShowRewardedAd ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All five writes run together when any of them is dirty, because this group has a
            // single dirty bit.
            ViewBindingAdapter.setBackground(this.imgSaveButton, fragmentViewStateApplyButtonBackground);
            TextViewBindingAdapter.setText(this.itemState, fragmentViewStateApplyButtonText);
            this.layoutRewardedAd.setVisibility(rewardedAdVisibility);
            ImageBindingAdapterKt.loadVector(this.mboundView4, fragmentViewStateApplyButtonIcon);
            // The value goes straight to setVisibility, so the state must return a View visibility
            // constant.
            this.mboundView6.setVisibility(fragmentViewStateWatermarkVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null title state, this sets null text on the toolbar title.
            TextViewBindingAdapter.setText(this.toolbarTitle, titleViewStateToolbarTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleViewState
        flag 1 (0x2L): fragmentViewState
        flag 2 (0x4L): null
        flag 3 (0x8L): fragmentViewState.shouldShowRewardedAd is false
        flag 4 (0x10L): fragmentViewState.shouldShowRewardedAd is true
    flag mapping end*/
}
