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

public class ItemColorPickerStartBindingImpl extends ItemColorPickerStartBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.startSpace, 2);
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final AppCompatImageView colorImageView;

  private long mDirtyFlags = -1L;
  public ItemColorPickerStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemColorPickerStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Space) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.colorImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.colorImageView.setTag(null);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float itemViewStateDisabledAlpha = 0f;
    com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItemViewState itemViewState = mItemViewState;
    android.graphics.drawable.Drawable itemViewStateColorCenterDrawable = null;

    if ((dirtyFlags & 0x3L) != 0) {

                    itemViewStateDisabledAlpha = (itemViewState == null) ? 0f : itemViewState.getDisabledAlpha();
                    itemViewStateColorCenterDrawable = (itemViewState == null) ? null : itemViewState.getColorCenterDrawable();
    }
    if ((dirtyFlags & 0x3L) != 0) {

      if (getBuildSdkInt() >= 11) {
          this.rootLayout.setAlpha(itemViewStateDisabledAlpha);
      }
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.colorImageView, itemViewStateColorCenterDrawable);
    }
  }
}
