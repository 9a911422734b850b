/*
 * Typed holder for the views of the start-aligned background-image item layout, exposing the
 * selection container and the preview image plus one bindable view-state variable. The inflate
 * overloads build a new tree from the drip_item_background_image_start layout, and the bind
 * overloads attach to a tree that already exists. Where no component is given, the default data
 * binding component is used. setViewState is abstract, so a concrete subclass applies the state to
 * the views.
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

public abstract class DripItemBackgroundImageStartBinding extends ViewDataBinding {
  @NonNull
  public final View containerSelectedMode;

  @NonNull
  public final ShapeableImageView imageViewPreview;

  /**
   * Stores the state most recently passed to setViewState; null before the first call, and
   * getViewState returns it unchanged.
   */
  @Bindable
  protected ImageBackgroundItemViewState mViewState;

  /**
   * The subclass hands over the two views it located; both are kept in final fields and never
   * reassigned.
   */
  protected DripItemBackgroundImageStartBinding(Object _bindingComponent, View _root,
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
  public static DripItemBackgroundImageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the LayoutInflater meaning of root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DripItemBackgroundImageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DripItemBackgroundImageStartBinding>inflateInternal(inflater, R.layout.drip_item_background_image_start, root, attachToRoot, component);
  }

  @NonNull
  public static DripItemBackgroundImageStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DripItemBackgroundImageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any
    // container.
    return ViewDataBinding.<DripItemBackgroundImageStartBinding>inflateInternal(inflater, R.layout.drip_item_background_image_start, null, false, component);
  }

  public static DripItemBackgroundImageStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DripItemBackgroundImageStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the start item layout id given to bind.
    return (DripItemBackgroundImageStartBinding)bind(component, view, R.layout.drip_item_background_image_start);
  }
}
