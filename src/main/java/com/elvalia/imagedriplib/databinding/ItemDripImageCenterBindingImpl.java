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

public class ItemDripImageCenterBindingImpl extends ItemDripImageCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewPreview, 7);
  }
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

  public ItemDripImageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemDripImageCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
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
    int viewStateLoadingVisibility = 0;
    android.graphics.drawable.Drawable viewStateSelectedCenterBorder = null;
    java.lang.String viewStateLoadingText = null;
    int viewStateErrorIconVisibility = 0;
    int viewStateTintColor = 0;
    int viewStateErrorIconDrawable = 0;
    com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState viewState = mViewState;
    int viewStateSelectedModeVisibility = 0;
    int viewStatePremiumBadgeVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

            if (viewState != null) {
                viewStateLoadingVisibility = viewState.getLoadingVisibility();
                viewStateSelectedCenterBorder = viewState.getSelectedCenterBorder();
                viewStateLoadingText = viewState.getLoadingText();
                viewStateTintColor = viewState.getTintColor();
                viewStateErrorIconVisibility = viewState.getErrorIconVisibility();
                viewStateErrorIconDrawable = viewState.getErrorIconDrawable();
                viewStateSelectedModeVisibility = viewState.getSelectedModeVisibility();
                viewStatePremiumBadgeVisibility = viewState.getPremiumBadgeVisibility();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerSelectedMode, viewStateSelectedCenterBorder);
        this.containerSelectedMode.setVisibility(viewStateSelectedModeVisibility);
        this.mboundView1.setVisibility(viewStateErrorIconVisibility);
        com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadTint(this.mboundView1, viewStateTintColor);
        com.elvalia.android_core.bindings.ImageBindingAdapterKt.loadVector(this.mboundView1, viewStateErrorIconDrawable);
        this.mboundView2.setVisibility(viewStateLoadingVisibility);
        com.elvalia.android_core.bindings.ProgressBarBindingAdapterKt.progressColor(this.mboundView3, viewStateTintColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewStateLoadingText);
        this.mboundView6.setVisibility(viewStatePremiumBadgeVisibility);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
