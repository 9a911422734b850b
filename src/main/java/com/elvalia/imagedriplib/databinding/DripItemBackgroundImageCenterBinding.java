/*
 * Typed holder for the views of the centered background-image item layout: it exposes the
 * selection container and the preview image as fields and keeps one bindable view-state variable.
 * The inflate overloads build a new view tree from the drip_item_background_image_center layout,
 * and the bind overloads wrap a tree that already exists. Overloads without a component argument
 * pass the default data binding component. A concrete subclass implements setViewState and copies
 * the state into the views.
 */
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
import com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState;

public abstract class DripItemBackgroundImageCenterBinding extends ViewDataBinding {
  @NonNull
  public final View containerSelectedMode;

  @NonNull
  public final ShapeableImageView imageViewPreview;

  /**
   * Last state given to setViewState; it stays null until one is set, and getViewState hands it
   * back unchanged.
   */
  @Bindable
  protected ImageBackgroundItemViewState mViewState;

  /**
   * Subclasses pass the two views they found in the inflated tree; both land in final fields and
   * cannot be replaced later.
   */
  protected DripItemBackgroundImageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View containerSelectedMode, ShapeableImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSelectedMode = containerSelectedMode;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setViewState(@Nullable ImageBackgroundItemViewState viewState);

  @Nullable
  public ImageBackgroundItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static DripItemBackgroundImageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DripItemBackgroundImageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DripItemBackgroundImageCenterBinding>inflateInternal(inflater, R.layout.drip_item_background_image_center, root, attachToRoot, component);
  }

  @NonNull
  public static DripItemBackgroundImageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DripItemBackgroundImageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new tree without adding it to any
    // container.
    return ViewDataBinding.<DripItemBackgroundImageCenterBinding>inflateInternal(inflater, R.layout.drip_item_background_image_center, null, false, component);
  }

  public static DripItemBackgroundImageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DripItemBackgroundImageCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the centered item layout, whose id is
    // what bind is given.
    return (DripItemBackgroundImageCenterBinding)bind(component, view, R.layout.drip_item_background_image_center);
  }
}
