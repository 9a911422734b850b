/*
 * Binds the collage editor layout to typed view references and applies one fixed style. The public
 * constructor has mapBindings walk the root view once and fill an 82-slot array, using the id
 * table built in the static block to decide which slot each view lands in. The private constructor
 * then casts those slots and hands them, in the parent's parameter order, to
 * FragmentCollageBinding. A single dirty bit drives the only binding step, which tints the loading
 * ProgressBar white. invalidateAll sets that bit and executeBindings clears it, both under the
 * object lock.
 */
package com.elvalia.collagelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.collagelib.R;

/**
 * Holds no binding variables and observes no fields, so the only work after construction is the
 * progress-bar tint; every other view is exposed as a plain reference on the parent class.
 */
public class FragmentCollageBindingImpl extends FragmentCollageBinding {

    /**
     * Null because no included sub-layouts are mapped, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array; the static block fills it once
     * when the class loads, and every instance shares it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 have no entry here: slot 0 is the root layout and slot 1 is the progress
        // bar, both read in the constructor, which also clears their tags, so the keys start at
        // slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked case: imageViewBack maps to 3, so mapBindings stores that view at bindings[3] and
        // the private constructor casts bindings[3] to AppCompatImageView. Changing a number here
        // without changing the matching cast breaks that pairing.
        sViewsWithIds.put(com.elvalia.collagelib.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.imageViewBack, 3);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.toolbarTitle, 4);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.layoutSave, 5);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.layoutSavingLoading, 6);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.spaceSensitiveArea, 7);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.collage_edit_ad_id, 8);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.collage_view_flipper, 9);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.recyclerView_grid, 10);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.pattern_color_container, 11);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.pattern_container, 12);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_pattern_download, 13);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_pattern_image, 14);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.recyclerView_pattern, 15);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.color_container, 16);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.hide_color_container, 17);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.recyclerView_color, 18);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_size, 19);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_space_container, 20);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_padding, 21);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_corner_container, 22);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_round, 23);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.recyclerViewAspectRatio, 24);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_blur_container, 25);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_collage_blur, 26);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_cascade_blur_container, 27);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_collage_blur_cascade, 28);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_cascade_container, 29);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_cascade_number, 30);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_border_container, 31);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_collage_border_shadow_container, 32);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_collage_border_shadow, 33);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.seekbar_collage_border, 34);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.line_color_picker, 35);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.collage_footer_container, 36);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.collage_footer_scrollview, 37);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.collage_footer_inner_container, 38);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_screen_mode, 39);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_layout, 40);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_bg_eraser, 41);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_sticker, 42);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_border, 43);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_blur, 44);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_cascade, 45);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_background, 46);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_space, 47);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_ratio, 48);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_mirror_text, 49);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_adj, 50);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_grid_lock, 51);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.collage_context_menu, 52);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.collage_context_container, 53);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_swap, 54);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_delete, 55);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_center, 56);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_fit, 57);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_filter, 58);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_crop, 59);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_rotate_left, 60);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_rotate_right, 61);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_flip_horizontal, 62);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_flip_vertical, 63);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_rotate_negative, 64);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_rotate_positive, 65);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_zoom_in, 66);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_zoom_out, 67);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_move_left, 68);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_move_right, 69);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_move_up, 70);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.button_collage_context_move_down, 71);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.select_image_swap, 72);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.hide_select_image_warning, 73);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.select_image_swap_text, 74);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.select_image_filter, 75);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.hide_select_image_warning_filter, 76);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.select_image_filter_text, 77);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.sticker_view_container, 78);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.collage_text_view_fragment_container, 79);
        sViewsWithIds.put(com.elvalia.collagelib.R.id.stickerKeyboardContainer, 80);
        // Slot 81 is the highest index, which is why the public constructor asks mapBindings for
        // 82 slots; a new view needs a new index and a larger count.
        sViewsWithIds.put(com.elvalia.collagelib.R.id.collageContainerStickerMarket, 81);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCollageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and returns the filled array, which is passed
        // straight to the private constructor so the walk is not repeated.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    private FragmentCollageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange ignoring every
        // change. The remaining arguments must follow the parent constructor's parameter order,
        // not slot order. Each cast throws a ClassCastException at construction if the layout puts
        // a different view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[56]
            , (android.widget.Button) bindings[59]
            , (android.widget.Button) bindings[55]
            , (android.widget.Button) bindings[58]
            , (android.widget.Button) bindings[57]
            , (android.widget.Button) bindings[62]
            , (android.widget.Button) bindings[63]
            , (android.widget.Button) bindings[71]
            , (android.widget.Button) bindings[68]
            , (android.widget.Button) bindings[69]
            , (android.widget.Button) bindings[70]
            , (android.widget.Button) bindings[60]
            , (android.widget.Button) bindings[64]
            , (android.widget.Button) bindings[65]
            , (android.widget.Button) bindings[61]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[66]
            , (android.widget.Button) bindings[67]
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[40]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[47]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[49]
            , (android.widget.FrameLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.HorizontalScrollView) bindings[52]
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[8]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.HorizontalScrollView) bindings[37]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[79]
            , (com.elvalia.collagelib.MyViewFlipper) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[76]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.elvalia.linecolorpicker.LineColorPicker) bindings[35]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.SeekBar) bindings[30]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.SeekBar) bindings[28]
            , (android.widget.SeekBar) bindings[34]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.TextView) bindings[77]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.TextView) bindings[74]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[80]
            , (com.elvalia.sticker.StickerFrameLayout) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing the tags on the root and the progress bar leaves those tags free for other use
        // once their slots have been read.
        this.collageMainLayout.setTag(null);
        // The progress bar is kept here rather than passed to the parent, so only this class can
        // style it in executeBindings.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Called last, after every field is assigned, because it schedules executeBindings, which
        // dereferences mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough because 0x1 is the only flag this class uses.
            // It also replaces the all-ones starting value, so after the constructor the flags are
            // exactly 1.
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so even the all-ones initial value reports pending
            // bindings before invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the id and value are ignored and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered there is nothing to react to, so no field change
        // ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means an invalidateAll that lands while
        // bindings run sets the bit for the next pass instead of being wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so the first pass after construction applies the
        // tint and later passes skip it until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            // Resolves the white color resource through the progress bar's context, and the core
            // progressColor adapter applies it to the bar; this is the only visual change this
            // class makes.
            com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView1, getColorFromResource(mboundView1, R.color.white));
        }
    }
}
