/*
 * Binds one story page indicator. Setting itemViewState sets a dirty bit and asks for a rebind.
 * executeBindings then copies the state's alpha onto the root view, which is the only view this
 * binding keeps. The instance lock guards mDirtyFlags, so a setter call and the binding pass never
 * see it half-updated.
 */
package com.elvalia.homepagelib.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.elvalia.homepagelib.BR;
import com.elvalia.homepagelib.stories.pager.StoryIndicatorViewState;

/**
 * Sets the views of view_item_story_indicator from its itemViewState on each rebind after setItemViewState.
 */
public class ViewItemStoryIndicatorBindingImpl extends ViewItemStoryIndicatorBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.view.View mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending from the start. The
     * constructor's invalidateAll then narrows it to the invalidate-all bit.
     */
    private long mDirtyFlags = -1L;

    public ViewItemStoryIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 and no id map, mapBindings fills only slot 0, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ViewItemStoryIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so the first pass
            // applies the alpha even though no setter has run.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemViewState == variableId) {
            setItemViewState((StoryIndicatorViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItemViewState(@Nullable StoryIndicatorViewState itemViewState) {
        this.mItemViewState = itemViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared before the view is updated. A setter that runs after this point
            // sets its bit again, so its change waits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        StoryIndicatorViewState s = mItemViewState;
        android.content.Context c = getRoot().getContext();
        // Example: after setItemViewState the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // alpha is applied. A null state leaves the view's current alpha as it is.
        if ((dirtyFlags & 0x3L) != 0 && s != null) {
            this.mboundView0.setAlpha(s.getAlpha());
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemViewState
        flag 1 (0x2L): null
    flag mapping end*/
}
