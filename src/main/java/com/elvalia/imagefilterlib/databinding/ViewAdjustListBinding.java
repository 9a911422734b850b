/*
 * Declares the binding type for the view_adjust_list layout, exposing its loading ProgressBar and
 * RecyclerView and holding the AdjustListViewState bound to it. Static inflate overloads build the
 * view tree from R.layout.view_adjust_list, and bind overloads wrap an existing tree. When no
 * component is passed, each routes through the deprecated overload with
 * DataBindingUtil.getDefaultComponent(). The subclass implements setViewState and turns the state
 * into view changes.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagefilterlib.R;
import com.elvalia.imagefilterlib.ui.adjust.viewstate.AdjustListViewState;

public abstract class ViewAdjustListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerViewAdjust;

  @Bindable
  protected AdjustListViewState mViewState;

  protected ViewAdjustListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressLoading, RecyclerView recyclerViewAdjust) {
    // The implementation passes 0 here, as this layout has no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLoading = progressLoading;
    this.recyclerViewAdjust = recyclerViewAdjust;
  }

  public abstract void setViewState(@Nullable AdjustListViewState viewState);

  @Nullable
  public AdjustListViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ViewAdjustListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdjustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewAdjustListBinding>inflateInternal(inflater, R.layout.view_adjust_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdjustListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdjustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAdjustListBinding>inflateInternal(inflater, R.layout.view_adjust_list, null, false, component);
  }

  public static ViewAdjustListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdjustListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a view_adjust_list layout.
    return (ViewAdjustListBinding)bind(component, view, R.layout.view_adjust_list);
  }
}
