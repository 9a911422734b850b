/*
 * Gives typed access to the views of one color item, a SketchColorView plus a separate image view
 * and stroke view, and to the SketchColorItemViewState bound into the layout. inflate creates
 * R.layout.item_sketch_color through ViewDataBinding.inflateInternal, bind wraps a view that
 * already holds that layout, and overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The state is written only through the abstract
 * setViewState and read back with getViewState, which returns null until a value is set.
 */
package com.elvalia.imagesketchlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagesketchlib.R;
import com.elvalia.imagesketchlib.colorview.SketchColorItemViewState;
import com.elvalia.imagesketchlib.colorview.SketchColorView;

public abstract class ItemSketchColorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSelectedColorView;

  @NonNull
  public final FrameLayout itemSketchColorViewRoot;

  @NonNull
  public final SketchColorView sketchColorView;

  @NonNull
  public final View viewSketchColorViewSelectedStroke;

  @Bindable
  protected SketchColorItemViewState mViewState;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the four views are
   * stored once and never reassigned.
   */
  protected ItemSketchColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSelectedColorView, FrameLayout itemSketchColorViewRoot,
      SketchColorView sketchColorView, View viewSketchColorViewSelectedStroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectedColorView = imgSelectedColorView;
    this.itemSketchColorViewRoot = itemSketchColorViewRoot;
    this.sketchColorView = sketchColorView;
    this.viewSketchColorViewSelectedStroke = viewSketchColorViewSelectedStroke;
  }

  /**
   * Subclasses supply the storing and rebinding, while this class only exposes mViewState through
   * getViewState.
   */
  public abstract void setViewState(@Nullable SketchColorItemViewState viewState);

  @Nullable
  public SketchColorItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemSketchColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSketchColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSketchColorBinding>inflateInternal(inflater, R.layout.item_sketch_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSketchColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking a component, with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static ItemSketchColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSketchColorBinding>inflateInternal(inflater, R.layout.item_sketch_color, null, false, component);
  }

  @NonNull
  public static ItemSketchColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view being the root of an item_sketch_color layout.
   */
  @Deprecated
  @NonNull
  public static ItemSketchColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSketchColorBinding)bind(component, view, R.layout.item_sketch_color);
  }
}
