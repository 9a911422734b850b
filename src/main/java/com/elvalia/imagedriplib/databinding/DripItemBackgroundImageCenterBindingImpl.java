/*
 * Concrete binding for the centered background-image item: it maps the eight views of the layout,
 * then copies values from an ImageBackgroundItemViewState into them. setViewState and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads each state getter once and applies the results to
 * the selection overlay, error icon, loading container, progress bar, loading text and premium
 * badge. All flag reads and writes sit in synchronized blocks, so setters and the binding pass see
 * one consistent value.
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
import com.elvalia.imagedriplib.R;

public class DripItemBackgroundImageCenterBindingImpl extends DripItemBackgroundImageCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the preview image is found by id, into slot 7. mapBindings fills the other slots from
    // the views' binding tags, which the constructor then clears with setTag(null).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewPreview, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final AppCompatImageView mboundView1;
  @NonNull
  private final RelativeLayout mboundView2;
  @NonNull
  private final ProgressBar mboundView3;
  @NonNull
  private final AppCompatTextView mboundView4;
  @NonNull
  private final AppCompatImageView mboundView6;

  public DripItemBackgroundImageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DripItemBackgroundImageCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are tracked, so the local field count is 0; slot 5 becomes the
    // selection container and slot 7 the preview image.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
        );
    this.containerSelectedMode.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
    this.mboundView6.setTag(null);
    // setRootTag ties the root view to this binding, and invalidateAll queues the first full pass,
    // so the views get values even before any state is set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: bit 0x2 asks for a full refresh, which also covers a pending
        // 0x1 bit because executeBindings tests both bits with the same mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the all-ones start value, means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewState id is known; any other id returns false and leaves the state alone, and a
    // value of another type fails the cast.
    if (BR.viewState == variableId) {
      setViewState((com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState viewState) {
    this.mViewState = viewState;
    synchronized(this) {
      // Bit 0x1 marks a new state; OR keeps a pending 0x2 bit intact.
      mDirtyFlags |= 0x1L;
    }
    // Observers are told first, then the rebind is queued rather than run here.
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
      // Flags are read and reset together under the lock, so a setter that runs during this pass
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewStateLoadingVisibility = 0;
    android.graphics.drawable.Drawable viewStateSelectedCenterBorder = null;
    java.lang.String viewStateLoadingText = null;
    int viewStateErrorIconVisibility = 0;
    int viewStateTintColor = 0;
    int viewStateErrorIconDrawable = 0;
    com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState viewState = mViewState;
    int viewStateSelectedModeVisibility = 0;
    int viewStatePremiumBadgeVisibility = 0;

    // Mask 0x3 fires for a new state or a full refresh. With a null state every local keeps its
    // default: null background and text, tint and icon resource 0, and visibility 0, which is
    // View.VISIBLE, so every toggled view shows.
    if ((dirtyFlags & 0x3L) != 0) {



            if (viewState != null) {
                // read viewState.loadingVisibility
                viewStateLoadingVisibility = viewState.getLoadingVisibility();
                // read viewState.selectedCenterBorder
                viewStateSelectedCenterBorder = viewState.getSelectedCenterBorder();
                // read viewState.loadingText
                viewStateLoadingText = viewState.getLoadingText();
                // read viewState.tintColor
                viewStateTintColor = viewState.getTintColor();
                // read viewState.errorIconVisibility
                viewStateErrorIconVisibility = viewState.getErrorIconVisibility();
                // read viewState.errorIconDrawable
                viewStateErrorIconDrawable = viewState.getErrorIconDrawable();
                // read viewState.selectedModeVisibility
                viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
                // read viewState.premiumBadgeVisibility
                viewStatePremiumBadgeVisibility = viewState.getPremiumBadgeVisibility();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerSelectedMode, viewStateSelectedCenterBorder);
        this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
        this.mboundView1.setVisibility(viewStateErrorIconVisibility);
        // The same tint colour is applied to the error icon here and to the progress bar below.
        com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadTint(this.mboundView1, viewStateTintColor);
        com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadVector(this.mboundView1, viewStateErrorIconDrawable);
        this.mboundView2.setVisibility(viewStateLoadingVisibility);
        com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView3, viewStateTintColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewStateLoadingText);
        this.mboundView6.setVisibility(viewStatePremiumBadgeVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
