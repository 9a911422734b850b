/*
 * Gives typed access to fragment_spiral_pager_item, which exposes no child views, only its root.
 * inflate creates the tree with its binding, and bind wraps a tree already inflated from that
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
 * Typed access to the views of fragment_spiral_pager_item.
 */
public abstract class FragmentSpiralPagerItemBinding extends ViewDataBinding {
  protected FragmentSpiralPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the new tree joins root; with false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentSpiralPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSpiralPagerItemBinding>inflateInternal(inflater, R.layout.fragment_spiral_pager_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSpiralPagerItemBinding bind(@NonNull View view) {
    return (FragmentSpiralPagerItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_spiral_pager_item);
  }
}
