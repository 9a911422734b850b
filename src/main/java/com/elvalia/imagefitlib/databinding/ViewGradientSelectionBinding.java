/*
 * Gives typed access to the apply button, cancel button and gradient list of the
 * view_gradient_selection layout; it declares no bindable variables. Every inflate overload and
 * bind forwards to ViewDataBinding with this layout id, and the concrete subclass is what is
 * returned. The three view fields are set once by the constructor from views the subclass has
 * already located, and are then used directly by callers.
 */
package com.elvalia.imagefitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagefitlib.R;

public abstract class ViewGradientSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final RecyclerView recyclerViewGradients;

  /**
   * Receives the three views in apply, cancel, list order. _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected ViewGradientSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewApply, AppCompatImageView imageViewCancel,
      RecyclerView recyclerViewGradients) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.recyclerViewGradients = recyclerViewGradients;
  }

  /**
   * Supplies the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ViewGradientSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGradientSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows inflateInternal's generic result. attachToRoot controls whether the layout
    // is added to root.
    return (ViewGradientSelectionBinding)ViewDataBinding.<ViewGradientSelectionBinding>inflateInternal(inflater, R.layout.view_gradient_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  @NonNull
  public static ViewGradientSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGradientSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewGradientSelectionBinding)ViewDataBinding.<ViewGradientSelectionBinding>inflateInternal(inflater, R.layout.view_gradient_selection, null, false, component);
  }

  /**
   * The view must be the root of view_gradient_selection, because that layout id is what bind
   * checks against.
   */
  public static ViewGradientSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGradientSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGradientSelectionBinding)ViewDataBinding.<ViewGradientSelectionBinding>bind(component, view, R.layout.view_gradient_selection);
  }
}
