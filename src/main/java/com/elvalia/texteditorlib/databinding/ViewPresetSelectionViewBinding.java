/*
 * Gives typed access to view_preset_selection_view's RecyclerView and two ways to get it: inflate
 * a new view tree or bind one already inflated. The overloads without a component use
 * DataBindingUtil's default component.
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
 * Holds the views of view_preset_selection_view; the layout binds no variables.
 */
public abstract class ViewPresetSelectionViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewPresetSelection;

  /**
   * Called by the implementation with the view it found; the field keeps that RecyclerView from
   * then on.
   */
  protected ViewPresetSelectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerViewPresetSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewPresetSelection = recyclerViewPresetSelection;
  }

  @NonNull
  public static ViewPresetSelectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPresetSelectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding made for it.
    return ViewDataBinding.<ViewPresetSelectionViewBinding>inflateInternal(inflater, R.layout.view_preset_selection_view, root, attachToRoot, component);
  }

  public static ViewPresetSelectionViewBinding bind(@NonNull View view) {
    // The layout id selects which binding is created, which is what makes the cast to this type
    // hold.
    return (ViewPresetSelectionViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_preset_selection_view);
  }
}
