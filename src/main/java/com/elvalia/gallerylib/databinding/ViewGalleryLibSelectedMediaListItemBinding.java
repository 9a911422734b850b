/*
 * Gives typed access to the views of the view_gallery_lib_selected_media_list_item layout, whose
 * ConstraintLayout root contains a CardView and two image views. inflate creates the views and
 * calls bind. bind checks three IDs in order and returns a binding only if all are present;
 * otherwise it reports the first missing one.
 */
package com.elvalia.gallerylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.gallerylib.R;

public final class ViewGalleryLibSelectedMediaListItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view given to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final CardView cardViewSelectedMedia;

  public final AppCompatImageView imageViewMediaItem;

  public final AppCompatImageView imageViewRemove;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private ViewGalleryLibSelectedMediaListItemBinding(ConstraintLayout rootView,
      CardView cardViewSelectedMedia, AppCompatImageView imageViewMediaItem,
      AppCompatImageView imageViewRemove) {
    this.rootView = rootView;
    this.cardViewSelectedMedia = cardViewSelectedMedia;
    this.imageViewMediaItem = imageViewMediaItem;
    this.imageViewRemove = imageViewRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryLibSelectedMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryLibSelectedMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that root is the layout's top view, not the parent.
    View root = inflater.inflate(R.layout.view_gallery_lib_selected_media_list_item, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryLibSelectedMediaListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block jumps past the return to the error path. At that point id holds the
    // last ID tried, which is the missing one.
    missingId: {
      id = R.id.cardViewSelectedMedia;
      // findChildViewById looks among the descendants of rootView for the ID; null means the
      // layout has no such view.
      CardView cardViewSelectedMedia = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelectedMedia == null) {
        break missingId;
      }

      id = R.id.imageViewMediaItem;
      AppCompatImageView imageViewMediaItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMediaItem == null) {
        break missingId;
      }

      id = R.id.imageViewRemove;
      AppCompatImageView imageViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemove == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; casting a root of another type throws
      // ClassCastException.
      return new ViewGalleryLibSelectedMediaListItemBinding((ConstraintLayout) rootView,
          cardViewSelectedMedia, imageViewMediaItem, imageViewRemove);
    }
    // Resolves the failing ID to its name, such as one ending in id/imageViewRemove when only the
    // third lookup failed, and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
