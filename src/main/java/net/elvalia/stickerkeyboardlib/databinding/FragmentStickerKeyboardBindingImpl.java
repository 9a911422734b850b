/*
 * Pushes a StickerKeyboardViewState onto the keyboard layout: the categories progress bar is
 * visible while the state reports no tabs and gone otherwise. setViewState and invalidateAll mark
 * dirty bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the same lock, then applies the state. Bit 0x1 means a new state was set and bit 0x2
 * means everything must be rebound, so the 0x3 mask reacts to either.
 */
package net.elvalia.stickerkeyboardlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.elvalia.stickerkeyboardlib.BR;
import net.elvalia.stickerkeyboardlib.R;

public class FragmentStickerKeyboardBindingImpl extends FragmentStickerKeyboardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root
    // LinearLayout, so the array needs 4 slots for the three named views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tabLayoutCategories, 1);
    sViewsWithIds.put(R.id.containerStickerCollection, 2);
    sViewsWithIds.put(R.id.progressBarCategories, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentStickerKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentStickerKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flag, since a full rebind already covers any pending state
        // change.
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
    if (BR.viewState == variableId) {
      setViewState((net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched (the local field count is 0), so a field change never
    // triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardViewState viewState = mViewState;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null state nothing is written, so the bar keeps whatever visibility it last had.
      if (viewState != null) {
        this.progressBarCategories.setVisibility(viewState.isTabsEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
      }
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before the
   * first binding runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
