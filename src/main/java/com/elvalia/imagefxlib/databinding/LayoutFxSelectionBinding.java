/*
 * Typed binding for the layout_fx_selection layout. It holds the layout's RecyclerView and offers
 * static factories that either inflate the layout or attach to a view already inflated from it.
 * The shorter overloads pass the default component from DataBindingUtil to the longer ones, and
 * those hand the layout id to the ViewDataBinding machinery.
 */
package com.elvalia.imagefxlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagefxlib.R;

/**
 * Exposes the FX list of layout_fx_selection. The layout declares no variables.
 */
public abstract class LayoutFxSelectionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; callers attach the layout manager and adapter to it.
   */
  @NonNull
  public final RecyclerView fxRecyclerView;

  protected LayoutFxSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fxRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fxRecyclerView = fxRecyclerView;
  }

  @NonNull
  public static LayoutFxSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFxSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so with attachToRoot false the view comes back
    // unattached and root only supplies layout params.
    return ViewDataBinding.<LayoutFxSelectionBinding>inflateInternal(inflater, R.layout.layout_fx_selection, root, attachToRoot, component);
  }

  public static LayoutFxSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFxSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_fx_selection, since the binding
    // is looked up by this layout id.
    return (LayoutFxSelectionBinding)bind(component, view, R.layout.layout_fx_selection);
  }
}
