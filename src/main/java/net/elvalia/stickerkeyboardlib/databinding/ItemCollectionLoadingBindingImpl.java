/*
 * Binds a CollectionFetchingItem to a loading card that holds a progress bar and a description
 * text. Setting the item or invalidating marks a dirty-flag word and requests a rebind.
 * executeBindings takes and clears that word, reads the maximum, current progress and description
 * from the item, and writes them to the views. A null item writes a max of 0, a progress of 0 and
 * null text.
 */
package net.elvalia.stickerkeyboardlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.elvalia.stickerkeyboardlib.BR;

public class ItemCollectionLoadingBindingImpl extends ItemCollectionLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  /**
   * Progress bar at slot 2 that receives the max and current progress values.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView2;

  public ItemCollectionLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings builds three slots: the root CardView at 0, the info text at 1 and the progress
    // bar at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemCollectionLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    // Drops the lookup tag from the info text now that it is held in a field.
    this.textViewLoadingInfo.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the bar and text get values even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full refresh. It replaces the initial all-ones word instead of
        // being ORed into it.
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
    // Only collectionFetchingItem is accepted, and any other id reports false.
    if (BR.collectionFetchingItem == variableId) {
      setCollectionFetchingItem((net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFetchingItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCollectionFetchingItem(@Nullable net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFetchingItem CollectionFetchingItem) {
    this.mCollectionFetchingItem = CollectionFetchingItem;
    synchronized(this) {
        // Example: with the word at 0 after a pass, this makes it 0x1, hasPendingBindings becomes
        // true and the next pass rewrites all three values.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.collectionFetchingItem);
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
      // Taking and zeroing the flag word in one locked step means a setter call made mid-pass
      // raises a new bit instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFetchingItem collectionFetchingItem = mCollectionFetchingItem;
    int collectionFetchingItemMaxProgress = 0;
    java.lang.String collectionFetchingItemLoadingDescription = null;
    int collectionFetchingItemCurrentProgress = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        if (collectionFetchingItem != null) {
          // read collectionFetchingItem.getMaxProgress()
          collectionFetchingItemMaxProgress = collectionFetchingItem.getMaxProgress();
          // read collectionFetchingItem.getCurrentProgress()
          collectionFetchingItemCurrentProgress = collectionFetchingItem.getCurrentProgress();
          // read collectionFetchingItem.getLoadingDescription(getRoot().getContext())
          collectionFetchingItemLoadingDescription = collectionFetchingItem.getLoadingDescription(getRoot().getContext());
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // The max is set before the progress because ProgressBar clamps progress to the current max.
      // For example, with the old max at 100, a progress of 150 and a new max of 200, setting the
      // progress first would clamp it to 100.
      this.mboundView2.setMax(collectionFetchingItemMaxProgress);
      this.mboundView2.setProgress(collectionFetchingItemCurrentProgress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLoadingInfo, collectionFetchingItemLoadingDescription);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): collectionFetchingItem
      flag 1 (0x2L): null
    flag mapping end*/
}
