/*
 * Gives typed access to the views of the view_gallery_lib_media_list_item layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up four child views by ID
 * in a fixed order and builds the binding only if every one is found; otherwise it throws and
 * names the first missing ID. The root must be a SquareLayout, because bind casts it to that type.
 * Callers use getRoot for the item's top view and the public fields to reach its image, icon and
 * text views.
 */
package com.elvalia.gallerylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.gallerylib.R;
import com.elvalia.gallerylib.data.common.ui.SquareLayout;

public final class ViewGalleryLibMediaListItemBinding implements ViewBinding {
  /**
   * Top view of the bound layout, returned by getRoot; it is the view that was passed to bind.
   */
  private final SquareLayout rootView;

  public final AppCompatImageView imageViewMediaItem;

  public final AppCompatImageView imageViewPlayIcon;

  public final AppCompatTextView textViewAddedCount;

  public final AppCompatTextView textViewVideoDuration;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewGalleryLibMediaListItemBinding(SquareLayout rootView,
      AppCompatImageView imageViewMediaItem, AppCompatImageView imageViewPlayIcon,
      AppCompatTextView textViewAddedCount, AppCompatTextView textViewVideoDuration) {
    this.rootView = rootView;
    this.imageViewMediaItem = imageViewMediaItem;
    this.imageViewPlayIcon = imageViewPlayIcon;
    this.textViewAddedCount = textViewAddedCount;
    this.textViewVideoDuration = textViewVideoDuration;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryLibMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the layout's root are not applied, because
    // the inflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryLibMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root instead of the
    // parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_gallery_lib_media_list_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryLibMediaListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found. Because the checks run in order, only the first missing view is reported.
    missingId: {
      id = R.id.imageViewMediaItem;
      AppCompatImageView imageViewMediaItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMediaItem == null) {
        break missingId;
      }

      id = R.id.imageViewPlayIcon;
      AppCompatImageView imageViewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayIcon == null) {
        break missingId;
      }

      id = R.id.textViewAddedCount;
      AppCompatTextView textViewAddedCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedCount == null) {
        break missingId;
      }

      id = R.id.textViewVideoDuration;
      AppCompatTextView textViewVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoDuration == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if
      // rootView is not a SquareLayout.
      return new ViewGalleryLibMediaListItemBinding((SquareLayout) rootView, imageViewMediaItem,
          imageViewPlayIcon, textViewAddedCount, textViewVideoDuration);
    }
    // getResourceName turns the numeric ID into its resource name for the message; for example, a
    // failure at the third lookup reports the name ending in id/textViewAddedCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
