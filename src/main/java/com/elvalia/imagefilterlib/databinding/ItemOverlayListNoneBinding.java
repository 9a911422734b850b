/*
 * Declares the binding type for the item_overlay_list_none layout: it exposes the overlay image
 * view, holds the OverlayItemNoneViewState bound to the layout, and offers static inflate and bind
 * factories. Every factory funnels into ViewDataBinding.inflateInternal or the base bind with
 * R.layout.item_overlay_list_none, and uses DataBindingUtil.getDefaultComponent() when no
 * component is given. The subclass supplies setViewState and the actual view updates.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.R;
import com.elvalia.imagefilterlib.ui.overlay.viewstate.OverlayItemNoneViewState;

public abstract class ItemOverlayListNoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewOverlay;

  @Bindable
  protected OverlayItemNoneViewState mViewState;

  protected ItemOverlayListNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewOverlay) {
    // _localFieldCount is the number of observable fields tracked; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewOverlay = imageViewOverlay;
  }

  public abstract void setViewState(@Nullable OverlayItemNoneViewState viewState);

  @Nullable
  public OverlayItemNoneViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemOverlayListNoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverlayListNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, and root is used only for
    // layout parameters.
    return ViewDataBinding.<ItemOverlayListNoneBinding>inflateInternal(inflater, R.layout.item_overlay_list_none, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOverlayListNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverlayListNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemOverlayListNoneBinding>inflateInternal(inflater, R.layout.item_overlay_list_none, null, false, component);
  }

  public static ItemOverlayListNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOverlayListNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of item_overlay_list_none.
    return (ItemOverlayListNoneBinding)bind(component, view, R.layout.item_overlay_list_none);
  }
}
