/*
 * Declares the binding for layout_color_selection, exposing its done image and its RecyclerView as
 * fields, with no bindable variables. Each inflate overload without a component forwards
 * DataBindingUtil.getDefaultComponent(). Every path reaches ViewDataBinding keyed by
 * R.layout.layout_color_selection.
 */
package com.elvalia.imagedriplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagedriplib.R;

public abstract class LayoutColorSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDone;

  @NonNull
  public final RecyclerView recyclerViewColorSelection;

  /**
   * The subclass passes views already cast from its bindings array; this constructor only stores
   * them.
   */
  protected LayoutColorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDone, RecyclerView recyclerViewColorSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDone = imgDone;
    this.recyclerViewColorSelection = recyclerViewColorSelection;
  }

  @NonNull
  public static LayoutColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutColorSelectionBinding>inflateInternal(inflater, R.layout.layout_color_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutColorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<LayoutColorSelectionBinding>inflateInternal(inflater, R.layout.layout_color_selection, null, false, component);
  }

  @NonNull
  public static LayoutColorSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutColorSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an already inflated view, which is expected to come from
    // layout_color_selection.
    return (LayoutColorSelectionBinding)bind(component, view, R.layout.layout_color_selection);
  }
}
