/*
 * Holds typed references to three views of the item_mirror_preview layout plus one bindable
 * MirrorPreviewItemViewState. It also offers static factories that inflate that layout or bind an
 * existing view. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * inflateInternal or bind with R.layout.item_mirror_preview. setViewState is implemented by the
 * subclass, which stores mViewState and schedules a rebind.
 */
package com.elvalia.imagemirrorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagemirrorlib.R;
import com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorPreviewItemViewState;

public abstract class ItemMirrorPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView2DMirror;

  @NonNull
  public final AppCompatImageView imageViewNone;

  @NonNull
  public final RelativeLayout layout3DMirror;

  /**
   * Written only through the subclass setter. getViewState returns the last value set, null
   * included.
   */
  @Bindable
  protected MirrorPreviewItemViewState mViewState;

  protected ItemMirrorPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView2DMirror, AppCompatImageView imageViewNone,
      RelativeLayout layout3DMirror) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2DMirror = imageView2DMirror;
    this.imageViewNone = imageViewNone;
    this.layout3DMirror = layout3DMirror;
  }

  /**
   * Null is accepted. The subclass then applies 0 visibilities, a 0 drawable resource, null
   * drawables and null text on the next pass.
   */
  public abstract void setViewState(@Nullable MirrorPreviewItemViewState viewState);

  @Nullable
  public MirrorPreviewItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemMirrorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params. With attachToRoot true, the row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMirrorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMirrorPreviewBinding>inflateInternal(inflater, R.layout.item_mirror_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMirrorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMirrorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied and the caller must attach
    // getRoot() itself.
    return ViewDataBinding.<ItemMirrorPreviewBinding>inflateInternal(inflater, R.layout.item_mirror_preview, null, false, component);
  }

  public static ItemMirrorPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMirrorPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns the base ViewDataBinding type, so the result is cast.
    return (ItemMirrorPreviewBinding)bind(component, view, R.layout.item_mirror_preview);
  }
}
