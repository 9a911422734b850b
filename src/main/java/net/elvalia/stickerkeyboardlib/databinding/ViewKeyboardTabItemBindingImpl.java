/*
 * Binds one category tab: the tab item's name goes into the text view and its badge visibility
 * onto the badge view. setItemViewState sets dirty bit 0x1 and invalidateAll sets 0x2, and each
 * asks for a rebind. executeBindings takes and clears the flags under the lock and writes to the
 * views when either bit is set and an item is present. The keyboard fragment calls
 * executePendingBindings right after setting the item, so the tab shows its content before it is
 * added.
 */
package net.elvalia.stickerkeyboardlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.elvalia.stickerkeyboardlib.BR;
import net.elvalia.stickerkeyboardlib.R;

public class ViewKeyboardTabItemBindingImpl extends ViewKeyboardTabItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The root LinearLayout takes slot 0 of the bindings array, so three slots hold it and the two
    // named views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.textViewTabName, 1);
    sViewsWithIds.put(R.id.viewNewBadge, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewKeyboardTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewKeyboardTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.itemViewState == variableId) {
      setItemViewState((net.elvalia.stickerkeyboardlib.ui.keyboard.tab.StickerKeyboardCategoryTabItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemViewState(@Nullable net.elvalia.stickerkeyboardlib.ui.keyboard.tab.StickerKeyboardCategoryTabItem ItemViewState) {
    this.mItemViewState = ItemViewState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Observers of itemViewState hear of the change before the views are rebound.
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
    net.elvalia.stickerkeyboardlib.ui.keyboard.tab.StickerKeyboardCategoryTabItem itemViewState = mItemViewState;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the name and badge as last bound.
      if (itemViewState != null) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTabName, itemViewState.getTabName());
        // The value goes straight to setVisibility, so getNewBadgeVisibility must return
        // View.VISIBLE, View.INVISIBLE or View.GONE.
        this.viewNewBadge.setVisibility(itemViewState.getNewBadgeVisibility());
      }
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
