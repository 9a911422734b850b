/*
 * inflate creates the views of fragment_background_pager_item, and bind wraps views already
 * inflated from it. Both go through the default binding component and return this abstract type,
 * which FragmentBackgroundPagerItemBindingImpl extends with its dirty-flag state.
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
 * Typed access to the views of fragment_background_pager_item.
 */
public abstract class FragmentBackgroundPagerItemBinding extends ViewDataBinding {
  /**
   * The field count tells how many observed fields a subclass tracks; the Impl passes 0.
   */
  protected FragmentBackgroundPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBackgroundPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentBackgroundPagerItemBinding>inflateInternal(inflater, R.layout.fragment_background_pager_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBackgroundPagerItemBinding bind(@NonNull View view) {
    // The cast assumes the view's tree came from this layout.
    return (FragmentBackgroundPagerItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_background_pager_item);
  }
}
