/*
 * Gives typed access to the RecyclerView of the layout_filter_selection layout, plus one bindable
 * variable holding a SelectedMaskItemChangedEvent. The setter is abstract and implemented in
 * LayoutFilterSelectionBindingImpl. The inflate and bind methods pass
 * R.layout.layout_filter_selection to ViewDataBinding, which resolves that class through
 * DataBinderMapperImpl.
 */
package com.elvalia.popartlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.popartlib.R;
import com.elvalia.popartlib.event.SelectedMaskItemChangedEvent;

public abstract class LayoutFilterSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView maskRecyclerView;

  /**
   * Stays null until the setter stores a value; BR.selectedItemViewState is the id through which
   * setVariable reaches it.
   */
  @Bindable
  protected SelectedMaskItemChangedEvent mSelectedItemViewState;

  protected LayoutFilterSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView maskRecyclerView) {
    // Only the RecyclerView is exposed; the root LinearLayout stays private to the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.maskRecyclerView = maskRecyclerView;
  }

  public abstract void setSelectedItemViewState(
      @Nullable SelectedMaskItemChangedEvent selectedItemViewState);

  @Nullable
  public SelectedMaskItemChangedEvent getSelectedItemViewState() {
    return mSelectedItemViewState;
  }

  @NonNull
  public static LayoutFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterSelectionBinding>inflateInternal(inflater, R.layout.layout_filter_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached and without parent layout params.
    return ViewDataBinding.<LayoutFilterSelectionBinding>inflateInternal(inflater, R.layout.layout_filter_selection, null, false, component);
  }

  public static LayoutFilterSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the mapper rejects a view
    // that lacks the layout/layout_filter_selection_0 tag.
    return (LayoutFilterSelectionBinding)bind(component, view, R.layout.layout_filter_selection);
  }
}
