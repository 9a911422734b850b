/*
 * Gives typed access to the views of the view_gallery_lib_selected_media_list layout. That layout
 * has a ConstraintLayout root whose descendants include a layoutTitle container, a title text
 * view, an apply image and a RecyclerView. inflate creates the tree and hands its root to bind.
 * bind finds each required child by ID and either returns a binding holding all four or throws a
 * NullPointerException naming the first ID it could not find. Nothing is looked up again after
 * construction, so the fields stay tied to the tree that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.gallerylib.R;

public final class ViewGalleryLibSelectedMediaListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageViewApplyMultiSelection;

  /**
   * A second ConstraintLayout found by ID among the root's descendants, separate from rootView.
   */
  public final ConstraintLayout layoutTitle;

  /**
   * The caller attaches its own adapter and layout manager; this binding only exposes the view.
   */
  public final RecyclerView recyclerViewSelectedMediaList;

  public final AppCompatTextView textViewSelectedMediaListTitle;

  private ViewGalleryLibSelectedMediaListBinding(ConstraintLayout rootView,
      AppCompatImageView imageViewApplyMultiSelection, ConstraintLayout layoutTitle,
      RecyclerView recyclerViewSelectedMediaList, AppCompatTextView textViewSelectedMediaListTitle) {
    this.rootView = rootView;
    this.imageViewApplyMultiSelection = imageViewApplyMultiSelection;
    this.layoutTitle = layoutTitle;
    this.recyclerViewSelectedMediaList = recyclerViewSelectedMediaList;
    this.textViewSelectedMediaListTitle = textViewSelectedMediaListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryLibSelectedMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryLibSelectedMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params. false keeps the returned
    // view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_gallery_lib_selected_media_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryLibSelectedMediaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the view that failed. For
    // example, if layoutTitle is absent, id is R.id.layoutTitle and the two later lookups are
    // skipped.
    missingId: {
      id = R.id.imageViewApplyMultiSelection;
      AppCompatImageView imageViewApplyMultiSelection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewApplyMultiSelection == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // findChildViewById searches the descendants of rootView. A view with this ID that is not a
      // ConstraintLayout would fail at this assignment with a ClassCastException rather than a
      // null.
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelectedMediaList;
      RecyclerView recyclerViewSelectedMediaList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectedMediaList == null) {
        break missingId;
      }

      id = R.id.textViewSelectedMediaListTitle;
      AppCompatTextView textViewSelectedMediaListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedMediaListTitle == null) {
        break missingId;
      }

      // All four children are non-null here; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new ViewGalleryLibSelectedMediaListBinding((ConstraintLayout) rootView,
          imageViewApplyMultiSelection, layoutTitle, recyclerViewSelectedMediaList,
          textViewSelectedMediaListTitle);
    }
    // Builds a readable message from the ID left by the failed lookup; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
