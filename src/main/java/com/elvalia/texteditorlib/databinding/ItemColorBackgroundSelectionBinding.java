/*
 * Typed binding for a single color-background choice item (item_color_background_selection). It
 * holds one bindable ColorBackgroundItemViewState and has no public view fields. The subclass
 * implements setViewState to store the state and schedule a rebind, and getViewState returns the
 * stored value. All inflate and bind factories resolve this one layout id through ViewDataBinding,
 * using the default component when none is given.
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
import com.elvalia.texteditorlib.ui.view.color.background.ColorBackgroundItemViewState;

public abstract class ItemColorBackgroundSelectionBinding extends ViewDataBinding {
  /**
   * While this is null, executeBindings binds border visibility 0 (VISIBLE) and a null background.
   */
  @Bindable
  protected ColorBackgroundItemViewState mViewState;

  /**
   * No view is given a public field, so the layout's views can be reached only through the
   * subclass.
   */
  protected ItemColorBackgroundSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass sets dirty bit 0x1 and requests a rebind, so the item updates on the scheduled
   * pass, not inside this call.
   */
  public abstract void setViewState(@Nullable ColorBackgroundItemViewState viewState);

  @Nullable
  public ColorBackgroundItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemColorBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater resolve the item's LayoutParams against the parent even when
    // attachToRoot is false.
    return ViewDataBinding.<ItemColorBackgroundSelectionBinding>inflateInternal(inflater, R.layout.item_color_background_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are dropped.
    return ViewDataBinding.<ItemColorBackgroundSelectionBinding>inflateInternal(inflater, R.layout.item_color_background_selection, null, false, component);
  }

  public static ItemColorBackgroundSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorBackgroundSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_color_background_selection for the runtime to return this
    // binding type.
    return (ItemColorBackgroundSelectionBinding)bind(component, view, R.layout.item_color_background_selection);
  }
}
