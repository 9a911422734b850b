/*
 * Binds the layout_gallery_lib_media_content layout to typed fields for the media list, the
 * permission view and the partial access message views. Its root doubles as the layoutMediaList
 * field. Either inflate form hands the inflated root to bind, and bind also serves parents that
 * embed this layout, such as FragmentGalleryLibBinding. Lookups run in a fixed order, and the
 * binding is built only when all of them succeed; otherwise a NullPointerException names the first
 * missing ID.
 */
package com.elvalia.gallerylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.gallerylib.R;
import com.elvalia.gallerylib.ui.view.gallery.MediaListView;
import com.elvalia.gallerylib.ui.view.permission.PermissionRequiredView;

public final class LayoutGalleryLibMediaContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(); it is never looked up among the children.
   */
  @NonNull
  public final ConstraintLayout layoutMediaList;

  @NonNull
  public final ConstraintLayout layoutPartialAccessMessage;

  @NonNull
  public final MediaListView mediaListView;

  @NonNull
  public final PermissionRequiredView permissionRequiredView;

  @NonNull
  public final AppCompatTextView textViewPartialAccessMessageSubtitle;

  @NonNull
  public final AppCompatTextView textViewPartialAccessMessageTitle;

  private LayoutGalleryLibMediaContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMediaList,
      @NonNull ConstraintLayout layoutPartialAccessMessage, @NonNull MediaListView mediaListView,
      @NonNull PermissionRequiredView permissionRequiredView,
      @NonNull AppCompatTextView textViewPartialAccessMessageSubtitle,
      @NonNull AppCompatTextView textViewPartialAccessMessageTitle) {
    this.rootView = rootView;
    this.layoutMediaList = layoutMediaList;
    this.layoutPartialAccessMessage = layoutPartialAccessMessage;
    this.mediaListView = mediaListView;
    this.permissionRequiredView = permissionRequiredView;
    this.textViewPartialAccessMessageSubtitle = textViewPartialAccessMessageSubtitle;
    this.textViewPartialAccessMessageTitle = textViewPartialAccessMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryLibMediaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryLibMediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_gallery_lib_media_content, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryLibMediaContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Taken by cast before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing ID could be reported.
      ConstraintLayout layoutMediaList = (ConstraintLayout) rootView;

      id = R.id.layoutPartialAccessMessage;
      ConstraintLayout layoutPartialAccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartialAccessMessage == null) {
        break missingId;
      }

      id = R.id.mediaListView;
      // MediaListView is found the same way as the platform widgets: only below rootView. A view
      // with this ID of another class gives ClassCastException.
      MediaListView mediaListView = ViewBindings.findChildViewById(rootView, id);
      if (mediaListView == null) {
        break missingId;
      }

      id = R.id.permissionRequiredView;
      PermissionRequiredView permissionRequiredView = ViewBindings.findChildViewById(rootView, id);
      if (permissionRequiredView == null) {
        break missingId;
      }

      id = R.id.textViewPartialAccessMessageSubtitle;
      AppCompatTextView textViewPartialAccessMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPartialAccessMessageSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewPartialAccessMessageTitle;
      AppCompatTextView textViewPartialAccessMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPartialAccessMessageTitle == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeeded; rootView is passed both as the root
      // and as layoutMediaList.
      return new LayoutGalleryLibMediaContentBinding((ConstraintLayout) rootView, layoutMediaList,
          layoutPartialAccessMessage, mediaListView, permissionRequiredView,
          textViewPartialAccessMessageSubtitle, textViewPartialAccessMessageTitle);
    }
    // For instance, if permissionRequiredView is absent, the two earlier lookups have already
    // succeeded. The message names permissionRequiredView, and the two text views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
