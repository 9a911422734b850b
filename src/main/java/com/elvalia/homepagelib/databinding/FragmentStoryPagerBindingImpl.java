/*
 * Keeps the story pager's background colour and button text in step with its view state through a
 * dirty bit mask. setViewState sets 0x1, invalidateAll sets 0x2, and executeBindings takes and
 * clears the mask under the lock before applying it. Only the root and the try button are redrawn.
 * The pager, indicators and close button are looked up once and then left to the caller.
 */
package com.elvalia.homepagelib.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.elvalia.homepagelib.BR;
import com.elvalia.homepagelib.stories.pager.StoryPagerViewState;

/**
 * Sets the views of fragment_story_pager from its viewState on each rebind after setViewState.
 */
public class FragmentStoryPagerBindingImpl extends FragmentStoryPagerBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the pager, indicator row and close button fixed slots 2, 3 and 4 in the array
        // mapBindings fills; these match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvalia.homepagelib.R.id.viewPagerStory, 2);
        sViewsWithIds.put(com.elvalia.homepagelib.R.id.layoutIndicators, 3);
        sViewsWithIds.put(com.elvalia.homepagelib.R.id.buttonClose, 4);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentStoryPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the FrameLayout root at 0, the try button at 1, and the three id-mapped
        // views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentStoryPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonTry.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewState == variableId) {
            setViewState((StoryPagerViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewState(@Nullable StoryPagerViewState viewState) {
        this.mViewState = viewState;
        synchronized(this) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoryPagerViewState s = mViewState;
        android.content.Context c = getRoot().getContext();
        // A null state skips both writes, so the last colour and title stay on screen.
        if ((dirtyFlags & 0x3L) != 0 && s != null) {
            // getBackgroundColor yields a colour resource id. It is resolved through the root's
            // Context into an ARGB int before being set.
            this.mboundView0.setBackgroundColor(androidx.core.content.ContextCompat.getColor(c, s.getBackgroundColor()));
            this.buttonTry.setText(s.getTitle());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
