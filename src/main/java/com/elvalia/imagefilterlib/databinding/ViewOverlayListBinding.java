/*
 * Abstract binding that exposes the overlay list's RecyclerView as a final field. A subclass looks
 * the view up and passes it, with its count of observed fields, through this constructor.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to the view_overlay_list layout: the list of overlay items.
 */
public abstract class ViewOverlayListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewOverlay;

  protected ViewOverlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewOverlay = recyclerViewOverlay;
  }
}
