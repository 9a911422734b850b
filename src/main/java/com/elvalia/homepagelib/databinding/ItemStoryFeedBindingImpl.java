/*
 * Fills one story feed item from a StoryFeedItemViewState. The constructor maps three tagged views
 * and schedules a first pass. setItemViewState stores the state, marks it dirty and requests a
 * rebind. executeBindings takes the dirty bits under the lock and, when they are set and a state
 * exists, loads the icon, title and text color from it.
 */
package com.elvalia.homepagelib.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.elvalia.homepagelib.BR;
import com.elvalia.homepagelib.stories.feed.StoryFeedItemViewState;

/**
 * Sets the views of item_story_feed from its itemViewState on each rebind after setItemViewState.
 */
public class ItemStoryFeedBindingImpl extends ItemStoryFeedBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemStoryFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come back: 0 is the root, 1 the icon and 2 the title; null is passed for
        // includes because the layout has none.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemStoryFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageViewStory.setTag(null);
        this.textViewStory.setTag(null);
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
            // True after any setItemViewState or invalidateAll until executeBindings zeroes the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.itemViewState is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.itemViewState == variableId) {
            setItemViewState((StoryFeedItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItemViewState(@Nullable StoryFeedItemViewState itemViewState) {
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
            mDirtyFlags = 0;
        }
        StoryFeedItemViewState s = mItemViewState;
        android.content.Context c = getRoot().getContext();
        // A null state skips every write, so a reused binding keeps the icon, title and color of
        // its previous item.
        if ((dirtyFlags & 0x3L) != 0 && s != null) {
            // getIcon and getTextColor are treated as resource ids: the icon is loaded by id, and
            // the color id is resolved against the root view's context.
            this.imageViewStory.setImageResource(s.getIcon());
            this.textViewStory.setText(s.getTitle());
            this.textViewStory.setTextColor(androidx.core.content.ContextCompat.getColor(c, s.getTextColor()));
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemViewState
        flag 1 (0x2L): null
    flag mapping end*/
}
