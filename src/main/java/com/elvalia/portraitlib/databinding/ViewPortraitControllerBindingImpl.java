/*
 * Shows one of the controller's two pickers according to PortraitControllerInitialViewState.
 * mapBindings collects four views, with the root in slot 0, and the constructor hands the other
 * three to the base class. mDirtyFlags records what needs rebinding: bit 0 when the state was set,
 * bit 1 after invalidateAll. executeBindings takes those flags and resets them under the lock,
 * then sets both pickers' visibility.
 */
package com.elvalia.portraitlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.portraitlib.BR;
import com.elvalia.portraitlib.PortraitControllerInitialViewState;
import com.elvalia.portraitlib.R;
import com.elvalia.portraitlib.view.portrait.selection.color.ColorSelectionView;
import com.elvalia.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView;

/**
 * Binds the initial view state onto view_portrait_controller: which of the two pickers shows.
 * Slots 1 and 2 are the pickers, slot 3 the tab layout.
 */
public class ViewPortraitControllerBindingImpl extends ViewPortraitControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tab layout is the only view listed by id. The constructor clears the tags on the two
        // pickers and the root.
        sViewsWithIds.put(R.id.tabLayoutPortrait, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags;

    public ViewPortraitControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewPortraitControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ColorSelectionView) bindings[2],
                (ImagePortraitSelectionView) bindings[1],
                (TabLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        this.colorSelectionView.setTag(null);
        this.imagePortraitSelectionView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the flags with 2, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) means everything is stale. Assigning it discards any single bits
            // that were set before.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        boolean variableSet = true;
        if (BR.initialViewState == variableId) {
            setInitialViewState((PortraitControllerInitialViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInitialViewState(@Nullable PortraitControllerInitialViewState initialViewState) {
        this.mInitialViewState = initialViewState;
        synchronized (this) {
            // The bit is ORed in, so a pending invalidateAll bit is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.initialViewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The binding was built with 0 observed fields, so no field change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset together, so a state set during binding marks the binding dirty
        // again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PortraitControllerInitialViewState initialViewState = mInitialViewState;
        // 0 equals View.VISIBLE, so with a null state both pickers are shown.
        int portraitSelectionVisibility = 0;
        int colorSelectionVisibility = 0;
        // Example: a state with selectedTab 1 gives a GONE portrait picker and a VISIBLE colour
        // picker.
        if ((dirtyFlags & 3) != 0) {
            if (initialViewState != null) {
                portraitSelectionVisibility = initialViewState.getPortraitSelectionVisibility();
                colorSelectionVisibility = initialViewState.getColorSelectionVisibility();
            }
            this.imagePortraitSelectionView.setVisibility(portraitSelectionVisibility);
            this.colorSelectionView.setVisibility(colorSelectionVisibility);
        }
    }
}
