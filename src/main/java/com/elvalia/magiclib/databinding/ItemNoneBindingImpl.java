/*
 * Binds the none item. Only the card container's selected state comes from the item view state;
 * the card, the icon and the name are looked up by id and are not touched here. Setting the state
 * or calling invalidateAll sets a dirty bit and requests a rebind. executeBindings clears the bits
 * under the lock and writes the selection when either bit was set.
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
import com.elvalia.magiclib.ui.magic.NoneItemViewState;

/**
 * The card's container shows the selection frame while the none item is selected.
 */
public class ItemNoneBindingImpl extends ItemNoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Here the name is reached by id, in slot 4, rather than bound from the state.
    sViewsWithIds.put(R.id.cardView, 2);
    sViewsWithIds.put(R.id.effectImage, 3);
    sViewsWithIds.put(R.id.effectName, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a new state and 0x2 a full refresh. Starting with every bit set means a pass is
   * pending at once.
   */
  private long mDirtyFlags = -1L;

  public ItemNoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: 0 root, 1 card container (bound), 2 card, 3 icon, 4 name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemNoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no fields are observed. The casts must follow the parent constructor's parameter
    // order.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cardViewContainer.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which shows the item unselected until a state is set.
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
      setItemViewState((NoneItemViewState) variable);
      return true;
    }
    return false;
  }

  public void setItemViewState(@Nullable NoneItemViewState ItemViewState) {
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
    // No fields are observed, so a changed selection inside the same state shows only after it is
    // set again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and the clear happen in one locked step, so a state set later gets a pass of its
      // own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemViewStateSelected = false;
    NoneItemViewState itemViewState = mItemViewState;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null state leaves the container unselected.
      if (itemViewState != null) {
        itemViewStateSelected = itemViewState.isSelected();
      }
      this.cardViewContainer.setSelected(itemViewStateSelected);
    }
  }
}
