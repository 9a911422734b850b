/*
 * Gives typed access to an inflated item-selection layout, which holds a RecyclerView reference
 * and one bindable SelectedItemChangedEvent variable. Every inflate and bind overload resolves to
 * the layout resource layout_item_selection and returns the binding that the data binding runtime
 * builds for that layout. The setter is abstract, so the concrete subclass decides how a new value
 * is stored.
 */
package com.elvalia.duotonelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.duotonelib.R;
import com.elvalia.duotonelib.event.SelectedItemChangedEvent;

/**
 * Its fields are set once by the subclass constructor, and the RecyclerView reference cannot
 * change afterwards.
 */
public abstract class LayoutItemSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView maskRecyclerView;

  /**
   * Holds the bindable variable; it stays null until a setter runs, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected SelectedItemChangedEvent mSelectedItemViewState;

  protected LayoutItemSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView maskRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskRecyclerView = maskRecyclerView;
  }

  public abstract void setSelectedItemViewState(@Nullable SelectedItemChangedEvent selectedItemViewState);

  @Nullable
  public SelectedItemChangedEvent getSelectedItemViewState() {
    return mSelectedItemViewState;
  }

  @NonNull
  public static LayoutItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSelectionBinding>inflateInternal(inflater, R.layout.layout_item_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is inflated without being attached, so attachToRoot is fixed
    // to false.
    return ViewDataBinding.<LayoutItemSelectionBinding>inflateInternal(inflater, R.layout.layout_item_selection, null, false, component);
  }

  public static LayoutItemSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_item_selection, because bind looks up the
    // binding class by that layout id.
    return (LayoutItemSelectionBinding)bind(component, view, R.layout.layout_item_selection);
  }
}
