/*
 * Typed holder for the views of the end-aligned background-image item layout: it exposes the
 * selection container and the preview image and keeps one bindable view-state variable. The
 * inflate overloads create a fresh tree from the drip_item_background_image_end layout, while the
 * bind overloads wrap a tree already inflated. Overloads that take no component use the default
 * data binding component. The abstract setViewState is left to a subclass, which pushes the state
 * into the views.
 */
package com.elvalia.imagedriplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState;

public abstract class DripItemBackgroundImageEndBinding extends ViewDataBinding {
  @NonNull
  public final View containerSelectedMode;

  @NonNull
  public final ShapeableImageView imageViewPreview;

  /**
   * Holds whatever setViewState last received; null until then, and returned as is by
   * getViewState.
   */
  @Bindable
  protected ImageBackgroundItemViewState mViewState;

  /**
   * The two views come from the subclass after it has located them in the tree; they are final and
   * fixed for the binding's life.
   */
  protected DripItemBackgroundImageEndBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View containerSelectedMode, ShapeableImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSelectedMode = containerSelectedMode;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setViewState(@Nullable ImageBackgroundItemViewState viewState);

  @Nullable
  public ImageBackgroundItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static DripItemBackgroundImageEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DripItemBackgroundImageEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DripItemBackgroundImageEndBinding>inflateInternal(inflater, R.layout.drip_item_background_image_end, root, attachToRoot, component);
  }

  @NonNull
  public static DripItemBackgroundImageEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DripItemBackgroundImageEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<DripItemBackgroundImageEndBinding>inflateInternal(inflater, R.layout.drip_item_background_image_end, null, false, component);
  }

  public static DripItemBackgroundImageEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DripItemBackgroundImageEndBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts on the assumption that the view was inflated from the end item layout id passed to
    // bind.
    return (DripItemBackgroundImageEndBinding)bind(component, view, R.layout.drip_item_background_image_end);
  }
}
