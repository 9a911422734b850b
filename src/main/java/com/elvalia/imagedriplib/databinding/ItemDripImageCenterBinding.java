package com.elvalia.imagedriplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState;

public abstract class ItemDripImageCenterBinding extends ViewDataBinding {
  @NonNull
  public final View containerSelectedMode;

  @NonNull
  public final ShapeableImageView imageViewPreview;

  @Bindable
  protected ImageDripItemViewState mViewState;

  protected ItemDripImageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View containerSelectedMode, ShapeableImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSelectedMode = containerSelectedMode;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setViewState(@Nullable ImageDripItemViewState viewState);

  @Nullable
  public ImageDripItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemDripImageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDripImageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDripImageCenterBinding>inflateInternal(inflater, R.layout.item_drip_image_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDripImageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDripImageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDripImageCenterBinding>inflateInternal(inflater, R.layout.item_drip_image_center, null, false, component);
  }

  public static ItemDripImageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDripImageCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDripImageCenterBinding)bind(component, view, R.layout.item_drip_image_center);
  }
}
