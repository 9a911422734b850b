/*
 * Gives typed access to the item_poster_image layout: four views as final fields plus one bindable
 * ImageItemViewState. ItemPosterImageBindingImpl supplies setViewState, which stores the state and
 * triggers a rebind of the loading, error, selection and badge views. getViewState reads the
 * stored state back. The inflate and bind overloads all pass R.layout.item_poster_image to
 * ViewDataBinding, using the default component when none is given.
 */
package com.elvalia.imageposterlib.databinding;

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

import com.elvalia.imageposterlib.R;
import com.elvalia.imageposterlib.ui.selection.ImageItemViewState;

public abstract class ItemPosterImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final FrameLayout containerItem;

  @NonNull
  public final View containerSelectedMode;

  @NonNull
  public final AppCompatImageView imageViewPreview;

  /**
   * Null until setViewState first runs. The Impl binds a null state as visibility 0 (View.VISIBLE)
   * for every view and null loading text.
   */
  @Bindable
  protected ImageItemViewState mViewState;

  /**
   * ItemPosterImageBindingImpl fills these four views from bindings[0], [7], [1] and [8], in that
   * order.
   */
  protected ItemPosterImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewRoot, FrameLayout containerItem, View containerSelectedMode,
      AppCompatImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewRoot = cardViewRoot;
    this.containerItem = containerItem;
    this.containerSelectedMode = containerSelectedMode;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setViewState(@Nullable ImageItemViewState viewState);

  @Nullable
  public ImageItemViewState getViewState() {
    return mViewState;
  }

  /**
   * attachToRoot decides whether the item is added to root. Item views are usually inflated with
   * false.
   */
  @NonNull
  public static ItemPosterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPosterImageBinding>inflateInternal(inflater, R.layout.item_poster_image, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the card's layout parameters are left unresolved.
   */
  @NonNull
  public static ItemPosterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPosterImageBinding>inflateInternal(inflater, R.layout.item_poster_image, null, false, component);
  }

  /**
   * The view must carry the tag "layout/item_poster_image_0", otherwise the mapper throws.
   */
  @NonNull
  public static ItemPosterImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPosterImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning ItemPosterImageBindingImpl for this layout id.
    return (ItemPosterImageBinding)bind(component, view, R.layout.item_poster_image);
  }
}
