/*
 * Holds typed references to four views of the item_mask_image layout and one bindable item state,
 * and offers static factories that inflate or bind that layout. After creating an instance,
 * callers pass an ImageMaskItemViewState through setViewState. The concrete subclass stores that
 * state and applies it on the next rebind, while getViewState only reads it back. The constructor
 * fixes the view references.
 */
package com.elvalia.doubleexposurelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.doubleexposurelib.R;
import com.elvalia.doubleexposurelib.ui.selection.ImageMaskItemViewState;

public abstract class ItemMaskImageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardViewRoot;

  @NonNull
  public final android.widget.FrameLayout containerItem;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View containerSelectedMode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewPreview;

  /**
   * Set by the subclass's setViewState, and null before the first call.
   */
  @Bindable
  protected ImageMaskItemViewState mViewState;

  /**
   * Takes views that were already resolved from the layout and hands the first three arguments to
   * ViewDataBinding.
   */
  protected ItemMaskImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardViewRoot, android.widget.FrameLayout containerItem,
      View containerSelectedMode, androidx.appcompat.widget.AppCompatImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewRoot = cardViewRoot;
    this.containerItem = containerItem;
    this.containerSelectedMode = containerSelectedMode;
    this.imageViewPreview = imageViewPreview;
  }

  /**
   * Implementations store the state, mark it dirty and request a rebind. Null is accepted.
   */
  public abstract void setViewState(@Nullable ImageMaskItemViewState viewState);

  @Nullable
  public ImageMaskItemViewState getViewState() {
    // Returns the stored field without triggering a rebind.
    return mViewState;
  }

  @NonNull
  public static ItemMaskImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMaskImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_mask_image and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMaskImageBinding>inflateInternal(inflater, R.layout.item_mask_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMaskImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMaskImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemMaskImageBinding>inflateInternal(inflater, R.layout.item_mask_image, null, false, component);
  }

  @NonNull
  public static ItemMaskImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMaskImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from item_mask_image, and casts the result to this type.
    return (ItemMaskImageBinding)bind(component, view, R.layout.item_mask_image);
  }
}
