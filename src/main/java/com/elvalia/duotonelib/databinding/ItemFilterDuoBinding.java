/*
 * Declares the binding for the item_filter_duo layout. It exposes four views and a bindable
 * ItemViewState, with static inflate and bind factories that yield an ItemFilterDuoBindingImpl
 * through the data binding library.
 */
package com.elvalia.duotonelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.duotonelib.R;
import com.elvalia.duotonelib.ui.selection.ItemViewState;

public abstract class ItemFilterDuoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final FrameLayout containerItem;

  @NonNull
  public final View containerSelectedMode;

  @NonNull
  public final AppCompatImageView imageViewPreview;

  /**
   * Set through setViewState; its three visibility getters drive the item's views in the subclass.
   */
  @Bindable
  protected ItemViewState mViewState;

  /**
   * The subclass passes views from its bindings array and 0 observed fields.
   */
  protected ItemFilterDuoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewRoot, FrameLayout containerItem, View containerSelectedMode,
      AppCompatImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewRoot = cardViewRoot;
    this.containerItem = containerItem;
    this.containerSelectedMode = containerSelectedMode;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setViewState(@Nullable ItemViewState viewState);

  @Nullable
  public ItemViewState getViewState() {
    return mViewState;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated item is added to
   * root.
   */
  @NonNull
  public static ItemFilterDuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterDuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves to ItemFilterDuoBindingImpl through DataBinderMapperImpl.getDataBinder, which
    // requires the root tag layout/item_filter_duo_0.
    return ViewDataBinding.<ItemFilterDuoBinding>inflateInternal(inflater, R.layout.item_filter_duo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterDuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterDuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemFilterDuoBinding>inflateInternal(inflater, R.layout.item_filter_duo, null, false, component);
  }

  /**
   * For a view already inflated as an item; a root tag from another layout makes the mapper throw
   * IllegalArgumentException.
   */
  public static ItemFilterDuoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterDuoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterDuoBinding)bind(component, view, R.layout.item_filter_duo);
  }
}
