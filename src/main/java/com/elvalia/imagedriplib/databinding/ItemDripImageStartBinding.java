/*
 * Binds the drip list's start item layout to an ImageDripItemViewState. The base type exposes the
 * selection border container and preview image views and keeps the bound state, which subclasses
 * set through setViewState. Each inflate and bind factory resolves to
 * R.layout.item_drip_image_start. The overloads without a component use DataBindingUtil's default
 * component.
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
import com.elvalia.imagedriplib.view.drip.selection.ImageDripItemViewState;

public abstract class ItemDripImageStartBinding extends ViewDataBinding {
  @NonNull
  public final View containerSelectedMode;

  @NonNull
  public final ShapeableImageView imageViewPreview;

  /**
   * Stays null until setViewState runs; getViewState returns it as it is.
   */
  @Bindable
  protected ImageDripItemViewState mViewState;

  /**
   * A subclass calls this after mapping the layout's views, so both views arrive already found and
   * are kept final.
   */
  protected ItemDripImageStartBinding(Object _bindingComponent, View _root,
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
  public static ItemDripImageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component through to inflateInternal. With attachToRoot false, adding the root view to
   * root is left to the caller.
   */
  @NonNull
  @Deprecated
  public static ItemDripImageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDripImageStartBinding>inflateInternal(inflater, R.layout.item_drip_image_start, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDripImageStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDripImageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDripImageStartBinding>inflateInternal(inflater, R.layout.item_drip_image_start, null, false, component);
  }

  public static ItemDripImageStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view already inflated from item_drip_image_start; the cast assumes
   * the view came from that layout.
   */
  @Deprecated
  public static ItemDripImageStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDripImageStartBinding)bind(component, view, R.layout.item_drip_image_start);
  }
}
