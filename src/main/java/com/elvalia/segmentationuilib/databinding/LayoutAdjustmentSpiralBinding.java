/*
 * Gives typed access to layout_adjustment_spiral, whose only exposed view is its root. inflate
 * creates the tree with a binding, and bind wraps one already inflated; both use the default
 * binding component.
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
 * Typed access to the views of layout_adjustment_spiral.
 */
public abstract class LayoutAdjustmentSpiralBinding extends ViewDataBinding {
  protected LayoutAdjustmentSpiralBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutAdjustmentSpiralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutAdjustmentSpiralBinding>inflateInternal(inflater, R.layout.layout_adjustment_spiral, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAdjustmentSpiralBinding bind(@NonNull View view) {
    return (LayoutAdjustmentSpiralBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_adjustment_spiral);
  }
}
