/*
 * Exposes the one RecyclerView of this layout and the static ways to obtain it: inflate with the
 * default component, inflate with a given one, or bind an already inflated view. All of them are
 * keyed on the same layout id.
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
 * Holds the views of view_color_font_controller; the layout binds no variables.
 */
public abstract class ViewColorFontControllerBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, and marked non-null for code that holds the binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewColorFontSelection;

  protected ViewColorFontControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerViewColorFontSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewColorFontSelection = recyclerViewColorFontSelection;
  }

  @NonNull
  public static ViewColorFontControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewColorFontControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewColorFontControllerBinding>inflateInternal(inflater, R.layout.view_color_font_controller, root, attachToRoot, component);
  }

  /**
   * Unlike the four-argument inflate, this takes no component and always uses the default one.
   */
  public static ViewColorFontControllerBinding bind(@NonNull View view) {
    return (ViewColorFontControllerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_color_font_controller);
  }
}
