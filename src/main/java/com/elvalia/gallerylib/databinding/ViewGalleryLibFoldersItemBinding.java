/*
 * Binds the view_gallery_lib_folders_item layout, which holds a preview image, a name label and a
 * divider, to typed fields. Either inflate overload ends in bind, which looks up the three
 * children in order. The binding is built only when all three exist; otherwise a
 * NullPointerException names the first missing ID.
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

public final class ViewGalleryLibFoldersItemBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the root to ConstraintLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewPreview;

  @NonNull
  public final AppCompatTextView textViewFolderItemName;

  /**
   * Typed as a plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View viewDivider;

  private ViewGalleryLibFoldersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewPreview,
      @NonNull AppCompatTextView textViewFolderItemName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageViewPreview = imageViewPreview;
    this.textViewFolderItemName = textViewFolderItemName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryLibFoldersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryLibFoldersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives this layout's root. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_gallery_lib_folders_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryLibFoldersItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.imageViewPreview;
      // findChildViewById searches only below rootView and casts to the assigned type. A child
      // with this ID but another class throws ClassCastException.
      AppCompatImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.textViewFolderItemName;
      AppCompatTextView textViewFolderItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFolderItemName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new ViewGalleryLibFoldersItemBinding((ConstraintLayout) rootView, imageViewPreview,
          textViewFolderItemName, viewDivider);
    }
    // Example: if both textViewFolderItemName and viewDivider are absent, the break happens at
    // textViewFolderItemName, and only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
