/*
 * Binds one style item. On each rebind, the card container's selected state and the name text come
 * from the item view state, while the card and the icon are only looked up by id. setItemViewState
 * sets bit 0x1 and requests a rebind. executeBindings reads and clears the bits under the lock and
 * writes both views when 0x1, or the 0x2 set by invalidateAll, is present.
 */
package com.elvalia.magiclib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.BR;
import com.elvalia.magiclib.R;
import com.elvalia.magiclib.ui.magic.MagicItemViewState;

/**
 * The style's name, and the selection frame on its card while it is the one shown.
 */
public class ItemMagicBindingImpl extends ItemMagicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id fixes the slot that mapBindings places that view in, and the casts below read those
    // slots.
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.effectImage, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starting with every bit set means a pass is pending before the first one runs.
   */
  private long mDirtyFlags = -1L;

  public ItemMagicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: 0 root, 1 card container and 2 name (bound), 3 card, 4 icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMagicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no fields are observed. The casts must follow the parent constructor's parameter
    // order.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cardViewContainer.setTag(null);
    this.effectName.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so a fresh item shows unselected and without a name until a state
    // arrives.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only itemViewState belongs to this layout; any other id returns false.
    if (BR.itemViewState == variableId) {
      setItemViewState((MagicItemViewState) variable);
      return true;
    }
    return false;
  }

  public void setItemViewState(@Nullable MagicItemViewState ItemViewState) {
    this.mItemViewState = ItemViewState;
    // Set under the lock, so a pass running at the same moment either sees the bit or leaves it
    // for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemViewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, a change inside the same state object shows only after it is set
    // again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and the clear happen in one locked step. A state set after this point is handled
      // by a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemViewStateSelected = false;
    String itemViewStateName = null;
    MagicItemViewState itemViewState = mItemViewState;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null state leaves the item unselected and clears its name.
      if (itemViewState != null) {
        itemViewStateSelected = itemViewState.isSelected();
        itemViewStateName = itemViewState.getName();
      }
      // Written on every pass, even when the value has not changed.
      this.cardViewContainer.setSelected(itemViewStateSelected);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.effectName, itemViewStateName);
    }
  }
}
