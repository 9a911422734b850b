/*
 * Gives typed access to view_shadow_color_selection's RecyclerView and two ways to get it: inflate
 * a new view tree or bind an existing one. The overloads without a component use DataBindingUtil's
 * default component.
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
 * Holds the views of view_shadow_color_selection; the layout binds no variables.
 */
public abstract class ViewShadowColorSelectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewShadowColorSelection;

  /**
   * The implementation passes the RecyclerView it found, and the field holds it from then on.
   */
  protected ViewShadowColorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerViewShadowColorSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewShadowColorSelection = recyclerViewShadowColorSelection;
  }

  @NonNull
  public static ViewShadowColorSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShadowColorSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only when attachToRoot is true, and returns the
    // binding made for it.
    return ViewDataBinding.<ViewShadowColorSelectionBinding>inflateInternal(inflater, R.layout.view_shadow_color_selection, root, attachToRoot, component);
  }

  public static ViewShadowColorSelectionBinding bind(@NonNull View view) {
    // The layout id selects which binding is created, which is what makes this cast hold.
    return (ViewShadowColorSelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_shadow_color_selection);
  }
}
