/*
 * Holds the three views of the shadow color item and copies the border drawable, border visibility
 * and color drawable from the view state into them on each binding pass. setViewState and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the same lock and applies only what they call for. The corner radius of
 * the color image comes from a dimension resource rather than the state, so it is applied only on
 * a full rebind.
 */
package com.elvalia.texteditorlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elvalia.texteditorlib.BR;
import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.view.shadow.color.ShadowColorItemViewState;

public class ItemShadowColorBindingImpl extends ItemShadowColorBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No include tags and no views mapped by id, so mapBindings fills all three slots without an
    // id table.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final View mboundView1;
  @NonNull
  private final com.google.android.material.imageview.ShapeableImageView mboundView2;

  public ItemShadowColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of bound view slots; indices 0 to 2 match the three fields below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemShadowColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );

    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
    this.mboundView2.setTag(null);
    // Registers this binding on the root view so it can be found from that view later.
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. The 0x3 mask in executeBindings still passes with 0x2 alone, so
        // a full rebind refreshes the state values and the corner radius.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only BR.viewState is accepted; any other id returns false and stores nothing. A value of the
    // wrong type for viewState throws ClassCastException at the cast.
    if (BR.viewState == variableId) {
      setViewState((ShadowColorItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable ShadowColorItemViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      // Only bit 0x1 is set, so a pass caused by a state change skips the corner radius guarded by
      // bit 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are watched and no change needs
    // handling.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a change arriving during the pass sets
      // new bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stay in place when viewState is null: visibility 0 equals View.VISIBLE, and
    // both backgrounds receive null drawables.
    int viewStateSelectedBorderViewVISIBLEViewGONE = 0;
    android.graphics.drawable.Drawable viewStateSelectedBorderDrawable = null;
    com.elvalia.texteditorlib.ui.view.shadow.color.ShadowColorItemViewState viewState = mViewState;
    android.graphics.drawable.Drawable viewStateColorDrawable = null;

    // Mask 0x3 covers a state change (0x1) and a full rebind (0x2). For example, dirtyFlags 0x1
    // passes here but fails the 0x2 test below.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewState != null) {
          viewStateSelectedBorderViewVISIBLEViewGONE = viewState.getSelectedBorderVisibility();
          viewStateColorDrawable = viewState.getColorDrawable(getRoot().getContext());
          viewStateSelectedBorderDrawable = viewState.getSelectedBorderDrawable(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewStateSelectedBorderDrawable);
      this.mboundView1.setVisibility(viewStateSelectedBorderViewVISIBLEViewGONE);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewStateColorDrawable);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // getDimension returns the radius in pixels, which the roundedCorners helper applies to the
      // image.
      com.elvalia.texteditorlib.ui.util.binding.ShapableImageViewBindingKt.roundedCorners(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.size_color_background_item_radius));
    }
  }
  // dirty flag: 0x1L viewState changed, 0x2L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
