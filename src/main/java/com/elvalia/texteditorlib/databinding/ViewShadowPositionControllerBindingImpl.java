/*
 * Maps the shadow-position controller layout onto concrete views and applies its one fixed
 * binding, which gives both seek bars the same thumb drawable. The public constructor maps the
 * view tree into a seven-slot array: slot 0 is the root LinearLayout, slots 1 and 2 are the seek
 * bars, and slots 3 to 6 are the text views located by id through sViewsWithIds. invalidateAll
 * sets the single dirty bit and schedules a rebind. executeBindings later clears the flags and
 * sets the thumbs. No variables are bound here, so only invalidation ever sets that bit.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;

public class ViewShadowPositionControllerBindingImpl extends ViewShadowPositionControllerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each value is a slot index in the bindings array read by the private constructor, so it must
    // match the cast applied to that index there.
    sViewsWithIds.put(R.id.textViewHorizontal, 3);
    sViewsWithIds.put(R.id.textViewHorizontalValue, 4);
    sViewsWithIds.put(R.id.textViewVertical, 5);
    sViewsWithIds.put(R.id.textViewVerticalValue, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewShadowPositionControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewShadowPositionControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Tags on the root and both seek bars are cleared once mapping is done. setRootTag then
    // attaches this binding to root, so a later bind on the same view finds it.
    this.mboundView0.setTag(null);
    this.seekBarHorizontal.setTag(null);
    this.seekBarVertical.setTag(null);
    setRootTag(root);
    // Invalidating here ensures the first rebind pass sets the thumbs, even though no variable is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment gives the same result as OR, because 0x1 is the only flag this binding
        // uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock that executeBindings uses to swap the flags, so an
        // invalidation cannot be missed in the middle of a swap.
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
    // The local field count is 0, so there are no observed fields whose changes need handling.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags inside the lock. A rebind requested while bindings run then sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: after invalidateAll, dirtyFlags is 0x1 and both thumbs are reloaded. A pass that
    // starts with dirtyFlags at 0 changes nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      seekBarHorizontal.setThumb(androidx.appcompat.content.res.AppCompatResources.getDrawable(seekBarHorizontal.getContext(), R.drawable.ic_thumb_drawable));
      seekBarVertical.setThumb(androidx.appcompat.content.res.AppCompatResources.getDrawable(seekBarVertical.getContext(), R.drawable.ic_thumb_drawable));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
