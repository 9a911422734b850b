/*
 * Binds the growth_ph_header_no_icon_big layout: a ConstraintLayout root with a subtitle TextView
 * and an AppCompatTextView title. inflate builds the tree, optionally adds it to a parent and
 * passes the root to bind, which returns an instance only when both children are found.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class GrowthPhHeaderNoIconBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Declared as AppCompatTextView, so the title's id must sit on a view of that class for the cast
   * in bind to hold.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private GrowthPhHeaderNoIconBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthPhHeaderNoIconBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthPhHeaderNoIconBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters. The explicit
    // addView then attaches the view when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.growth_ph_header_no_icon_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthPhHeaderNoIconBigBinding bind(@NonNull View rootView) {
    int id;
    // Subtitle is sought before title, so if both are missing the exception names tvSubTitle.
    missingId: {
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new GrowthPhHeaderNoIconBigBinding((ConstraintLayout) rootView, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
