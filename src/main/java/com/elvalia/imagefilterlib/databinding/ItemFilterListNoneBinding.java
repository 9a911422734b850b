/*
 * Abstract binding for the filter list's "none" item. It holds the one view with an id and the
 * current FilterItemNoneViewState. ItemFilterListNoneBindingImpl supplies setViewState, which
 * stores the state and schedules a rebind that sets only the selection background's visibility.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.ui.filter.viewstate.FilterItemNoneViewState;

/**
 * Typed access to the item_filter_list_none layout. Only imageViewFilterNone has an id, so it is the
 * only public view.
 */
public abstract class ItemFilterListNoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewFilterNone;

  @Bindable
  protected FilterItemNoneViewState mViewState;

  protected ItemFilterListNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewFilterNone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFilterNone = imageViewFilterNone;
  }

  /**
   * The implementation stores mViewState before flagging it dirty, so the next pass reads the new
   * state. A null state leaves the background VISIBLE.
   */
  public abstract void setViewState(@Nullable FilterItemNoneViewState viewState);

  @Nullable
  public FilterItemNoneViewState getViewState() {
    return mViewState;
  }
}
