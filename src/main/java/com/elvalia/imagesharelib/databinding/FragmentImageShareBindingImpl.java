/*
 * Maps the fragment_image_share view tree into thirteen slots and applies the layout's single
 * binding: the home button's visibility, read from a boolean resource. The constructor fills the
 * slots, clears the mapping tags, registers itself on the root and marks everything dirty.
 * requestRebind then leads to executeBindings, which takes and clears the dirty bits under the
 * lock and sets the visibility only when bit 0x1 was set.
 */
package com.elvalia.imagesharelib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagesharelib.R;

public class FragmentImageShareBindingImpl extends FragmentImageShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag, each with its slot. buttonHome (slot 1) and the
        // root (slot 0) are absent because they are located through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.spaceTop, 4);
        sViewsWithIds.put(R.id.image_view_preview, 5);
        sViewsWithIds.put(R.id.button_zoom, 6);
        sViewsWithIds.put(R.id.container_share_items, 7);
        sViewsWithIds.put(R.id.lySaveContainer, 8);
        sViewsWithIds.put(R.id.lyShareContainer, 9);
        sViewsWithIds.put(R.id.card_saved, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.container_preview, 12);
    }

    /**
     * -1 marks all bits dirty until invalidateAll narrows them to 0x1, the only bit
     * executeBindings reads.
     */
    private long mDirtyFlags = -1L;
    public FragmentImageShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12, used for container_preview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentImageShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick the slots: banner is slot 11 from the id table, buttonHome is slot 1 from
        // its tag and root is slot 0. A view of another type fails its cast.
        super(bindingComponent, root, 0
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        // Only the two tag-located views need their tags cleared.
        this.buttonHome.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block means an invalidateAll arriving after this
            // point sets the bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int buttonHomeVisibility = 0;
        boolean boolIsImageShareLibHomeButtonVisible = false;

        if ((dirtyFlags & 0x1L) != 0) {

                    // read @bool/isImageShareLibHomeButtonVisible
                    boolIsImageShareLibHomeButtonVisible = this.buttonHome.getResources().getBoolean(R.bool.isImageShareLibHomeButtonVisible);
                if((dirtyFlags & 0x1L) != 0) {
                    if(boolIsImageShareLibHomeButtonVisible) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x2L;
                    }
                }
                    // visible when the flag is set, invisible otherwise
                    buttonHomeVisibility = ((boolIsImageShareLibHomeButtonVisible) ? (0) : (4));
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so when the resource is false the
            // button still keeps its space in the layout.
            this.buttonHome.setVisibility(buttonHomeVisibility);
        }
    }
}
