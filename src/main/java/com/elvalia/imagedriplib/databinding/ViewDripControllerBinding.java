/*
 * Declares the binding for view_drip_controller, exposing four custom views (background selection,
 * colour picker list, drip selection and a tab layout) and a bindable
 * DripControllerInitialViewState. A subclass supplies setInitialViewState, and getInitialViewState
 * returns the stored field. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.view_drip_controller; the component-free ones use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvalia.imagedriplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.DripControllerInitialViewState;
import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.util.view.SelectableTabLayout;
import com.elvalia.imagedriplib.view.background.selection.ImageBackgroundSelectionView;
import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerRecyclerView;
import com.elvalia.imagedriplib.view.drip.selection.ImageDripSelectionView;

public abstract class ViewDripControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageBackgroundSelectionView backgroundSelectionView;

  @NonNull
  public final ColorPickerRecyclerView colorPickerRecyclerView;

  @NonNull
  public final ImageDripSelectionView imageDripSelectionView;

  @NonNull
  public final SelectableTabLayout tabLayoutDrip;

  @Bindable
  protected DripControllerInitialViewState mInitialViewState;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The four views arrive
   * already cast and are only stored here.
   */
  protected ViewDripControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageBackgroundSelectionView backgroundSelectionView,
      ColorPickerRecyclerView colorPickerRecyclerView,
      ImageDripSelectionView imageDripSelectionView, SelectableTabLayout tabLayoutDrip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundSelectionView = backgroundSelectionView;
    this.colorPickerRecyclerView = colorPickerRecyclerView;
    this.imageDripSelectionView = imageDripSelectionView;
    this.tabLayoutDrip = tabLayoutDrip;
  }

  public abstract void setInitialViewState(@Nullable DripControllerInitialViewState initialViewState);

  @Nullable
  public DripControllerInitialViewState getInitialViewState() {
    return mInitialViewState;
  }

  @NonNull
  public static ViewDripControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether root also receives the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDripControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDripControllerBinding>inflateInternal(inflater, R.layout.view_drip_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDripControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDripControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, leaving the caller to add the root to a container.
    return ViewDataBinding.<ViewDripControllerBinding>inflateInternal(inflater, R.layout.view_drip_controller, null, false, component);
  }

  @NonNull
  public static ViewDripControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDripControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from view_drip_controller.
    return (ViewDripControllerBinding)bind(component, view, R.layout.view_drip_controller);
  }
}
