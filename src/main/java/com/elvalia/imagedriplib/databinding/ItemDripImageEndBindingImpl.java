/*
 * Fills the end item's views from an ImageDripItemViewState on each rebind. setViewState stores
 * the state, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock, reads each value from the state using the root view's
 * Context, then writes visibilities, border, corner shape, tint and text into the mapped views.
 * mDirtyFlags is the state that setters and the rebind share.
 */
package com.elvalia.imagedriplib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.BR;

public class ItemDripImageEndBindingImpl extends ItemDripImageEndBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final AppCompatImageView mboundView2;
  @NonNull
  private final RelativeLayout mboundView3;
  @NonNull
  private final ProgressBar mboundView4;
  @NonNull
  private final AppCompatTextView mboundView5;
  @NonNull
  private final AppCompatImageView mboundView7;

  public ItemDripImageEndBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps 8 tagged views into bindings[0..7]. Index 6 is the selection container and index 1 is
    // the preview; the base class exposes both.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemDripImageEndBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    // Clearing each view's tag drops the marker mapBindings used to find it. setRootTag then
    // stores this binding on root, so a later bind on the same view can return it.
    this.containerSelectedMode.setTag(null);
    this.imageViewPreview.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the views take the state's values, or the defaults if no state
    // is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind. It is assigned rather than ORed, which is harmless because
        // executeBindings tests 0x3 either way.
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
      setViewState((com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState viewState) {
    this.mViewState = viewState;
    synchronized(this) {
      // Bit 0x1 marks the state as changed. The lock keeps this read-modify-write of mDirtyFlags
      // whole against executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so only setViewState and
    // invalidateAll ever trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. A setter racing with this bind sets fresh bits and
    // requests another rebind, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float viewStateCornerRadius = 0;
    java.lang.String viewStateLoadingText = null;
    int viewStateErrorIconVisibility = 0;
    int viewStateErrorIconDrawable = 0;
    com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState viewState = mViewState;
    int viewStatePremiumBadgeVisibility = 0;
    boolean viewStateIsLTR = false;
    int viewStateLoadingVisibility = 0;
    int viewStateTintColor = 0;
    android.graphics.drawable.Drawable viewStateSelectedEndBorder = null;
    android.content.Context getRootContext = null;
    int viewStateSelectedModeVisibility = 0;

    // With a null state these locals keep their defaults. Visibility 0 is View.VISIBLE, so the
    // error icon, loading layer, badge and selection container all show, with no border, null text
    // and radius 0.
    if ((dirtyFlags & 0x3L) != 0) {

            if (viewState != null) {
                // Corner radius, layout direction and border drawable depend on resources, so they
                // are read with the root view's Context.
                getRootContext = getRoot().getContext();
                viewStateCornerRadius = viewState.getCornerRadius(getRootContext);
                viewStateLoadingText = viewState.getLoadingText();
                viewStateErrorIconVisibility = viewState.getErrorIconVisibility();
                viewStateErrorIconDrawable = viewState.getErrorIconDrawable();
                viewStatePremiumBadgeVisibility = viewState.getPremiumBadgeVisibility();
                viewStateIsLTR = viewState.isLTR(getRootContext);
                viewStateLoadingVisibility = viewState.getLoadingVisibility();
                viewStateTintColor = viewState.getTintColor();
                viewStateSelectedEndBorder = viewState.getSelectedEndBorder(getRootContext);
                viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerSelectedMode, viewStateSelectedEndBorder);
        this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
        // Rounds the preview's end side: isLTR true rounds the right corners, false rounds the
        // left.
        com.elvalia.imagedriplib.util.binding.ImageViewBindingAdapterKt.shapeEndCornersType(this.imageViewPreview, viewStateCornerRadius, viewStateIsLTR);
        this.mboundView2.setVisibility(viewStateErrorIconVisibility);
        com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadTint(this.mboundView2, viewStateTintColor);
        com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadVector(this.mboundView2, viewStateErrorIconDrawable);
        this.mboundView3.setVisibility(viewStateLoadingVisibility);
        com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView4, viewStateTintColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewStateLoadingText);
        this.mboundView7.setVisibility(viewStatePremiumBadgeVisibility);
    }
  }
  /**
   * Starts with every bit set, so hasPendingBindings is true until the constructor's invalidateAll
   * narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
