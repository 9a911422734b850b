/*
 * Binds the gallery widget layout, a ConstraintLayout root with a card, a permission prompt area,
 * a RecyclerView and three text views. inflate builds the tree and calls bind. bind finds the six
 * children by ID in a fixed order and only then casts the root and builds the immutable holder.
 * Unlike the feature bindings, cardView here is looked up as a descendant, not taken from the
 * root. Any missing child makes bind throw with the name of the first absent ID.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;

public final class WidgetHomePageTemplateGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout layoutAllowPermission;

  @NonNull
  public final RecyclerView recyclerViewGallery;

  @NonNull
  public final AppCompatTextView textViewAllowGalleryDescription;

  @NonNull
  public final AppCompatTextView textViewAllowGalleryTitle;

  @NonNull
  public final AppCompatTextView textViewAllowPermission;

  private WidgetHomePageTemplateGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout layoutAllowPermission,
      @NonNull RecyclerView recyclerViewGallery,
      @NonNull AppCompatTextView textViewAllowGalleryDescription,
      @NonNull AppCompatTextView textViewAllowGalleryTitle,
      @NonNull AppCompatTextView textViewAllowPermission) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutAllowPermission = layoutAllowPermission;
    this.recyclerViewGallery = recyclerViewGallery;
    this.textViewAllowGalleryDescription = textViewAllowGalleryDescription;
    this.textViewAllowGalleryTitle = textViewAllowGalleryTitle;
    this.textViewAllowPermission = textViewAllowPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root layout params that fit the
    // parent; attaching is done afterwards only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_home_page_template_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateGalleryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // cardView is a child here, so a layout that uses the card as its root would fail this
      // lookup, since the search covers only descendants of the root.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The permission prompt container and the gallery list are bound together, so both must
      // exist in the layout even when only one is shown.
      id = R.id.layoutAllowPermission;
      ConstraintLayout layoutAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllowPermission == null) {
        break missingId;
      }

      // Checked after the permission views, so if both the prompt container and the list are
      // missing, the message names layoutAllowPermission.
      id = R.id.recyclerViewGallery;
      RecyclerView recyclerViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGallery == null) {
        break missingId;
      }

      id = R.id.textViewAllowGalleryDescription;
      AppCompatTextView textViewAllowGalleryDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllowGalleryDescription == null) {
        break missingId;
      }

      id = R.id.textViewAllowGalleryTitle;
      AppCompatTextView textViewAllowGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllowGalleryTitle == null) {
        break missingId;
      }

      id = R.id.textViewAllowPermission;
      AppCompatTextView textViewAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllowPermission == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException only once every child has been found.
      return new WidgetHomePageTemplateGalleryBinding((ConstraintLayout) rootView, cardView,
          layoutAllowPermission, recyclerViewGallery, textViewAllowGalleryDescription,
          textViewAllowGalleryTitle, textViewAllowPermission);
    }
    // Reached only by a break; id still holds the failed lookup, e.g. a missing title text gives a
    // message ending in id/textViewAllowGalleryTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
