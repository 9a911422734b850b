/*
 * Declares the four views of a color-controller layout, three controller views and a TabLayout, as
 * final fields set once by the constructor. It also offers the static entry points that inflate
 * the layout or bind an existing view. Both inflate overloads end in inflateInternal with the same
 * layout id; the three-argument one just supplies the default binding component.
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
 * Holds the views of view_color_controller; the layout binds no variables.
 */
public abstract class ViewColorControllerBinding extends ViewDataBinding {
  @NonNull
  public final com.elvalia.texteditorlib.ui.view.color.background.ColorBackgroundControllerView colorBackgroundControllerView;

  @NonNull
  public final com.elvalia.texteditorlib.ui.view.color.font.ColorFontControllerView colorFontControllerView;

  @NonNull
  public final com.elvalia.texteditorlib.ui.view.color.stroke.ColorStrokeControllerView colorStrokeControllerView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayoutColor;

  /**
   * The local field count goes straight to the base class. The views arrive already cast by the
   * subclass and are stored as given.
   */
  protected ViewColorControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.elvalia.texteditorlib.ui.view.color.background.ColorBackgroundControllerView colorBackgroundControllerView, com.elvalia.texteditorlib.ui.view.color.font.ColorFontControllerView colorFontControllerView, com.elvalia.texteditorlib.ui.view.color.stroke.ColorStrokeControllerView colorStrokeControllerView, com.google.android.material.tabs.TabLayout tabLayoutColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorBackgroundControllerView = colorBackgroundControllerView;
    this.colorFontControllerView = colorFontControllerView;
    this.colorStrokeControllerView = colorStrokeControllerView;
    this.tabLayoutColor = tabLayoutColor;
  }

  @NonNull
  public static ViewColorControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is untyped here and is passed through unchanged.
   */
  @Deprecated
  @NonNull
  public static ViewColorControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewColorControllerBinding>inflateInternal(inflater, R.layout.view_color_controller, root, attachToRoot, component);
  }

  /**
   * Uses the default component and this layout's id, then casts the base result to this binding
   * type.
   */
  public static ViewColorControllerBinding bind(@NonNull View view) {
    return (ViewColorControllerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_color_controller);
  }
}
