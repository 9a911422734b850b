/*
 * Declares the binding for layout_drip_selection, with one RecyclerView and a bindable
 * SelectedDripItemChangedEvent. The subclass implements setSelectedItemViewState, and
 * getSelectedItemViewState returns the stored value. Every inflate or bind overload reaches
 * ViewDataBinding with R.layout.layout_drip_selection, defaulting the component through
 * DataBindingUtil.
 */
package com.elvalia.imagedriplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.view.drip.event.SelectedDripItemChangedEvent;

public abstract class LayoutDripSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dripdRecyclerView;

  @Bindable
  protected SelectedDripItemChangedEvent mSelectedItemViewState;

  protected LayoutDripSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dripdRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dripdRecyclerView = dripdRecyclerView;
  }

  public abstract void setSelectedItemViewState(@Nullable SelectedDripItemChangedEvent selectedItemViewState);

  @Nullable
  public SelectedDripItemChangedEvent getSelectedItemViewState() {
    return mSelectedItemViewState;
  }

  @NonNull
  public static LayoutDripSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root as well as returned through the
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDripSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDripSelectionBinding>inflateInternal(inflater, R.layout.layout_drip_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDripSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDripSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<LayoutDripSelectionBinding>inflateInternal(inflater, R.layout.layout_drip_selection, null, false, component);
  }

  @NonNull
  public static LayoutDripSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDripSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from layout_drip_selection.
    return (LayoutDripSelectionBinding)bind(component, view, R.layout.layout_drip_selection);
  }
}
