/*
 * Maps nine layout views, passes eight of them to the base constructor and keeps the root
 * LinearLayout itself. With no view state, the only bound work is giving both seek bars the
 * ic_thumb_drawable resource as their thumb. invalidateAll sets the single dirty bit and requests
 * a rebind. executeBindings clears that bit under a lock and applies the thumbs, so they are set
 * on the first pass and again only after another invalidateAll.
 */
package com.elvalia.texteditorlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvalia.texteditorlib.R;

public class ViewAlignmentControllerBindingImpl extends ViewAlignmentControllerBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Six views are found by id at indices 3 to 8; indices 0 to 2 hold the root and the two seek
    // bars.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayoutAlignment, 3);
    sViewsWithIds.put(R.id.layoutCharacterSpacing, 4);
    sViewsWithIds.put(R.id.textViewCharacter, 5);
    sViewsWithIds.put(R.id.textViewCharacterValue, 6);
    sViewsWithIds.put(R.id.textViewLine, 7);
    sViewsWithIds.put(R.id.textViewLineValue, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewAlignmentControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots in total: three tagged views plus the six views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ViewAlignmentControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[4], the character spacing layout, comes first because the base constructor takes
    // views in alphabetical field order.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );

    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.seekBarCharacter.setTag(null);
    this.seekBarLine.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, and it is what drives setting the thumb drawables.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, yet every id returns true although nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bit is cleared under the lock so an invalidateAll arriving mid-pass schedules another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable seekBarCharacterAndroidThumbAppSrcDrawableIcThumbDrawable = null;
    android.graphics.drawable.Drawable seekBarLineAndroidThumbAppSrcDrawableIcThumbDrawable = null;

    if ((dirtyFlags & 0x1L) != 0) {

            // The drawable is loaded separately for each bar with that bar's context.
            // AppCompatResources is used so vector drawables also load on older platforms.
            seekBarCharacterAndroidThumbAppSrcDrawableIcThumbDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(seekBarCharacter.getContext(), R.drawable.ic_thumb_drawable);
            seekBarLineAndroidThumbAppSrcDrawableIcThumbDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(seekBarLine.getContext(), R.drawable.ic_thumb_drawable);
    }
    if ((dirtyFlags & 0x1L) != 0) {

            // Runs under the same bit as the loading above, so both thumbs are always set
            // together.
            this.seekBarCharacter.setThumb(seekBarCharacterAndroidThumbAppSrcDrawableIcThumbDrawable);
            this.seekBarLine.setThumb(seekBarLineAndroidThumbAppSrcDrawableIcThumbDrawable);
    }
  }
  // dirty flag: 0x1L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
