/*
 * Binds one sticker cell: the sticker from StickerCollectionItemViewState goes to the cell's image
 * view through the loadSticker binding adapter. setStickerItemViewState sets dirty bit 0x1,
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings copies and clears the flags
 * under the lock and calls loadSticker when either bit is set. Unlike the other bindings shown,
 * this one still calls the adapter when the state is null, passing a null sticker.
 */
package net.elvalia.stickerkeyboardlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.elvalia.stickerkeyboardlib.BR;
import net.elvalia.stickerkeyboardlib.R;

public class ItemStickerCollectionBindingImpl extends ItemStickerCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only the image view gets a slot beside the root FrameLayout in slot 0, so the bindings array
    // has 2 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageViewCollectionItem, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemStickerCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemStickerCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable ID is declined by returning false; nothing is thrown.
    if (BR.stickerItemViewState == variableId) {
      setStickerItemViewState((net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setStickerItemViewState(@Nullable net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionItemViewState StickerItemViewState) {
    this.mStickerItemViewState = StickerItemViewState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners for stickerItemViewState are told before the rebind runs.
    notifyPropertyChanged(BR.stickerItemViewState);
    super.requestRebind();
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
      mDirtyFlags = 0;
    }
    net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionItemViewState stickerItemViewState = mStickerItemViewState;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null state gives a null sticker, yet loadSticker is still called, so a recycled cell is
      // bound even when its state is cleared.
      net.elvalia.stickerkeyboardlib.util.binding.StickerBindingAdapterKt.loadSticker(this.imageViewCollectionItem, stickerItemViewState != null ? stickerItemViewState.getSticker() : null);
    }
  }
  /**
   * All bits start set; invalidateAll in the constructor resets them to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
