/*
 * Concrete binding for item_fx_image that copies fields of an ImageFxItemViewState onto the item's
 * views. setViewState, which setVariable calls, stores the state and raises dirty bit 0x1;
 * invalidateAll sets the flags to 0x2; both request a rebind. executeBindings then takes and
 * clears the flags under the lock, reads each state getter once, and applies visibilities, tint,
 * icon, progress colour and loading text. mDirtyFlags is shared between the setters and the
 * rebind, and synchronized(this) guards it.
 */
package com.elvalia.imagefxlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefxlib.BR;
import com.elvalia.imagefxlib.R;

public class ItemFxImageBindingImpl extends ItemFxImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 7 to 9, and slots 0 to 6 hold the views the bindings write to, which
        // gives the 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewRoot, 7);
        sViewsWithIds.put(R.id.containerItem, 8);
        sViewsWithIds.put(R.id.imageViewPreview, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;

    public ItemFxImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFxImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // Clearing the tags removes the markers used during mapping from the views that carry
        // bound values.
        this.containerSelectedMode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Raises the 0x2 flag, so the first rebind applies every value even if setViewState is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2; because executeBindings tests against 0x3, this
                // bit alone forces a full update.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewState (22) is accepted, and any other id returns false. A non-null value of
        // another type fails the cast with ClassCastException.
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.imagefxlib.selection.ImageFxItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.elvalia.imagefxlib.selection.ImageFxItemViewState ViewState) {
        // The field is written before the flag is raised under the lock, so a rebind that sees the
        // flag also sees the new state.
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that viewState changed, then schedules executeBindings instead of
        // updating views now.
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and resetting under the lock means that a setViewState arriving during
        // the update raises fresh flags and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every getter below sees the same state object even if the
        // field changes meanwhile.
        com.elvalia.imagefxlib.selection.ImageFxItemViewState viewState = mViewState;
        // These defaults apply when viewState is null: 0 equals View.VISIBLE, so all toggled views
        // are shown, the text is cleared, and tint and icon are passed as 0.
        int viewStateSelectedModeVisibility = 0;
        java.lang.String viewStateLoadingText = null;
        int viewStateErrorIconVisibility = 0;
        int viewStateErrorIconDrawable = 0;
        int viewStateLoadingVisibility = 0;
        int viewStateTintColor = 0;
        int viewStatePremiumVisibility = 0;

        // The 0x3 mask covers both the state bit and the invalidateAll bit. For example, with
        // flags at 0x2 after construction, 0x2 & 0x3 = 2, so the values are read even though no
        // state was set.
        if ((dirtyFlags & 0x3L) != 0) {
                    
                        // Only premiumVisibility needs a Context, and it takes the one from the
                        // root view.
                        if (viewState != null) {
                            // read viewState.selectedModeVisibility
                            viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
                            // read viewState.loadingText
                            viewStateLoadingText = viewState.getLoadingText();
                            // read viewState.errorIconVisibility
                            viewStateErrorIconVisibility = viewState.getErrorIconVisibility();
                            // read viewState.errorIconDrawable
                            viewStateErrorIconDrawable = viewState.getErrorIconDrawable();
                            // read viewState.loadingVisibility
                            viewStateLoadingVisibility = viewState.getLoadingVisibility();
                            // read viewState.tintColor
                            viewStateTintColor = viewState.getTintColor();
                            // read viewState.premiumVisibility(root.context)
                            viewStatePremiumVisibility = viewState.getPremiumVisibility(getRoot().getContext());
                        }
        }
        // The same mask is tested again, so views are written only when the first test also
        // passed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
            this.mboundView1.setVisibility(viewStateErrorIconVisibility);
            // tintColor feeds both the error icon's tint and the progress bar's colour (609), so
            // one state value colours both views.
            com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadTint(this.mboundView1, viewStateTintColor);
            com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadVector(this.mboundView1, viewStateErrorIconDrawable);
            this.mboundView2.setVisibility(viewStateLoadingVisibility);
            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView3, viewStateTintColor);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so unchanged text is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewStateLoadingText);
            this.mboundView6.setVisibility(viewStatePremiumVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
