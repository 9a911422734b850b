/*
 * Declares the abstract binding for the item_drip_none layout, holding four views and the
 * NoneDripItemViewState. Every inflate or bind overload ends in a ViewDataBinding call keyed by
 * R.layout.item_drip_none. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking forms, and
 * ItemDripNoneBindingImpl supplies setViewState.
 */
package com.elvalia.imagedriplib.databinding;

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

import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.view.drip.selection.NoneDripItemViewState;

public abstract class ItemDripNoneBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final FrameLayout containerItem;

  @NonNull
  public final FrameLayout containerSelectedMode;

  @NonNull
  public final AppCompatImageView imageViewPreview;

  @Bindable
  protected NoneDripItemViewState mViewState;

  protected ItemDripNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewRoot, FrameLayout containerItem, FrameLayout containerSelectedMode,
      AppCompatImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewRoot = cardViewRoot;
    this.containerItem = containerItem;
    this.containerSelectedMode = containerSelectedMode;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setViewState(@Nullable NoneDripItemViewState viewState);

  @Nullable
  public NoneDripItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemDripNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDripNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDripNoneBinding>inflateInternal(inflater, R.layout.item_drip_none, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDripNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDripNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated unattached and without parent
    // layout params.
    return ViewDataBinding.<ItemDripNoneBinding>inflateInternal(inflater, R.layout.item_drip_none, null, false, component);
  }

  @NonNull
  public static ItemDripNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDripNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (ItemDripNoneBinding)bind(component, view, R.layout.item_drip_none);
  }
}
