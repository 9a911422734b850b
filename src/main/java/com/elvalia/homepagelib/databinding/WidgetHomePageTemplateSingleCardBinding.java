/*
 * Binds the single card layout, a CardView root with an arrow image, a before/after image view, a
 * badge container and title and subtitle text views, to an object with one public field per child.
 * The inflate overloads produce the root and hand it to bind. bind either checks all five children
 * and builds the binding or throws on the first one that is absent.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView;

public final class WidgetHomePageTemplateSingleCardBinding implements ViewBinding {
  /**
   * Holds the same CardView as cardView and is exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final BeforeAfterImageView imageViewBeforeAfterItem;

  @NonNull
  public final FrameLayout layoutBadge;

  @NonNull
  public final AppCompatTextView textViewSubtitle;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private WidgetHomePageTemplateSingleCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageViewArrow,
      @NonNull BeforeAfterImageView imageViewBeforeAfterItem, @NonNull FrameLayout layoutBadge,
      @NonNull AppCompatTextView textViewSubtitle, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewBeforeAfterItem = imageViewBeforeAfterItem;
    this.layoutBadge = layoutBadge;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateSingleCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateSingleCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off in this call so it returns the layout root itself; the optional addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_home_page_template_single_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateSingleCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // cardView is this cast root, not a looked-up child, so a root that is not a CardView fails
      // here with ClassCastException.
      CardView cardView2 = (CardView) rootView;

      id = R.id.imageViewArrow;
      AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      // Reached only once imageViewArrow was found; a missing before/after view leaves id at
      // R.id.imageViewBeforeAfterItem for the exception message.
      id = R.id.imageViewBeforeAfterItem;
      BeforeAfterImageView imageViewBeforeAfterItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBeforeAfterItem == null) {
        break missingId;
      }

      id = R.id.layoutBadge;
      FrameLayout layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      AppCompatTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all constructor arguments are non-null as the fields
      // declare.
      return new WidgetHomePageTemplateSingleCardBinding((CardView) rootView, cardView2,
          imageViewArrow, imageViewBeforeAfterItem, layoutBadge, textViewSubtitle, textViewTitle);
    }
    // Runs only after a break, with id naming the first absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
