/*
 * Binds one font list item, a ConstraintLayout holding the font text view and an image view, to a
 * FontItemViewState. setViewState or invalidateAll records dirty bits and requests a rebind.
 * executeBindings then reads the text color, resolved against the root's Context, plus the
 * typeface and pro-badge visibility. It applies them in one block. Unlike the other items, no work
 * depends on bit 0x2 alone.
 */
package com.elvalia.texteditorlib.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.BR;
import com.elvalia.texteditorlib.ui.util.binding.TextViewBindingKt;
import com.elvalia.texteditorlib.ui.view.fonts.FontItemViewState;

public class ItemFontBindingImpl extends ItemFontBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView2;

    public ItemFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the text view handed to the superclass,
        // and 2 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the superclass constructor, which stores it in the public font field.
        // That is why this.font is usable right after this call.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        // Clears the binding tag from each located view, including the one the superclass now
        // holds.
        this.font.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass. The resulting flags of 0x2 satisfy the 0x3 check, so text and
        // badge are set immediately.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 bit safely, because the single 0x3 block runs
                // for either bit.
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
        // Returns false for any other id. A value that is not a FontItemViewState throws on the
        // cast, while null clears the state.
        if (BR.viewState == variableId) {
            setViewState((FontItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable FontItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is nonzero, so the one binding block runs
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share the setters' lock, so a concurrent setViewState sets
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        FontItemViewState mViewState = this.mViewState;
        // Defaults used when the state is null. Color 0 is fully transparent, the typeface stays
        // null, and visibility 0 is View.VISIBLE.
        int viewStateTextColorRootGetContext = 0;
        Typeface viewStateTextFontTypeFace = null;
        int viewStateProVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // read viewState != null
                boolean viewStateJavaLangObjectNull = (mViewState) != (null);
                if (viewStateJavaLangObjectNull) {
                    // read getRoot().getContext()
                    Context getRootContext = getRoot().getContext();

                    // read viewState.getTextColor(getRoot().getContext())
                    viewStateTextColorRootGetContext = mViewState.getTextColor(getRootContext);
                    // read viewState.getTextFontTypeFace()
                    viewStateTextFontTypeFace = mViewState.getTextFontTypeFace();
                    // read viewState.getProVisibility()
                    viewStateProVisibility = mViewState.getProVisibility();
                }
        }
        // Either a new state or a full invalidation reapplies all three values, and the text color
        // is set before the typeface.
        if ((dirtyFlags & 0x3L) != 0) {
            this.font.setTextColor(viewStateTextColorRootGetContext);
            TextViewBindingKt.setFont(this.font, viewStateTextFontTypeFace);
            this.mboundView2.setVisibility(viewStateProVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
