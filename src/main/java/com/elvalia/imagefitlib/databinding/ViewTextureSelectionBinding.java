/*
 * Gives typed access to the apply button, cancel button and texture list of the
 * view_texture_selection layout, without any bindable variable. Each inflate overload and bind
 * hands this layout id to the ViewDataBinding helpers, which return the concrete subclass. The
 * constructor assigns the three final view fields once, from views the subclass located during
 * mapping.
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

public abstract class ViewTextureSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final RecyclerView recyclerViewTextures;

  /**
   * Receives the views in apply, cancel, list order and forwards _localFieldCount to
   * ViewDataBinding as given.
   */
  protected ViewTextureSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewApply, AppCompatImageView imageViewCancel,
      RecyclerView recyclerViewTextures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.recyclerViewTextures = recyclerViewTextures;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ViewTextureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTextureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the generic inflateInternal result. attachToRoot picks between adding the layout to
    // root and only using root for layout params.
    return (ViewTextureSelectionBinding)ViewDataBinding.<ViewTextureSelectionBinding>inflateInternal(inflater, R.layout.view_texture_selection, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent.
   */
  @NonNull
  public static ViewTextureSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTextureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewTextureSelectionBinding)ViewDataBinding.<ViewTextureSelectionBinding>inflateInternal(inflater, R.layout.view_texture_selection, null, false, component);
  }

  /**
   * Expects the root view of view_texture_selection, since bind is given that layout id.
   */
  public static ViewTextureSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextureSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTextureSelectionBinding)ViewDataBinding.<ViewTextureSelectionBinding>bind(component, view, R.layout.view_texture_selection);
  }
}
