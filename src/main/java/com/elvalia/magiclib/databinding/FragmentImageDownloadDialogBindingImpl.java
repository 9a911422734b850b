/*
 * Holds the dialog's views and one view state, and copies five values from the state into the
 * views on each rebind. setViewState and invalidateAll set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits under the lock and, if either bit was set, writes
 * every bound view at once. The progress bar and the percentage share one visibility value, and
 * the error icon and the retry button share the other.
 */
package com.elvalia.magiclib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.BR;
import com.elvalia.magiclib.ui.download.ImageDownloadDialogViewState;

/**
 * Every view follows the view state: the description, the progress while the download runs, the
 * error icon and the retry button once it failed.
 */
public class FragmentImageDownloadDialogBindingImpl extends FragmentImageDownloadDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a new view state and 0x2 a full refresh. Starting with every bit set makes
   * hasPendingBindings true before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentImageDownloadDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: 0 root, 1 description, 2 progress bar, 3 percentage, 4 error icon, 5 retry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
  }
  private FragmentImageDownloadDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed fields. The casts follow the parent constructor's parameter
    // order, not the slot order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.buttonRetry.setTag(null);
    this.downloadProgress.setTag(null);
    this.downloadingDescription.setTag(null);
    this.imageViewErrorIcon.setTag(null);
    this.progressIndicator.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the views show the state, or the null-state defaults, without
    // any outside call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the bits rather than adding to them. Dropping earlier bits loses nothing, because
      // 0x2 alone makes executeBindings write every view.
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
    // Any other variable id returns false, which tells the caller that this layout does not
    // declare it.
    if (BR.viewState == variableId) {
      setViewState((ImageDownloadDialogViewState) variable);
      return true;
    }
    return false;
  }

  public void setViewState(@Nullable ImageDownloadDialogViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      // Set under the lock, so a pass running at the same moment either sees the bit or leaves it
      // for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes made inside a state that is already set appear only after
    // setViewState or invalidateAll.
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
    String viewStateDescription = null;
    int viewStateProgress = 0;
    String viewStateProgressText = null;
    int viewStateProgressVisibility = 0;
    int viewStateErrorVisibility = 0;
    ImageDownloadDialogViewState viewState = mViewState;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null state clears both texts, sets progress to 0 and leaves visibility at 0, which shows
      // every view, the error ones included.
      if (viewState != null) {
        // getDescription receives the root view's Context.
        viewStateDescription = viewState.getDescription(getRoot().getContext());
        viewStateProgress = viewState.getProgress();
        viewStateProgressText = viewState.getProgressText();
        viewStateProgressVisibility = viewState.getProgressVisibility();
        viewStateErrorVisibility = viewState.getErrorVisibility();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadingDescription, viewStateDescription);
      this.downloadProgress.setProgress(viewStateProgress);
      this.downloadProgress.setVisibility(viewStateProgressVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressIndicator, viewStateProgressText);
      this.progressIndicator.setVisibility(viewStateProgressVisibility);
      this.imageViewErrorIcon.setVisibility(viewStateErrorVisibility);
      this.buttonRetry.setVisibility(viewStateErrorVisibility);
    }
  }
}
