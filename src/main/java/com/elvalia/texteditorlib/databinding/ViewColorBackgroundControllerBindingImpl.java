/*
 * Connects a layout whose root is a LinearLayout to the ten views its base class exposes, and
 * keeps the bookkeeping for binding passes. The public constructor maps the view tree into an
 * array through the static id table. The private one casts each slot and hands the views up. The
 * dirty flag only records whether a pass is owed, since the layout has no variables or observed
 * fields.
 */
package com.elvalia.texteditorlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;

public class ViewColorBackgroundControllerBindingImpl extends ViewColorBackgroundControllerBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the tagged root; the views found by id take the slots after it.
    sViewsWithIds = new SparseIntArray();
    // The ten ids fill slots 1 to 10, so with the root the array needs 11 entries.
    sViewsWithIds.put(R.id.dotMiniTabColorsItem, 1);
    sViewsWithIds.put(R.id.dotMiniTabPatternsItem, 2);
    sViewsWithIds.put(R.id.imageViewBackgroundAlphaIcon, 3);
    sViewsWithIds.put(R.id.layoutMiniTabColorsItem, 4);
    sViewsWithIds.put(R.id.layoutMiniTabPatternsItem, 5);
    sViewsWithIds.put(R.id.recyclerViewColorBackgroundSelection, 6);
    sViewsWithIds.put(R.id.seekBarOpacity, 7);
    sViewsWithIds.put(R.id.textViewMiniTabColorsItem, 8);
    sViewsWithIds.put(R.id.textViewMiniTabPatternsItem, 9);
    sViewsWithIds.put(R.id.textViewOpacityValue, 10);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewColorBackgroundControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ViewColorBackgroundControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields are passed. The cast order must follow the slot numbers, or a view
    // lands in the wrong field or the cast throws.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once it has been mapped; setRootTag then records this binding on the
    // root view.
    this.mboundView0.setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll lowers the flag to 1. executeBindings
   * then clears it, so hasPendingBindings stays true only until the first pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
