/*
 * Pushes a GradientListItemViewState into the gradient list item: the name text, its alpha, the
 * background drawable of the preview and the visibility of the selection frame. Setters and
 * invalidateAll record work as bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and writes every view in one pass. Bit 0x1
 * marks a new view state and bit 0x2 a full invalidation, and either one triggers the same full
 * refresh.
 */
package com.elvalia.imagefitlib.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elvalia.imagefitlib.BR;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientListItemViewState;

public class ItemGradientSelectionBindingImpl extends ItemGradientSelectionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View selectedFrame;
    @NonNull
    private final AppCompatTextView textViewGradientName;

    public ItemGradientSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four bound views of the layout into an array, with no included layouts and
        // no views located only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemGradientSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (View) bindings[1]
        );
        // Clears the tags that marked these views for lookup once the array has been filled.
        this.layoutRoot.setTag(null);
        this.selectedFrame = (View) bindings[2];
        this.selectedFrame.setTag(null);
        this.textViewGradientName = (AppCompatTextView) bindings[3];
        this.textViewGradientName.setTag(null);
        this.viewGradient.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write all views even before any view state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, such as 2 right after construction, means the views may still
            // differ from the state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewState variable is known; other ids return false and change nothing, while a
        // value of the wrong type fails the cast.
        if (BR.viewState == variableId) {
            setViewState((GradientListItemViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable GradientListItemViewState ViewState) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that viewState changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the current view state show
        // only after setViewState or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a setter running afterwards sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GradientListItemViewState viewState = this.mViewState;
        float gradientTextColorAlpha = 0f;
        String gradientName = null;
        GradientDrawable gradientDrawable = null;
        int selectedFrameVisibility = 0;

        // Example: after construction and one setViewState the bits are 2 | 1 = 3, and 3 & 3 is
        // non-zero, so the state is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state the defaults stay: visibility 0 (View.VISIBLE), null text, no
                // background and alpha 0f, which makes the name text fully transparent.
                if (viewState != null) {
                    // read viewState.gradientName
                    gradientName = viewState.getGradientName();
                    // read viewState.selectedFrameVisiblity
                    selectedFrameVisibility = viewState.getSelectedFrameVisiblity();
                    // read viewState.gradientTextColorAlpha
                    gradientTextColorAlpha = viewState.getGradientTextColorAlpha();
                    // read viewState.gradientDrawable
                    gradientDrawable = viewState.getGradientDrawable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.selectedFrame.setVisibility(selectedFrameVisibility);
            TextViewBindingAdapter.setText(this.textViewGradientName, gradientName);
            ViewBindingAdapter.setBackground(this.viewGradient, gradientDrawable);
            // View.setAlpha exists only from API 11, so on older devices the text keeps its
            // current alpha.
            if (getBuildSdkInt() >= 11) {
                this.textViewGradientName.setAlpha(gradientTextColorAlpha);
            }
        }
    }
}
