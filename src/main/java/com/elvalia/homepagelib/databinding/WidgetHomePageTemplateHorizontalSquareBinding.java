/*
 * Binds the horizontal square widget layout, a ConstraintLayout root holding one RecyclerView.
 * inflate creates the tree and passes the root to bind, which finds the list by ID and wraps it
 * with the root in an immutable holder, or throws naming the ID if the list is absent.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;

public final class WidgetHomePageTemplateHorizontalSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHorizontalSquare;

  private WidgetHomePageTemplateHorizontalSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewHorizontalSquare) {
    this.rootView = rootView;
    this.recyclerViewHorizontalSquare = recyclerViewHorizontalSquare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done below on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_home_page_template_horizontal_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalSquareBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The search covers only descendants, so the list cannot be the root itself.
      id = R.id.recyclerViewHorizontalSquare;
      RecyclerView recyclerViewHorizontalSquare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHorizontalSquare == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a wrong root type fails here with
      // ClassCastException.
      return new WidgetHomePageTemplateHorizontalSquareBinding((ConstraintLayout) rootView,
          recyclerViewHorizontalSquare);
    }
    // Reached only when the list lookup fails, so the message always names
    // recyclerViewHorizontalSquare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
