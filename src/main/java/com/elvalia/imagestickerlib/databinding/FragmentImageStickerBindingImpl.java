/*
 * Concrete binding for fragment_image_sticker. The constructor walks the inflated tree once with
 * mapBindings, collecting the root in slot 0 and the four views with ids in slots 1 to 4, then
 * passes those to the base class fields. The layout has no variables, so the dirty-flag cycle runs
 * with nothing to update.
 */
package com.elvalia.imagestickerlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagestickerlib.BR;
import com.elvalia.imagestickerlib.R;

public class FragmentImageStickerBindingImpl extends FragmentImageStickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each view id maps to a slot of the bindings array, and the casts in the private constructor
    // depend on these slot numbers.
    sViewsWithIds.put(R.id.imageViewApply, 1);
    sViewsWithIds.put(R.id.imageViewCancel, 2);
    sViewsWithIds.put(R.id.stickerEditView, 3);
    sViewsWithIds.put(R.id.stickerKeyboardContainer, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentImageStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the size of the bindings array: the root plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentImageStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.elvalia.imagestickerlib.view.StickerEditView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared and then set again by setRootTag to point at this binding, so the
    // view can be matched to it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 marks the one pass that is needed; requestRebind then schedules executeBindings.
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
    // No variable ids belong to this layout, so every id reports false.
    variableSet = false;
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
      // The flags are read and cleared under the same lock, so an invalidateAll on another thread
      // isn't lost between the two steps.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
    }
  }
  /**
   * Starts with every bit set, so the binding counts as pending until its first executeBindings;
   * the constructor's invalidateAll narrows this to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
