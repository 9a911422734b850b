/*
 * Gives typed access to the four views of the item_filter layout and to its single bindable
 * variable, a filter item view state. The setter is left to a subclass, and the inflate and bind
 * helpers pass R.layout.item_filter to ViewDataBinding, where the mapper checks the
 * layout/item_filter_0 tag before building ItemFilterBindingImpl.
 */
package com.elvalia.popartlib.databinding;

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

import com.elvalia.popartlib.R;
import com.elvalia.popartlib.ui.selection.FilterItemViewState;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final FrameLayout containerItem;

  @NonNull
  public final View containerSelectedMode;

  @NonNull
  public final AppCompatImageView imageViewPreview;

  /**
   * Null until setViewState stores a value, so getViewState may return null.
   */
  @Bindable
  protected FilterItemViewState mViewState;

  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewRoot, FrameLayout containerItem, View containerSelectedMode,
      AppCompatImageView imageViewPreview) {
    // Views are stored once here; containerSelectedMode is typed as a plain View, so only View
    // methods apply to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewRoot = cardViewRoot;
    this.containerItem = containerItem;
    this.containerSelectedMode = containerSelectedMode;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setViewState(@Nullable FilterItemViewState viewState);

  @Nullable
  public FilterItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in the default one and defer to the deprecated
    // overloads, which do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_filter; for any other tag the mapper throws
    // first.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
