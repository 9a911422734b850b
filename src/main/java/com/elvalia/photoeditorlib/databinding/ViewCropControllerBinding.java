/*
 * Typed handle on the view_crop_controller layout, exposing its four action rows: crop, flip,
 * rotate and transform. Each inflate overload goes to ViewDataBinding.inflateInternal with
 * R.layout.view_crop_controller, and bind wraps a view that is already inflated; both fill in
 * DataBindingUtil's default component when the caller passes none.
 */
package com.elvalia.photoeditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.photoeditorlib.R;

public abstract class ViewCropControllerBinding extends ViewDataBinding {
  /**
   * The four rows are public final views, set once by the constructor.
   */
  public final LinearLayout layoutActionCrop;

  public final LinearLayout layoutActionFlip;

  public final LinearLayout layoutActionRotate;

  public final LinearLayout layoutActionTransform;

  /**
   * The parameters go in alphabetical order (crop, flip, rotate, transform), not in layout order,
   * so ViewCropControllerBindingImpl passes bindings[1], [4], [3], [2] to line them up.
   */
  protected ViewCropControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionCrop, LinearLayout layoutActionFlip, LinearLayout layoutActionRotate,
      LinearLayout layoutActionTransform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionCrop = layoutActionCrop;
    this.layoutActionFlip = layoutActionFlip;
    this.layoutActionRotate = layoutActionRotate;
    this.layoutActionTransform = layoutActionTransform;
  }

  @NonNull
  public static ViewCropControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewCropControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ViewCropControllerBinding>inflateInternal(inflater, R.layout.view_crop_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCropControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewCropControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and no attach.
    return ViewDataBinding.<ViewCropControllerBinding>inflateInternal(inflater, R.layout.view_crop_controller, null, false, component);
  }

  public static ViewCropControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewCropControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl returning a ViewCropControllerBindingImpl for this
    // layout, which happens only when the root tag is "layout/view_crop_controller_0".
    return (ViewCropControllerBinding)bind(component, view, R.layout.view_crop_controller);
  }
}
