/*
 * Base binding for one row of the filter list, exposing the preview image view and holding the
 * row's state. The inflate overloads without a component use DataBindingUtil's default and
 * delegate to those with one, which inflate R.layout.item_filter_list; bind attaches to an
 * existing tree and casts the result. getViewState returns what the abstract setViewState stored,
 * or null before any call.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.R;
import com.elvalia.imagefilterlib.ui.filter.viewstate.FilterItemViewState;

public abstract class ItemFilterListBinding extends ViewDataBinding {
  /**
   * The only view reachable from outside; the implementation fills it from the state's bitmap URI.
   */
  @NonNull
  public final AppCompatImageView imageViewFilter;

  @Bindable
  protected FilterItemViewState mViewState;

  /**
   * imageViewFilter comes already resolved from the inflated layout.
   */
  protected ItemFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFilter = imageViewFilter;
  }

  public abstract void setViewState(@Nullable FilterItemViewState viewState);

  @Nullable
  public FilterItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterListBinding>inflateInternal(inflater, R.layout.item_filter_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterListBinding>inflateInternal(inflater, R.layout.item_filter_list, null, false, component);
  }

  public static ItemFilterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_filter_list.
    return (ItemFilterListBinding)bind(component, view, R.layout.item_filter_list);
  }
}
