/*
 * Binds the shadow-position controller layout to its views. The static inflate and bind methods
 * resolve that layout through ViewDataBinding and return an instance whose final fields point at
 * two seek bars and four text views, with one label and one value view for each axis. The inflate
 * and bind overloads that take no component pass DataBindingUtil's default component to the
 * deprecated overloads. Because of that, every inflate path ends in the same inflateInternal call.
 * Subclasses supply the view references through the protected constructor.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;

public abstract class ViewShadowPositionControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar seekBarHorizontal;

  @NonNull
  public final AppCompatSeekBar seekBarVertical;

  @NonNull
  public final AppCompatTextView textViewHorizontal;

  @NonNull
  public final AppCompatTextView textViewHorizontalValue;

  @NonNull
  public final AppCompatTextView textViewVertical;

  @NonNull
  public final AppCompatTextView textViewVerticalValue;

  /**
   * The six view arguments are stored as given, and _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected ViewShadowPositionControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSeekBar seekBarHorizontal, AppCompatSeekBar seekBarVertical,
      AppCompatTextView textViewHorizontal, AppCompatTextView textViewHorizontalValue,
      AppCompatTextView textViewVertical, AppCompatTextView textViewVerticalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBarHorizontal = seekBarHorizontal;
    this.seekBarVertical = seekBarVertical;
    this.textViewHorizontal = textViewHorizontal;
    this.textViewHorizontalValue = textViewHorizontalValue;
    this.textViewVertical = textViewVertical;
    this.textViewVerticalValue = textViewVerticalValue;
  }

  @NonNull
  public static ViewShadowPositionControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShadowPositionControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater semantics. When attachToRoot is true, the inflated view is added to
    // root. When root is non-null but attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ViewShadowPositionControllerBinding>inflateInternal(inflater, R.layout.view_shadow_position_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShadowPositionControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShadowPositionControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view gets no parent layout parameters and
    // stays detached until the caller adds it.
    return ViewDataBinding.<ViewShadowPositionControllerBinding>inflateInternal(inflater, R.layout.view_shadow_position_controller, null, false, component);
  }

  public static ViewShadowPositionControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShadowPositionControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view against the view_shadow_position_controller layout,
    // then casts the result to this type.
    return (ViewShadowPositionControllerBinding)bind(component, view, R.layout.view_shadow_position_controller);
  }
}
