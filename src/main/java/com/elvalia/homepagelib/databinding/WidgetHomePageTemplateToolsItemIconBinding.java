/*
 * Binds the tools item icon layout, a ConstraintLayout root holding background and icon images, a
 * badge text view and an item name text view, to an object with one public field per view. inflate
 * produces the root and passes it to bind. bind looks up four children in a fixed order and, if
 * one is absent, throws naming the first such child before any binding is built.
 */
package com.elvalia.homepagelib.databinding;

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

import com.elvalia.homepagelib.R;

public final class WidgetHomePageTemplateToolsItemIconBinding implements ViewBinding {
  /**
   * Same ConstraintLayout as layoutRoot; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  /**
   * Refers to the root itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView textViewBadge;

  @NonNull
  public final AppCompatTextView textViewToolsItem;

  private WidgetHomePageTemplateToolsItemIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBackground, @NonNull AppCompatImageView imageViewIcon,
      @NonNull ConstraintLayout layoutRoot, @NonNull AppCompatTextView textViewBadge,
      @NonNull AppCompatTextView textViewToolsItem) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.imageViewIcon = imageViewIcon;
    this.layoutRoot = layoutRoot;
    this.textViewBadge = textViewBadge;
    this.textViewToolsItem = textViewToolsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateToolsItemIconBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateToolsItemIconBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off here so bind gets the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.widget_home_page_template_tools_item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateToolsItemIconBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The two image lookups come first, so a layout missing both reports imageBackground, not
      // imageViewIcon.
      id = R.id.imageBackground;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // layoutRoot is the root cast, placed between lookups but not itself checked; a root that is
      // not a ConstraintLayout throws ClassCastException here, once both images were found.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // If only the badge is absent, id holds R.id.textViewBadge at the break and the message
      // names it.
      id = R.id.textViewBadge;
      AppCompatTextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewToolsItem;
      AppCompatTextView textViewToolsItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolsItem == null) {
        break missingId;
      }

      return new WidgetHomePageTemplateToolsItemIconBinding((ConstraintLayout) rootView,
          imageBackground, imageViewIcon, layoutRoot, textViewBadge, textViewToolsItem);
    }
    // Reached only through a break; the resource name in the message has the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
