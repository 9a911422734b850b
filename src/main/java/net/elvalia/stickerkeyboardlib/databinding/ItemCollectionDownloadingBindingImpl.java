/*
 * Shows a collection being downloaded. The bound CollectionDownloadingItem supplies the progress
 * bar's maximum and current value, plus the info text, which it builds from the root view's
 * context. setViewState sets dirty bit 0x1 and invalidateAll sets 0x2, and both request a rebind.
 * executeBindings copies and clears the flags under the object's lock before writing to the views.
 * The views are written only when one of the two bits was set and an item is present.
 */
package net.elvalia.stickerkeyboardlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.elvalia.stickerkeyboardlib.BR;
import net.elvalia.stickerkeyboardlib.R;

public class ItemCollectionDownloadingBindingImpl extends ItemCollectionDownloadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 of the mapped bindings array is the root CardView, so three slots cover the two named
    // views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.progressBarDownloading, 1);
    sViewsWithIds.put(R.id.textViewDownloadingInfo, 2);
  }

  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemCollectionDownloadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemCollectionDownloadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the tag the layout left on the root, so setRootTag can then attach this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass binds whatever item is set by the time it runs.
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
    if (BR.viewState == variableId) {
      setViewState((net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionDownloadingItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionDownloadingItem ViewState) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once after the flags are taken, so a state set mid-pass is bound on the
    // next pass, which its own dirty bit requests.
    net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionDownloadingItem viewState = mViewState;
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewState != null) {
        // The maximum is set before the progress because ProgressBar clamps progress to the
        // current maximum. For example, with an old max of 100, a new max of 200 and progress 150,
        // setting progress first would leave it at 100.
        this.progressBarDownloading.setMax(viewState.getMaxProgress());
        this.progressBarDownloading.setProgress(viewState.getCurrentProgress());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDownloadingInfo, viewState.getDownloadingText(getRoot().getContext()));
      }
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
