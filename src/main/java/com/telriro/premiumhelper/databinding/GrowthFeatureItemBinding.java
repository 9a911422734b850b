/*
 * Binds one feature entry layout: an icon, a title and a description, placed against three
 * guidelines on a ConstraintLayout root. inflate creates the layout with or without a parent and
 * passes its root to bind. bind resolves all six children by id in a fixed order and then builds
 * an immutable binding. The first absent child ends the process with an exception naming its id.
 * Because each call inflates a separate tree, one binding per item is needed when several entries
 * are shown.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class GrowthFeatureItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout, which is what the cast in bind requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three guidelines are bound like other views, so callers can reposition them through the
   * fields at runtime.
   */
  @NonNull
  public final Guideline featureCenter;

  @NonNull
  public final TextView featureDescription;

  @NonNull
  public final Guideline featureEnd;

  /**
   * Held as AppCompatImageView; a plain ImageView under this id would fail the typed lookup with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView featureIcon;

  @NonNull
  public final Guideline featureStart;

  @NonNull
  public final TextView featureTitle;

  private GrowthFeatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline featureCenter, @NonNull TextView featureDescription,
      @NonNull Guideline featureEnd, @NonNull AppCompatImageView featureIcon,
      @NonNull Guideline featureStart, @NonNull TextView featureTitle) {
    this.rootView = rootView;
    this.featureCenter = featureCenter;
    this.featureDescription = featureDescription;
    this.featureEnd = featureEnd;
    this.featureIcon = featureIcon;
    this.featureStart = featureStart;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, giving a detached root without container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; any attaching is done by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.growth_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthFeatureItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups go feature_center, feature_description, feature_end, feature_icon, feature_start,
      // feature_title. For example, with both feature_icon and feature_title absent, only
      // feature_icon is reported.
      id = R.id.feature_center;
      Guideline featureCenter = ViewBindings.findChildViewById(rootView, id);
      if (featureCenter == null) {
        break missingId;
      }

      id = R.id.feature_description;
      TextView featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }

      id = R.id.feature_end;
      Guideline featureEnd = ViewBindings.findChildViewById(rootView, id);
      if (featureEnd == null) {
        break missingId;
      }

      id = R.id.feature_icon;
      AppCompatImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.feature_start;
      Guideline featureStart = ViewBindings.findChildViewById(rootView, id);
      if (featureStart == null) {
        break missingId;
      }

      id = R.id.feature_title;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the item layout's root is not a
      // ConstraintLayout, even when all six children were found.
      return new GrowthFeatureItemBinding((ConstraintLayout) rootView, featureCenter,
          featureDescription, featureEnd, featureIcon, featureStart, featureTitle);
    }
    // id holds the id whose lookup just failed, and getResourceName resolves it through the root's
    // resources into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
