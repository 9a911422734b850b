/*
 * Binds the FX list's "none" item by showing or hiding the selected-mode container according to
 * the view state's selected-mode visibility. setViewState and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears those
 * bits and applies the visibility when either is set. The card, the item container and the preview
 * image reach the superclass as fields, but only containerSelectedMode is written.
 */
package com.elvalia.imagefxlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefxlib.BR;
import com.elvalia.imagefxlib.R;
import com.elvalia.imagefxlib.selection.NoneFxItemViewState;

public class ItemFxNoneBindingImpl extends ItemFxNoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 and 3 are found by id, while slot 0 (the card root) and slot 1 (the selected-mode
    // container) come from layout tags, making four slots in all.
    sViewsWithIds.put(R.id.containerItem, 2);
    sViewsWithIds.put(R.id.imageViewPreview, 3);
  }

  /**
   * Bit 0x1 means the view state changed and bit 0x2 means a full rebind. The constructor's
   * invalidateAll replaces this all-ones start with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemFxNoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFxNoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    // The two views found by tag have those layout tags cleared once they are mapped.
    this.cardViewRoot.setTag(null);
    this.containerSelectedMode.setTag(null);
    setRootTag(root);
    // The first pass is forced even without a view state, and a null state gives visibility 0,
    // which is View.VISIBLE.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than BR.viewState leaves the binding unchanged and returns false.
    boolean variableSet = true;
    if (BR.viewState == variableId) {
      setViewState((NoneFxItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable NoneFxItemViewState ViewState) {
    this.mViewState = ViewState;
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
    long dirtyFlags = 0;
    // Taking and clearing the flags together means changes made during this pass mark the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewStateSelectedModeVisibility = 0;
    NoneFxItemViewState viewState = mViewState;

    // Either a new view state or a full rebind triggers the write, so a state whose
    // getSelectedModeVisibility returns View.GONE hides the container.
    if ((dirtyFlags & 0x3L) != 0) {



      if (viewState != null) {
        // read viewState.selectedModeVisibility
        viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
    }
  }
}
