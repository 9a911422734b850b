/*
 * Exposes the single RecyclerView of view_color_stroke_controller and three static ways to get a
 * binding: inflate with the default component, inflate with a caller's component, or bind a view
 * that already exists. All three use this layout's id.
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
 * Holds the views of view_color_stroke_controller; the layout binds no variables.
 */
public abstract class ViewColorStrokeControllerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewColorStrokeSelection;

  /**
   * Only stores the view it is given; the subclass looks it up and casts it before calling.
   */
  protected ViewColorStrokeControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerViewColorStrokeSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewColorStrokeSelection = recyclerViewColorStrokeSelection;
  }

  @NonNull
  public static ViewColorStrokeControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewColorStrokeControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewColorStrokeControllerBinding>inflateInternal(inflater, R.layout.view_color_stroke_controller, root, attachToRoot, component);
  }

  public static ViewColorStrokeControllerBinding bind(@NonNull View view) {
    return (ViewColorStrokeControllerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_color_stroke_controller);
  }
}
