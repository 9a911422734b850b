/*
 * Declares the binding type for the view_filter_controller layout. It holds direct references to
 * the tab bar, a NonSwipeViewPager and four list views: AdjustListView, FilterListView,
 * GlitchListView and OverlayListView. The layout declares no bound variables, so the type exposes
 * only final view fields set once in the constructor, plus static factories. Each inflate or bind
 * overload ends in inflateInternal or the base bind with R.layout.view_filter_controller, and uses
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.imagefilterlib.R;
import com.elvalia.imagefilterlib.ui.adjust.AdjustListView;
import com.elvalia.imagefilterlib.ui.filter.FilterListView;
import com.elvalia.imagefilterlib.ui.glitch.GlitchListView;
import com.elvalia.imagefilterlib.ui.overlay.OverlayListView;
import com.elvalia.imagefilterlib.util.view.NonSwipeViewPager;

public abstract class ViewFilterControllerBinding extends ViewDataBinding {
  @NonNull
  public final AdjustListView adjustListView;

  @NonNull
  public final FilterListView filterListView;

  @NonNull
  public final GlitchListView glitchListView;

  @NonNull
  public final OverlayListView overlayListView;

  @NonNull
  public final TabLayout tabFilterController;

  @NonNull
  public final NonSwipeViewPager viewPagerFilter;

  protected ViewFilterControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdjustListView adjustListView, FilterListView filterListView,
      GlitchListView glitchListView, OverlayListView overlayListView, TabLayout tabFilterController,
      NonSwipeViewPager viewPagerFilter) {
    // The subclass passes 0 for _localFieldCount since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are assigned in parameter order, which differs from the slot order the
    // implementation uses when it reads the mapped view array.
    this.adjustListView = adjustListView;
    this.filterListView = filterListView;
    this.glitchListView = glitchListView;
    this.overlayListView = overlayListView;
    this.tabFilterController = tabFilterController;
    this.viewPagerFilter = viewPagerFilter;
  }

  @NonNull
  public static ViewFilterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root, if non-null, only supplies
    // layout parameters.
    return ViewDataBinding.<ViewFilterControllerBinding>inflateInternal(inflater, R.layout.view_filter_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFilterControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree without a parent, so no container layout parameters are applied to its root.
    return ViewDataBinding.<ViewFilterControllerBinding>inflateInternal(inflater, R.layout.view_filter_controller, null, false, component);
  }

  public static ViewFilterControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of a view_filter_controller layout.
    return (ViewFilterControllerBinding)bind(component, view, R.layout.view_filter_controller);
  }
}
