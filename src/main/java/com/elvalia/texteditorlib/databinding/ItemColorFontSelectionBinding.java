/*
 * Typed binding for a single font-color choice item (item_color_font_selection). It carries one
 * bindable ColorFontItemViewState and has no public view fields. setViewState is left abstract for
 * a concrete subclass, and getViewState returns the stored state. The static inflate and bind
 * factories all resolve this one layout id through ViewDataBinding, using DataBindingUtil's
 * default component when none is given.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.view.color.font.ColorFontItemViewState;

public abstract class ItemColorFontSelectionBinding extends ViewDataBinding {
  /**
   * Holds the state that a subclass stores in setViewState. getViewState returns null until one is
   * set.
   */
  @Bindable
  protected ColorFontItemViewState mViewState;

  /**
   * Only the component, the root and the local field count reach the base class, because the
   * layout exposes no view fields.
   */
  protected ItemColorFontSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewState(@Nullable ColorFontItemViewState viewState);

  @Nullable
  public ColorFontItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemColorFontSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing root lets the inflater resolve the item's LayoutParams against the parent even when
   * attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static ItemColorFontSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorFontSelectionBinding>inflateInternal(inflater, R.layout.item_color_font_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorFontSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorFontSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, so use the
    // overload with a ViewGroup to keep them.
    return ViewDataBinding.<ItemColorFontSelectionBinding>inflateInternal(inflater, R.layout.item_color_font_selection, null, false, component);
  }

  public static ItemColorFontSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorFontSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_color_font_selection for the runtime to return this binding
    // type, which the cast relies on.
    return (ItemColorFontSelectionBinding)bind(component, view, R.layout.item_color_font_selection);
  }
}
