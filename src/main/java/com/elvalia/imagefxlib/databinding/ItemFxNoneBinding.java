/*
 * Typed handle on the item_fx_none layout. It has the same four named views as the image item
 * (card root, item container, selected-mode container and preview image) but is bound to a
 * NoneFxItemViewState. The state is written through the abstract setViewState, which a subclass
 * implements, and read by getViewState, which returns null until a state is set. Every inflate and
 * bind path fixes the layout id to item_fx_none and uses DataBindingUtil's default component when
 * none is given.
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
import com.elvalia.imagefxlib.selection.NoneFxItemViewState;

public abstract class ItemFxNoneBinding extends ViewDataBinding {
  public final CardView cardViewRoot;

  public final FrameLayout containerItem;

  public final FrameLayout containerSelectedMode;

  public final AppCompatImageView imageViewPreview;

  /**
   * Protected so that the concrete binding can read it when it applies values to views.
   */
  @Bindable
  protected NoneFxItemViewState mViewState;

  /**
   * The arguments are the views the concrete binding found in the inflated tree, and they are
   * stored as given.
   */
  protected ItemFxNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewRoot, FrameLayout containerItem, FrameLayout containerSelectedMode,
      AppCompatImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewRoot = cardViewRoot;
    this.containerItem = containerItem;
    this.containerSelectedMode = containerSelectedMode;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setViewState(@Nullable NoneFxItemViewState viewState);

  @Nullable
  public NoneFxItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemFxNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFxNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The optional component is handed to inflateInternal unchanged, and null is accepted.
    return ViewDataBinding.<ItemFxNoneBinding>inflateInternal(inflater, R.layout.item_fx_none, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFxNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFxNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemFxNoneBinding>inflateInternal(inflater, R.layout.item_fx_none, null, false, component);
  }

  public static ItemFxNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFxNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The tag check in DataBinderMapperImpl throws for any view not tagged as item_fx_none before
    // this cast is reached.
    return (ItemFxNoneBinding)bind(component, view, R.layout.item_fx_none);
  }
}
