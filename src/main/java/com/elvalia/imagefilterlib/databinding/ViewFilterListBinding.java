/*
 * Abstract binding for the filter list layout, whose only view with an id is the RecyclerView. It
 * declares no bound variable, so a subclass only hands the found list view up.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to the view_filter_list layout: the list of filter items.
 */
public abstract class ViewFilterListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewFilter;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
   */
  protected ViewFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewFilter = recyclerViewFilter;
  }
}
