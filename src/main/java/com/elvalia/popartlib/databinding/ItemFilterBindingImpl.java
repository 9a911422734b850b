/*
 * Binds item_filter's containerSelectedMode visibility to a FilterItemViewState. setViewState
 * stores the state and sets dirty bit 0x1, and invalidateAll sets 0x2. Neither of them touches the
 * views. executeBindings later takes and clears the bits under the lock and, if either bit is set,
 * applies the state's selected-mode visibility. Callers that need the view updated at once call
 * executePendingBindings after setting the state.
 */
package com.elvalia.popartlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.popartlib.BR;
import com.elvalia.popartlib.R;

/**
 * Binds item_filter: the selected frame (containerSelectedMode) shows while the filter is chosen.
 */
public class ItemFilterBindingImpl extends ItemFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids fill slots 2 to 4. Slots 0 and 1, the root and containerSelectedMode, are found by their
    // tags.
    sViewsWithIds.put(R.id.cardViewRoot, 2);
    sViewsWithIds.put(R.id.containerItem, 3);
    sViewsWithIds.put(R.id.imageViewPreview, 4);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of view slots, 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    // The tag only let mapBindings find this view, so it is cleared once the view is captured.
    this.containerSelectedMode.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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

  /**
   * An id this layout does not declare returns false. A value of the wrong type for viewState
   * throws ClassCastException from the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewState == variableId) {
      setViewState((com.elvalia.popartlib.ui.selection.FilterItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable com.elvalia.popartlib.ui.selection.FilterItemViewState ViewState) {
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
    synchronized(this) {
      // The bits are copied and cleared under the lock. A setViewState call during this pass then
      // sets fresh bits and schedules another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elvalia.popartlib.ui.selection.FilterItemViewState viewState = mViewState;
    // Defaults to GONE, so a null viewState hides the frame.
    int viewStateSelectedModeVisibility = android.view.View.GONE;

    // The 0x3 mask covers both bits, so either a new state or a full invalidation reapplies the
    // visibility.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewState != null) {
          // read viewState.selectedModeVisibility
          viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
        }
      this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
    }
  }
  // bit 0x1: viewState, bit 0x2: static bindings
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
