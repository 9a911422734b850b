/*
 * Gives typed access to the poster_layout_item_selection layout. Its only exposed view is
 * posterItemRecyclerView, and it declares no bindable variables. The inflate overloads pass
 * R.layout.poster_layout_item_selection to ViewDataBinding.inflateInternal, using the default
 * DataBindingComponent when none is given. bind goes through the mapper, which checks the root tag
 * before building PosterLayoutItemSelectionBindingImpl.
 */
package com.elvalia.imageposterlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imageposterlib.R;

public abstract class PosterLayoutItemSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView posterItemRecyclerView;

  /**
   * posterItemRecyclerView is assigned once here and cannot be changed later.
   */
  protected PosterLayoutItemSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView posterItemRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterItemRecyclerView = posterItemRecyclerView;
  }

  /**
   * With attachToRoot false, root only supplies the layout parameters.
   */
  @NonNull
  public static PosterLayoutItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosterLayoutItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PosterLayoutItemSelectionBinding>inflateInternal(inflater, R.layout.poster_layout_item_selection, root, attachToRoot, component);
  }

  @NonNull
  public static PosterLayoutItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosterLayoutItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PosterLayoutItemSelectionBinding>inflateInternal(inflater, R.layout.poster_layout_item_selection, null, false, component);
  }

  /**
   * The view must carry the tag "layout/poster_layout_item_selection_0", otherwise the mapper
   * throws.
   */
  @NonNull
  public static PosterLayoutItemSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosterLayoutItemSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning PosterLayoutItemSelectionBindingImpl for this layout
    // id.
    return (PosterLayoutItemSelectionBinding)bind(component, view, R.layout.poster_layout_item_selection);
  }
}
