/*
 * Typed handle for fragment_image_viewer, exposing four views: a preview image, a background
 * frame, the root ConstraintLayout and a progress bar. The constructor stores the views the Impl
 * pulls from its binding slots. The static methods inflate or bind the layout through
 * ViewDataBinding, which returns a FragmentImageViewerBindingImpl via the module mapper when the
 * root's tag is layout/fragment_image_viewer_0.
 */
package com.elvalia.imagesharelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.imagesharelib.R;

public abstract class FragmentImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageViewPreview;

  @NonNull
  public final FrameLayout layoutBackground;

  /**
   * Slot 0 of the Impl's array, the same view passed as _root.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The arguments come in the order imageViewPreview, layoutBackground, layoutRoot, progressBar,
   * which the Impl fills from slots 2, 3, 0 and 1.
   */
  protected FragmentImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageViewPreview, FrameLayout layoutBackground, ConstraintLayout layoutRoot,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPreview = imageViewPreview;
    this.layoutBackground = layoutBackground;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the root parameter; with false that
    // parent only supplies layout params.
    return ViewDataBinding.<FragmentImageViewerBinding>inflateInternal(inflater, R.layout.fragment_image_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout root gets no layout params from its layout_ attributes.
    return ViewDataBinding.<FragmentImageViewerBinding>inflateInternal(inflater, R.layout.fragment_image_viewer, null, false, component);
  }

  public static FragmentImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws IllegalArgumentException when the view's tag does not match this layout.
    return (FragmentImageViewerBinding)bind(component, view, R.layout.fragment_image_viewer);
  }
}
