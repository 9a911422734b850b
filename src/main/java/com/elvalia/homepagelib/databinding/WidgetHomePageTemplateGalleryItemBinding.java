/*
 * Binds the gallery item layout, whose root is a WidthBasedSquareLayout containing two image
 * views. inflate builds the tree and passes the root to bind. bind finds both images by ID, then
 * uses the root as layoutGalleryItem, so rootView and layoutGalleryItem are the same object. If
 * either image is missing, bind throws with its resource name rather than return a holder with
 * nulls.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.utils.views.WidthBasedSquareLayout;

public final class WidgetHomePageTemplateGalleryItemBinding implements ViewBinding {
  @NonNull
  private final WidthBasedSquareLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewGalleryAction;

  @NonNull
  public final AppCompatImageView imageViewGalleryItem;

  @NonNull
  public final WidthBasedSquareLayout layoutGalleryItem;

  private WidgetHomePageTemplateGalleryItemBinding(@NonNull WidthBasedSquareLayout rootView,
      @NonNull AppCompatImageView imageViewGalleryAction,
      @NonNull AppCompatImageView imageViewGalleryItem,
      @NonNull WidthBasedSquareLayout layoutGalleryItem) {
    this.rootView = rootView;
    this.imageViewGalleryAction = imageViewGalleryAction;
    this.imageViewGalleryItem = imageViewGalleryItem;
    this.layoutGalleryItem = layoutGalleryItem;
  }

  @Override
  @NonNull
  public WidthBasedSquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent-derived layout params and not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the root is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_home_page_template_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateGalleryItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The action image is checked first, so if both images are absent the error names
      // imageViewGalleryAction.
      id = R.id.imageViewGalleryAction;
      AppCompatImageView imageViewGalleryAction = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGalleryAction == null) {
        break missingId;
      }

      id = R.id.imageViewGalleryItem;
      AppCompatImageView imageViewGalleryItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGalleryItem == null) {
        break missingId;
      }

      // Taken from the root without a lookup; the cast throws ClassCastException if the layout's
      // root is not a WidthBasedSquareLayout.
      WidthBasedSquareLayout layoutGalleryItem = (WidthBasedSquareLayout) rootView;

      return new WidgetHomePageTemplateGalleryItemBinding((WidthBasedSquareLayout) rootView,
          imageViewGalleryAction, imageViewGalleryItem, layoutGalleryItem);
    }
    // Only a failed lookup reaches here, with id set to that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
