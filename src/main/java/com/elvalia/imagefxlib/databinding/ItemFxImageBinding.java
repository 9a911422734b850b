/*
 * Typed handle on the item_fx_image layout, holding its four named views and the
 * ImageFxItemViewState the item is drawn from. The state field is bindable and is written only
 * through the abstract setViewState, which the concrete subclass implements to mark the binding
 * dirty. getViewState returns the last value given, or null before any is set. Static inflate and
 * bind overloads fix the layout id and fill in the default component when none is passed.
 */
package com.elvalia.imagefxlib.databinding;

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

import com.elvalia.imagefxlib.R;
import com.elvalia.imagefxlib.selection.ImageFxItemViewState;

public abstract class ItemFxImageBinding extends ViewDataBinding {
  public final CardView cardViewRoot;

  public final FrameLayout containerItem;

  public final FrameLayout containerSelectedMode;

  public final AppCompatImageView imageViewPreview;

  /**
   * Protected so the subclass can read it in executeBindings; a null value leaves the subclass
   * applying its zero defaults.
   */
  @Bindable
  protected ImageFxItemViewState mViewState;

  protected ItemFxImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewRoot, FrameLayout containerItem, FrameLayout containerSelectedMode,
      AppCompatImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewRoot = cardViewRoot;
    this.containerItem = containerItem;
    this.containerSelectedMode = containerSelectedMode;
    this.imageViewPreview = imageViewPreview;
  }

  /**
   * The implementation stores the state and schedules a rebind; views change later, in
   * executeBindings, not inside this call.
   */
  public abstract void setViewState(@Nullable ImageFxItemViewState viewState);

  @Nullable
  public ImageFxItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemFxImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFxImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted and passed through unchanged to inflateInternal.
    return ViewDataBinding.<ItemFxImageBinding>inflateInternal(inflater, R.layout.item_fx_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFxImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFxImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFxImageBinding>inflateInternal(inflater, R.layout.item_fx_image, null, false, component);
  }

  public static ItemFxImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFxImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the mapper, which throws if the view's tag does not name
    // item_fx_image.
    return (ItemFxImageBinding)bind(component, view, R.layout.item_fx_image);
  }
}
