/*
 * Binds the view_gallery_lib_folders layout, whose single view is its RecyclerView root, so
 * recyclerViewFolders and getRoot() return the same object. Both inflate overloads end in bind.
 * bind does no child lookups, so it has no missing-ID path.
 */
package com.elvalia.gallerylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvalia.gallerylib.R;

public final class ViewGalleryLibFoldersBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewFolders;

  private ViewGalleryLibFoldersBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewFolders) {
    this.rootView = rootView;
    this.recyclerViewFolders = recyclerViewFolders;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryLibFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryLibFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gallery_lib_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view returned by inflate is the layout's root, since attachToRoot is passed as false
    // above.
    return bind(root);
  }

  @NonNull
  public static ViewGalleryLibFoldersBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the folder list itself, so it is cast rather than searched. A root of another
    // class throws ClassCastException here.
    RecyclerView recyclerViewFolders = (RecyclerView) rootView;

    return new ViewGalleryLibFoldersBinding((RecyclerView) rootView, recyclerViewFolders);
  }
}
