/*
 * Gives non-null access to the icon, the selection view and the loading progress bar in
 * item_background_image. inflate creates the views and the binding in one step, and bind wraps
 * views already inflated from that layout. The subclass hands the three views to the protected
 * constructor exactly once.
 */
package com.elvalia.segmentationuilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.segmentationuilib.R;

/**
 * Typed access to the views of item_background_image.
 */
public abstract class ItemBackgroundImageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewIcon;

  @NonNull
  public final android.view.View viewSelected;

  @NonNull
  public final android.widget.ProgressBar progressBarLoading;

  /**
   * Stores the views the subclass found by id; the final fields never change afterwards.
   */
  protected ItemBackgroundImageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageViewIcon, android.view.View viewSelected, android.widget.ProgressBar progressBarLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.viewSelected = viewSelected;
    this.progressBarLoading = progressBarLoading;
  }

  @NonNull
  public static ItemBackgroundImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBackgroundImageBinding>inflateInternal(inflater, R.layout.item_background_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of an item_background_image tree and casts the result to this type.
   */
  public static ItemBackgroundImageBinding bind(@NonNull View view) {
    return (ItemBackgroundImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_background_image);
  }
}
