/*
 * Declares the typed binding for the item_background_selection layout, exposing three views as
 * non-null fields and one bindable item state. The subclass supplies the setter that stores the
 * state and schedules a rebind, while the getter returns the stored value. The static inflate and
 * bind factories all pass this layout's resource id to the data binding library and return the
 * binding it creates.
 */
package com.elvalia.imagefitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundListItemViewState;

public abstract class ItemBackgroundSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutEditValue;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView viewBackground;

  /**
   * Item state last passed to setViewState; the binding pass reads from it the visibilities, text,
   * alpha and image resource of the row.
   */
  @Bindable
  protected BackgroundListItemViewState mViewState;

  /**
   * Receives views already located by the implementation, where layoutRoot is the hierarchy's root
   * slot.
   */
  protected ItemBackgroundSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutEditValue, LinearLayout layoutRoot,
      ImageView viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEditValue = layoutEditValue;
    this.layoutRoot = layoutRoot;
    this.viewBackground = viewBackground;
  }

  /**
   * Implementations mark the state dirty and request a rebind rather than updating views
   * immediately.
   */
  public abstract void setViewState(@Nullable BackgroundListItemViewState viewState);

  @Nullable
  public BackgroundListItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBackgroundSelectionBinding>inflateInternal(inflater, R.layout.item_background_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the row to a
    // container.
    return ViewDataBinding.<ItemBackgroundSelectionBinding>inflateInternal(inflater, R.layout.item_background_selection, null, false, component);
  }

  @NonNull
  public static ItemBackgroundSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemBackgroundSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view hierarchy rather than inflating a new one.
    return (ItemBackgroundSelectionBinding)bind(component, view, R.layout.item_background_selection);
  }
}
