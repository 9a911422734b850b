/*
 * Abstract binding for an overlay list item that holds only the current OverlayItemViewState and
 * returns it through getViewState. No view in the layout has an id, so there are no view fields.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState;

/**
 * Typed access to the item_overlay_list layout; its views carry no ids.
 */
public abstract class ItemOverlayListBinding extends ViewDataBinding {
  @Bindable
  protected OverlayItemViewState mViewState;

  protected ItemOverlayListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass must store the state in mViewState, because getViewState returns that field.
   */
  public abstract void setViewState(@Nullable OverlayItemViewState viewState);

  @Nullable
  public OverlayItemViewState getViewState() {
    return mViewState;
  }
}
