/*
 * Exposes the icon image and the selection view of item_background_removal; unlike the other item
 * layouts, this one has no progress bar. inflate creates the tree and binding together, and bind
 * attaches to a tree that already exists. Both use the default binding component.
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
 * Typed access to the views of item_background_removal.
 */
public abstract class ItemBackgroundRemovalBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewIcon;

  @NonNull
  public final android.view.View viewSelected;

  /**
   * Sets the two final fields once, from views the subclass found by id.
   */
  protected ItemBackgroundRemovalBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageViewIcon, android.view.View viewSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.viewSelected = viewSelected;
  }

  @NonNull
  public static ItemBackgroundRemovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBackgroundRemovalBinding>inflateInternal(inflater, R.layout.item_background_removal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an item_background_removal tree, and the result is cast to this
   * type.
   */
  public static ItemBackgroundRemovalBinding bind(@NonNull View view) {
    return (ItemBackgroundRemovalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_background_removal);
  }
}
