/*
 * Binds fragment_image_viewer, which has no variables. Its only job is to push two resource values
 * through binding adapters from another module: a corner radius into the preview image and a tint
 * colour into the progress bar. Four slots are mapped, three located by tag and layoutBackground
 * by id. executeBindings applies both values whenever dirty bit 0x1 is set, which invalidateAll
 * does at construction.
 */
package com.elvalia.imagesharelib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt;
import com.elvalia.android_core.bindings.ShapeableImageBindingAdapterKt;
import com.elvalia.imagesharelib.R;

public class FragmentImageViewerBindingImpl extends FragmentImageViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3; the other three views carry tags and take slots 0 to 2.
        sViewsWithIds.put(R.id.layoutBackground, 3);
    }

    private long mDirtyFlags = -1L;
    public FragmentImageViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentImageViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[1]
            );
        // The three tag-located views get their tags cleared; layoutBackground was found by id and
        // its tag is not touched here.
        this.imageViewPreview.setTag(null);
        this.layoutRoot.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside one lock keeps a concurrent invalidateAll from
            // being lost.
            mDirtyFlags = 0;
        }
        float dimenImageShareLibPreviewCornerRadius = 0f;
        int colorImageShareLibProgressTint = 0;

        // getDimension returns pixels as a float, already scaled for the display density, and
        // getColorFromResource resolves the colour for the progress bar's context as a packed ARGB
        // int.
        if ((dirtyFlags & 0x1L) != 0) {

                    // read @dimen/image_share_lib_preview_corner_radius
                    dimenImageShareLibPreviewCornerRadius = this.imageViewPreview.getResources().getDimension(R.dimen.image_share_lib_preview_corner_radius);

                    // read @color/image_share_lib_progress_tint
                    colorImageShareLibProgressTint = getColorFromResource(this.progressBar, R.color.image_share_lib_progress_tint);
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Both adapter calls run only on a dirty pass, so the values are re-read from
            // resources after each invalidateAll.
            ShapeableImageBindingAdapterKt.cornerRadius(this.imageViewPreview, dimenImageShareLibPreviewCornerRadius);
            ProgressBarBindingAdapterKt.progressColor(this.progressBar, colorImageShareLibProgressTint);
        }
    }
}
