/*
 * Exposes the RecyclerView of the view_mirror_list_view layout, plus static factories that inflate
 * that layout or bind an existing view. The layout declares no variables, so there is no setter or
 * getter. Overloads without a component fill in DataBindingUtil.getDefaultComponent() before
 * reaching inflateInternal or bind with R.layout.view_mirror_list_view.
 */
package com.elvalia.imagemirrorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagemirrorlib.R;

public abstract class ViewMirrorListViewBinding extends ViewDataBinding {
  /**
   * Nothing in the binding assigns data to this view. Whatever it shows is set on it directly.
   */
  @NonNull
  public final RecyclerView recyclerViewMirrorPreviews;

  protected ViewMirrorListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewMirrorPreviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewMirrorPreviews = recyclerViewMirrorPreviews;
  }

  @NonNull
  public static ViewMirrorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params. With attachToRoot true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMirrorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMirrorListViewBinding>inflateInternal(inflater, R.layout.view_mirror_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMirrorListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMirrorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ViewMirrorListViewBinding>inflateInternal(inflater, R.layout.view_mirror_list_view, null, false, component);
  }

  public static ViewMirrorListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMirrorListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns the base ViewDataBinding type, so the result is cast.
    return (ViewMirrorListViewBinding)bind(component, view, R.layout.view_mirror_list_view);
  }
}
