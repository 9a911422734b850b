/*
 * Binds a NonePortraitItemViewState to the item_portrait_none card, where the only bound property
 * is the visibility of containerSelectedMode. Construction maps the view tree into a four-slot
 * array and schedules an initial pass. setViewState raises dirty bit 1 and invalidateAll sets bit
 * 2, and each of them requests a rebind. executeBindings takes and clears the bits under the lock
 * and, if either bit is set, copies the state's selected-mode visibility to the container.
 */
package com.elvalia.portraitlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.portraitlib.BR;
import com.elvalia.portraitlib.R;
import com.elvalia.portraitlib.view.portrait.selection.portrait.NonePortraitItemViewState;

public class ItemPortraitNoneBindingImpl extends ItemPortraitNoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // containerItem and imageViewPreview are found by id into slots 2 and 3; slot 0 (the root
        // card) and slot 1 (containerSelectedMode) come from binding tags.
        sViewsWithIds.put(R.id.containerItem, 2);
        sViewsWithIds.put(R.id.imageViewPreview, 3);
    }

    private long mDirtyFlags;

    public ItemPortraitNoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPortraitNoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order here: containerItem is slot 2 and
        // containerSelectedMode is slot 1.
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[1],
                (AppCompatImageView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.cardViewRoot.setTag(null);
        // Only the two tagged views have their tags cleared; the views found by id carry no
        // binding tag.
        this.containerSelectedMode.setTag(null);
        setRootTag(root);
        // Replaces the -1 with bit 2 and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewState and leaves the state untouched.
        if (BR.viewState == variableId) {
            setViewState((NonePortraitItemViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable NonePortraitItemViewState ViewState) {
        // A null state is accepted; executeBindings then applies visibility 0, which is
        // View.VISIBLE.
        this.mViewState = ViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared inside the same lock that reads them, so any change made
            // during this pass schedules another pass.
            this.mDirtyFlags = 0L;
        }
        int selectedModeVisibility = 0;

        NonePortraitItemViewState viewState = this.mViewState;


        // Mask 3 is bit 1 (state set) combined with bit 2 (invalidateAll), so either one triggers
        // the update.
        if ((dirtyFlags & 3) != 0) {


            if (viewState != null) {
                // read viewState.selectedModeVisibility
                selectedModeVisibility = viewState.getSelectedModeVisibility();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.containerSelectedMode.setVisibility(selectedModeVisibility);
        }
    }
}
