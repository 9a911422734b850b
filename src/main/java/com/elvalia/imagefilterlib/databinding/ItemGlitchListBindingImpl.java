/*
 * Draws one glitch item of the filter screen's list from a GlitchItemViewState: its preview image,
 * a rounded selection layer, a loading spinner, a try badge and a coloured name label.
 * setViewState stores the state and marks it dirty. executeBindings runs later on the binding
 * pass: it takes and clears the dirty flags under the lock, reads every value from the state first
 * and then writes them all to the views. The spinner's colour depends on no state, so it is set
 * only on a full rebind.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.BR;
import com.elvalia.imagefilterlib.R;

/**
 * Binds an GlitchItemViewState to six views that carry no ids and are found by their layout tags.
 * Bit 0x1 marks a new viewState and bit 0x2 a full rebind.
 */
public class ItemGlitchListBindingImpl extends ItemGlitchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, each of the six views is reached through its layout tag, and the constructor
     * then sets each view's tag to null.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemGlitchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGlitchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, so onFieldChange never
        // has a field to report. Only setViewState or invalidateAll start a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 pending, so the first pass also sets the spinner colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings has cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemViewState ViewState) {
        this.mViewState  = ViewState;
        synchronized(this) {
            // ORed in, so a pending full rebind (0x2) is not lost when a new state arrives before
            // the pass runs.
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
        int textView5TextColor = 0;
        int previewProgressBarProgressBarVisibility = 0;
        android.net.Uri viewStateBitmapUriGetValue = null;
        int tryBadgeGetTryBadgeVisibilityViewStateGetContextVar = 0;
        int textView5BackgroundColor = 0;
        android.graphics.drawable.GradientDrawable viewStateGetBackgroundDrawableViewStateGetContextVar = null;
        com.elvalia.imagefilterlib.ui.glitch.viewstate.GlitchItemViewState viewState = mViewState;
        int roundLayoutVisibility = 0;
        java.lang.String textView5Name = null;

        // Flags are copied and zeroed in one locked step, so a setter that runs after this point
        // marks a new pass instead of being swallowed by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The context for the badge and the background comes from the root view. With a null view
        // state nothing is read: the visibilities stay 0 (View.VISIBLE), the uri, drawable and
        // name stay null, and both colours stay 0, which is transparent.
        if (((dirtyFlags & 0x3L) != 0) && (viewState != (null))) {

                    // read viewState.getTryBadgeVisibility(context)
                    tryBadgeGetTryBadgeVisibilityViewStateGetContextVar = viewState.getTryBadgeVisibility(getRoot().getContext());
                    // read viewState.getBackgroundDrawable(context)
                    viewStateGetBackgroundDrawableViewStateGetContextVar = viewState.getBackgroundDrawable(getRoot().getContext());
                    // read viewState.previewProgressBarVisibility
                    previewProgressBarProgressBarVisibility = viewState.getPreviewProgressBarVisibility();
                    // read viewState.bitmapUri
                    viewStateBitmapUriGetValue = viewState.getBitmapUri();
                    // read viewState.selectedBackgroundVisibility
                    roundLayoutVisibility = viewState.getSelectedBackgroundVisibility();
                    // read viewState.overlayName
                    textView5Name = viewState.getGlitchName();
                    // read viewState.backColor
                    textView5BackgroundColor = viewState.getBackColor();
                    // read viewState.frontColor
                    textView5TextColor = viewState.getFrontColor();
        }
        if ((dirtyFlags & 0x3L) != 0) {

                com.elvalia.imagefilterlib.util.binding.ImageBindingAdapterKt.bitmapUri(this.mboundView1, viewStateBitmapUriGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewStateGetBackgroundDrawableViewStateGetContextVar);
            this.mboundView2.setVisibility(roundLayoutVisibility);
            this.mboundView3.setVisibility(previewProgressBarProgressBarVisibility);
            this.mboundView4.setVisibility(tryBadgeGetTryBadgeVisibilityViewStateGetContextVar);
            // The label's background arrives as an int colour and is turned into a drawable before
            // it is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(textView5BackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, textView5Name);
            this.mboundView5.setTextColor(textView5TextColor);
        }
        // Runs only on the first pass and after invalidateAll. setViewState alone sets bit 0x1, so
        // flags of 0x1 skip this block and keep the last spinner colour.
        if ((dirtyFlags & 0x2L) != 0) {

            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView3, getColorFromResource(this.mboundView3, R.color.white));
        }
    }
    // bit 0 (0x1L): viewState changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
