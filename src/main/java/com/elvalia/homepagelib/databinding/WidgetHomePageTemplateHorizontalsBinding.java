/*
 * Gives typed access to the horizontals container layout, whose root is a ConstraintLayout holding
 * one required RecyclerView. The inflate overloads create the tree and pass it to bind. bind
 * requires the list view and throws with its resource name if it is missing.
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

public final class WidgetHomePageTemplateHorizontalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHorizontals;

  private WidgetHomePageTemplateHorizontalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewHorizontals) {
    this.rootView = rootView;
    this.recyclerViewHorizontals = recyclerViewHorizontals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_home_page_template_horizontals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateHorizontalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recyclerViewHorizontals;
      // Unlike the card layouts, the root is cast only after this lookup succeeds, so a missing
      // list is reported before a wrong root type would be.
      RecyclerView recyclerViewHorizontals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHorizontals == null) {
        break missingId;
      }

      return new WidgetHomePageTemplateHorizontalsBinding((ConstraintLayout) rootView,
          recyclerViewHorizontals);
    }
    // Only one id can reach this point, so the message always names recyclerViewHorizontals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
