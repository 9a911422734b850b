/*
 * Concrete binding for the end colour picker item. It maps the root layout, the colour image and
 * startSpace out of a three-slot array. On each rebind it applies the item state's alpha to the
 * root and its end drawable, built from the root's context, to the image background.
 * setItemViewState sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears that
 * mask and, when either bit is set, applies both values together.
 */
package com.elvalia.imagedriplib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.BR;
import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItemViewState;

public class ItemColorPickerEndBindingImpl extends ItemColorPickerEndBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Places startSpace at slot 2 of the array that mapBindings fills. Slots 0 and 1, the root and
    // the colour image, are read by index in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.startSpace, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final AppCompatImageView colorImageView;

  /**
   * -1 sets every bit, so hasPendingBindings reports true until the first pass clears it.
   */
  private long mDirtyFlags = -1L;
  public ItemColorPickerEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots: 0, 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemColorPickerEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Space) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.colorImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.colorImageView.setTag(null);
    setRootTag(root);
    // Queues a full rebind only after all three view fields are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-pass bit. It is inside the 0x3 test, so both updates run.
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
    // Returns false for any id other than BR.itemViewState, leaving the state as it was.
    boolean variableSet = true;
    if (BR.itemViewState == variableId) {
      setItemViewState((com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemViewState(@Nullable ColorPickerItemViewState itemViewState) {
    // Stores the state, sets bit 0x1 under the lock, notifies, then requests a rebind; the views
    // change later, in executeBindings.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock keeps bits set by a concurrent setter for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // itemViewState?.disabledAlpha
    float itemViewStateDisabledAlpha = 0f;
    // itemViewState
    com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItemViewState itemViewState = mItemViewState;
    // itemViewState?.colorEndDrawable(root.context)
    android.graphics.drawable.Drawable itemViewStateColorEndDrawableRootContext = null;

    // The end drawable is requested with getRoot().getContext() on each dirty pass. A null state
    // gives alpha 0f and a null drawable, which clears the image background.
    if ((dirtyFlags & 0x3L) != 0) {



                    // read itemViewState?.disabledAlpha
                    itemViewStateDisabledAlpha = (itemViewState == null) ? 0f : itemViewState.getDisabledAlpha();
                    // read itemViewState?.colorEndDrawable(root.context)
                    itemViewStateColorEndDrawableRootContext = (itemViewState == null) ? null : itemViewState.getColorEndDrawable(getRoot().getContext());
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // setAlpha needs API 11 or later, so older builds skip it.
      if (getBuildSdkInt() >= 11) {
          this.rootLayout.setAlpha(itemViewStateDisabledAlpha);
      }
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.colorImageView, itemViewStateColorEndDrawableRootContext);
    }
  }
}
