/*
 * Binds the view_gallery_lib_media_list layout, whose single view is its RecyclerView root, so
 * recyclerViewMediaList and getRoot() return the same object. Both inflate overloads end in bind.
 * bind needs no child lookups, so it never reports a missing ID.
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

public final class ViewGalleryLibMediaListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewMediaList;

  private ViewGalleryLibMediaListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewMediaList) {
    this.rootView = rootView;
    this.recyclerViewMediaList = recyclerViewMediaList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryLibMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryLibMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gallery_lib_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate returns the layout's root here because attachToRoot is passed as false above.
    return bind(root);
  }

  @NonNull
  public static ViewGalleryLibMediaListBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the media list itself, so it is cast rather than searched. A root of another
    // class throws ClassCastException here.
    RecyclerView recyclerViewMediaList = (RecyclerView) rootView;

    return new ViewGalleryLibMediaListBinding((RecyclerView) rootView, recyclerViewMediaList);
  }
}
