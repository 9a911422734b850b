/*
 * Concrete binding for the end-aligned background-image item: it maps the eight views of its
 * layout and copies an ImageBackgroundItemViewState into them. setViewState and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the
 * lock, reads the state once and applies it. Unlike the plain getters, the corner radius, layout
 * direction and end border are computed from the root view's Context, and the radius and direction
 * together shape the preview image's end corners.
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

public class DripItemBackgroundImageEndBindingImpl extends DripItemBackgroundImageEndBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id, so mapBindings fills every slot, the preview image included,
    // from binding tags that the constructor then clears.
    sViewsWithIds = null;
  }
  // views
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

  public DripItemBackgroundImageEndBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DripItemBackgroundImageEndBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 becomes the selection container and slot 1 the preview image; the local field count
    // is 0 because no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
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
    // The root is tagged with this binding, and the first full pass is queued so the views are
    // filled even with no state set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: 0x2 means refresh everything, and executeBindings treats it
        // and 0x1 alike.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, including the all-ones value the field starts with.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than viewState returns false and changes nothing.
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
      // Bit 0x1 records a new state without clearing a pending 0x2.
      mDirtyFlags |= 0x1L;
    }
    // Observers hear of the change before the rebind is queued.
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
      // Reading and zeroing under one lock means a change made during this pass leaves new bits
      // and triggers another pass.
      mDirtyFlags = 0;
    }
    float viewStateCornerRadius = 0;
    java.lang.String viewStateLoadingText = null;
    int viewStateErrorIconVisibility = 0;
    int viewStateErrorIconDrawable = 0;
    com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState viewState = mViewState;
    int viewStatePremiumBadgeVisibility = 0;
    boolean viewStateIsLTR = false;
    int viewStateLoadingVisibility = 0;
    int viewStateTintColor = 0;
    android.graphics.drawable.Drawable viewStateSelectedEndBorder = null;
    android.content.Context getRootContext = null;
    int viewStateSelectedModeVisibility = 0;

    // Mask 0x3 matches either a new state or a full refresh. A null state leaves the defaults:
    // corner radius 0, isLTR false, null border and text, and visibility 0, which is View.VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {



            if (viewState != null) {
                // read getRoot().getContext()
                getRootContext = getRoot().getContext();
                // read viewState.getCornerRadius(getRoot().getContext())
                viewStateCornerRadius = viewState.getCornerRadius(getRootContext);
                // read viewState.loadingText
                viewStateLoadingText = viewState.getLoadingText();
                // read viewState.errorIconVisibility
                viewStateErrorIconVisibility = viewState.getErrorIconVisibility();
                // read viewState.errorIconDrawable
                viewStateErrorIconDrawable = viewState.getErrorIconDrawable();
                // read viewState.premiumBadgeVisibility
                viewStatePremiumBadgeVisibility = viewState.getPremiumBadgeVisibility();
                // read viewState.isLTR(getRoot().getContext())
                viewStateIsLTR = viewState.isLTR(getRootContext);
                // read viewState.loadingVisibility
                viewStateLoadingVisibility = viewState.getLoadingVisibility();
                // read viewState.tintColor
                viewStateTintColor = viewState.getTintColor();
                // read viewState.getSelectedEndBorder(getRoot().getContext())
                viewStateSelectedEndBorder = viewState.getSelectedEndBorder(getRootContext);
                // read viewState.selectedModeVisibility
                viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerSelectedMode, viewStateSelectedEndBorder);
        this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
        // Radius and direction are passed together so the rounding lands on the end side for the
        // current layout direction.
        com.elvalia.imagedriplib.util.binding.ImageViewBindingAdapterKt.shapeEndCornersType(this.imageViewPreview, viewStateCornerRadius, viewStateIsLTR);
        this.mboundView2.setVisibility(viewStateErrorIconVisibility);
        com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadTint(this.mboundView2, viewStateTintColor);
        com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadVector(this.mboundView2, viewStateErrorIconDrawable);
        this.mboundView3.setVisibility(viewStateLoadingVisibility);
        // The progress bar shares the tint colour that the error icon received above.
        com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView4, viewStateTintColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewStateLoadingText);
        this.mboundView7.setVisibility(viewStatePremiumBadgeVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
