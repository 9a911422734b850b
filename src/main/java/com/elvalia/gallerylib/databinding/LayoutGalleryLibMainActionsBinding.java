/*
 * Binds the layout_gallery_lib_main_actions layout to typed fields for two groups, each made of a
 * container, an icon and a label. Either inflate overload ends in bind, which can also take a root
 * inflated as part of a larger layout, as FragmentGalleryLibBinding does. bind looks up the six
 * children in a fixed order and returns a binding only if all are present. Otherwise it throws
 * with the name of the first missing ID.
 */
package com.elvalia.gallerylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.gallerylib.R;

public final class LayoutGalleryLibMainActionsBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the root to ConstraintLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewCamera;

  @NonNull
  public final AppCompatImageView imageViewGallery;

  @NonNull
  public final ConstraintLayout layoutCamera;

  @NonNull
  public final ConstraintLayout layoutGallery;

  @NonNull
  public final AppCompatTextView textViewCamera;

  @NonNull
  public final AppCompatTextView textViewGallery;

  private LayoutGalleryLibMainActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewCamera, @NonNull AppCompatImageView imageViewGallery,
      @NonNull ConstraintLayout layoutCamera, @NonNull ConstraintLayout layoutGallery,
      @NonNull AppCompatTextView textViewCamera, @NonNull AppCompatTextView textViewGallery) {
    this.rootView = rootView;
    this.imageViewCamera = imageViewCamera;
    this.imageViewGallery = imageViewGallery;
    this.layoutCamera = layoutCamera;
    this.layoutGallery = layoutGallery;
    this.textViewCamera = textViewCamera;
    this.textViewGallery = textViewGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryLibMainActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryLibMainActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns this layout's root. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_gallery_lib_main_actions, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryLibMainActionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.imageViewCamera;
      // findChildViewById searches only below rootView and casts to the assigned type. A view with
      // this ID but another class throws ClassCastException instead of taking the missing-ID path.
      AppCompatImageView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = R.id.imageViewGallery;
      AppCompatImageView imageViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGallery == null) {
        break missingId;
      }

      id = R.id.layoutCamera;
      ConstraintLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      ConstraintLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.textViewCamera;
      AppCompatTextView textViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (textViewCamera == null) {
        break missingId;
      }

      id = R.id.textViewGallery;
      AppCompatTextView textViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (textViewGallery == null) {
        break missingId;
      }

      // All six views were found. The cast means a root of another class fails here with
      // ClassCastException rather than with a missing-ID message.
      return new LayoutGalleryLibMainActionsBinding((ConstraintLayout) rootView, imageViewCamera,
          imageViewGallery, layoutCamera, layoutGallery, textViewCamera, textViewGallery);
    }
    // Example: a layout lacking only textViewGallery passes the first five lookups, and the
    // message names textViewGallery's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
