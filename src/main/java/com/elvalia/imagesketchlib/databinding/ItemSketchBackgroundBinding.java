/*
 * Gives typed access to the views of one sketch background item and to the single
 * SketchBackgroundItemViewState bound into it. inflate creates R.layout.item_sketch_background
 * through ViewDataBinding.inflateInternal, and bind wraps a view that already holds that layout.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent(). The state changes
 * only through the abstract setViewState, which ItemSketchBackgroundBindingImpl implements by
 * marking the state dirty and requesting a rebind. That rebind updates the item's visibilities and
 * progress text.
 */
package com.elvalia.imagesketchlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagesketchlib.R;
import com.elvalia.imagesketchlib.colorview.SketchBackgroundItemViewState;

public abstract class ItemSketchBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSelectedSingleBackground;

  @NonNull
  public final AppCompatImageView imgSingleBackgroundIcon;

  @NonNull
  public final FrameLayout itemSketchBackgroundLoadingHolder;

  @NonNull
  public final FrameLayout itemSketchBackgroundViewRoot;

  @NonNull
  public final ProgressBar progressBarSingleBackgroundDownloading;

  @NonNull
  public final TextView singleBackgroundLoadingProgressText;

  @NonNull
  public final View viewSingleBackgroundSelectedStroke;

  /**
   * The bind reads one loading text and three visibilities from this state; getViewState returns
   * null until a value is set.
   */
  @Bindable
  protected SketchBackgroundItemViewState mViewState;

  /**
   * _localFieldCount counts watched observable fields, and ItemSketchBackgroundBindingImpl passes
   * 0. The seven views are stored once from its binding slots.
   */
  protected ItemSketchBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSelectedSingleBackground, AppCompatImageView imgSingleBackgroundIcon,
      FrameLayout itemSketchBackgroundLoadingHolder, FrameLayout itemSketchBackgroundViewRoot,
      ProgressBar progressBarSingleBackgroundDownloading,
      TextView singleBackgroundLoadingProgressText, View viewSingleBackgroundSelectedStroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectedSingleBackground = imgSelectedSingleBackground;
    this.imgSingleBackgroundIcon = imgSingleBackgroundIcon;
    this.itemSketchBackgroundLoadingHolder = itemSketchBackgroundLoadingHolder;
    this.itemSketchBackgroundViewRoot = itemSketchBackgroundViewRoot;
    this.progressBarSingleBackgroundDownloading = progressBarSingleBackgroundDownloading;
    this.singleBackgroundLoadingProgressText = singleBackgroundLoadingProgressText;
    this.viewSingleBackgroundSelectedStroke = viewSingleBackgroundSelectedStroke;
  }

  /**
   * A null viewState makes the next bind pass null text to the progress label and leave every
   * driven visibility at 0, View.VISIBLE.
   */
  public abstract void setViewState(@Nullable SketchBackgroundItemViewState viewState);

  @Nullable
  public SketchBackgroundItemViewState getViewState() {
    return mViewState;
  }

  /**
   * Each call inflates a new item view and binding; root and attachToRoot keep their
   * LayoutInflater meaning.
   */
  @NonNull
  public static ItemSketchBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSketchBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSketchBackgroundBinding>inflateInternal(inflater, R.layout.item_sketch_background, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSketchBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSketchBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSketchBackgroundBinding>inflateInternal(inflater, R.layout.item_sketch_background, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated item_sketch_background layout.
   */
  @NonNull
  public static ItemSketchBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSketchBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSketchBackgroundBinding)bind(component, view, R.layout.item_sketch_background);
  }
}
