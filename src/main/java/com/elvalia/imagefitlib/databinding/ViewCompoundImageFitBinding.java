/*
 * Gives typed access to the views of the view_compound_image_fit layout and holds one bindable
 * ImageFitViewState. Every inflate overload and bind forwards to the ViewDataBinding helpers with
 * this layout id, and the concrete subclass is the instance that comes back. The five view fields
 * are set once in the constructor and never reassigned. The view state is written by the
 * subclass's setViewState into mViewState and read back through getViewState.
 */
package com.elvalia.imagefitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundTextureSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.border.BorderScaleView;
import com.elvalia.imagefitlib.bottomcontroller.main.ImageFitViewState;

public abstract class ViewCompoundImageFitBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundTextureSelectionView backgroundSelectionView;

  @NonNull
  public final BorderScaleView borderScaleView;

  @NonNull
  public final LinearLayout layoutAspectRatio;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final AspectRatioRecyclerView recyclerViewAspectRatio;

  /**
   * Holds the last value passed to setViewState and starts as null. The subclass's executeBindings
   * turns a null state into zero for every visibility and colour it writes.
   */
  @Bindable
  protected ImageFitViewState mViewState;

  /**
   * Takes views the subclass has already located in the inflated hierarchy. _localFieldCount is
   * passed through unchanged to ViewDataTinding's constructor.
   */
  protected ViewCompoundImageFitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundTextureSelectionView backgroundSelectionView, BorderScaleView borderScaleView,
      LinearLayout layoutAspectRatio, LinearLayout layoutBackground,
      AspectRatioRecyclerView recyclerViewAspectRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundSelectionView = backgroundSelectionView;
    this.borderScaleView = borderScaleView;
    this.layoutAspectRatio = layoutAspectRatio;
    this.layoutBackground = layoutBackground;
    this.recyclerViewAspectRatio = recyclerViewAspectRatio;
  }

  /**
   * Abstract so that the concrete class can store the value, mark its dirty flag and schedule a
   * rebind in one call.
   */
  public abstract void setViewState(@Nullable ImageFitViewState viewState);

  @Nullable
  public ImageFitViewState getViewState() {
    return mViewState;
  }

  /**
   * Convenience overload that supplies the default binding component registered with
   * DataBindingUtil.
   */
  @NonNull
  public static ViewCompoundImageFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCompoundImageFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal is generic over ViewDataBinding. attachToRoot
    // decides whether the inflated layout is added to root or only takes its layout params.
    return (ViewCompoundImageFitBinding)ViewDataBinding.<ViewCompoundImageFitBinding>inflateInternal(inflater, R.layout.view_compound_image_fit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container until it
   * is added somewhere.
   */
  @NonNull
  public static ViewCompoundImageFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCompoundImageFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewCompoundImageFitBinding)ViewDataBinding.<ViewCompoundImageFitBinding>inflateInternal(inflater, R.layout.view_compound_image_fit, null, false, component);
  }

  /**
   * Wraps an already inflated hierarchy instead of inflating a new one. The view must be the root
   * of view_compound_image_fit, since that layout id is what gets passed to ViewDataBinding.bind.
   */
  public static ViewCompoundImageFitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCompoundImageFitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCompoundImageFitBinding)ViewDataBinding.<ViewCompoundImageFitBinding>bind(component, view, R.layout.view_compound_image_fit);
  }
}
