/*
 * Gives typed access to the four views of view_shadow_adjust_controller, two seek bars and two
 * text views, and two ways to obtain them: inflate a new view tree or bind one already inflated.
 * The overloads without a component fall back to DataBindingUtil's default component.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;

/**
 * Holds the views of view_shadow_adjust_controller; the layout binds no variables.
 */
public abstract class ViewShadowAdjustControllerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar seekBarBlur;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar seekBarShadowOpacity;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewBlurValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewShadowOpacityValue;

  /**
   * The four views arrive in the order the implementation casts them from its bindings array,
   * slots 1 to 4.
   */
  protected ViewShadowAdjustControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatSeekBar seekBarBlur, androidx.appcompat.widget.AppCompatSeekBar seekBarShadowOpacity, androidx.appcompat.widget.AppCompatTextView textViewBlurValue, androidx.appcompat.widget.AppCompatTextView textViewShadowOpacityValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBarBlur = seekBarBlur;
    this.seekBarShadowOpacity = seekBarShadowOpacity;
    this.textViewBlurValue = textViewBlurValue;
    this.textViewShadowOpacityValue = textViewShadowOpacityValue;
  }

  @NonNull
  public static ViewShadowAdjustControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShadowAdjustControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<ViewShadowAdjustControllerBinding>inflateInternal(inflater, R.layout.view_shadow_adjust_controller, root, attachToRoot, component);
  }

  public static ViewShadowAdjustControllerBinding bind(@NonNull View view) {
    // The layout id picks the binding type, so the cast to this class matches.
    return (ViewShadowAdjustControllerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_shadow_adjust_controller);
  }
}
