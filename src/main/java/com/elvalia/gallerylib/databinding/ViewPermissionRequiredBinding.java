/*
 * Gives typed access to the views of the view_permission_required layout: one image view and three
 * text views under a ConstraintLayout root. inflate turns the layout into views and passes the
 * root to bind. bind looks up each of the four IDs in order and throws a NullPointerException
 * naming the first one absent. Callers hold the returned binding and reach the views through its
 * public fields and getRoot.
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

public final class ViewPermissionRequiredBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageViewStorage;

  public final AppCompatTextView textViewAction;

  public final AppCompatTextView textViewDescription;

  public final AppCompatTextView textViewTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field it passes is non-null.
   */
  private ViewPermissionRequiredBinding(ConstraintLayout rootView,
      AppCompatImageView imageViewStorage, AppCompatTextView textViewAction,
      AppCompatTextView textViewDescription, AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewStorage = imageViewStorage;
    this.textViewAction = textViewAction;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout's own root. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.view_permission_required, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionRequiredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared exit. id is always set just before
    // each lookup, so the exit reports the right view.
    missingId: {
      id = R.id.imageViewStorage;
      // Null here means the root's subtree has no view with this ID.
      AppCompatImageView imageViewStorage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStorage == null) {
        break missingId;
      }

      id = R.id.textViewAction;
      AppCompatTextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewPermissionRequiredBinding((ConstraintLayout) rootView, imageViewStorage,
          textViewAction, textViewDescription, textViewTitle);
    }
    // Converts the numeric ID into its resource name for the exception message; for example, a
    // missing description view is reported by the name ending in id/textViewDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
