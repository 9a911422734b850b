/*
 * Gives typed access to layout_adjustment_background, which exposes only its root and no child
 * views. inflate builds the tree with its binding, and bind wraps an existing tree from that
 * layout; both use the default binding component.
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
 * Typed access to the views of layout_adjustment_background.
 */
public abstract class LayoutAdjustmentBackgroundBinding extends ViewDataBinding {
  protected LayoutAdjustmentBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the new tree joins root; with false, root only provides layout
   * parameters.
   */
  @NonNull
  public static LayoutAdjustmentBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutAdjustmentBackgroundBinding>inflateInternal(inflater, R.layout.layout_adjustment_background, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAdjustmentBackgroundBinding bind(@NonNull View view) {
    return (LayoutAdjustmentBackgroundBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_adjustment_background);
  }
}
