/*
 * Binds the growth_ph_features_table_variant_2 layout, whose root is a NestedScrollView holding
 * five feature text views between two guidelines. The inflate overloads create the view tree,
 * optionally attach it to a parent and delegate to bind. bind resolves seven children by id and
 * stops at the first missing one with a NullPointerException naming it. The scroll field is not
 * found by id but is the root itself, so getRoot() and scroll return the same object.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class GrowthPhFeaturesTableVariant2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView feature1Text;

  @NonNull
  public final TextView feature2Text;

  @NonNull
  public final TextView feature3Text;

  @NonNull
  public final TextView feature4Text;

  @NonNull
  public final TextView feature5Text;

  @NonNull
  public final Guideline featureEnd;

  @NonNull
  public final Guideline featureStart;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final NestedScrollView scroll;

  private GrowthPhFeaturesTableVariant2Binding(@NonNull NestedScrollView rootView,
      @NonNull TextView feature1Text, @NonNull TextView feature2Text,
      @NonNull TextView feature3Text, @NonNull TextView feature4Text,
      @NonNull TextView feature5Text, @NonNull Guideline featureEnd, @NonNull Guideline featureStart,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.feature1Text = feature1Text;
    this.feature2Text = feature2Text;
    this.feature3Text = feature3Text;
    this.feature4Text = feature4Text;
    this.feature5Text = feature5Text;
    this.featureEnd = featureEnd;
    this.featureStart = featureStart;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthPhFeaturesTableVariant2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthPhFeaturesTableVariant2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attachment is a separate addView, so
    // attachToParent alone decides it, and passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.growth_ph_features_table_variant_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthPhFeaturesTableVariant2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a check breaks out the message below
    // names exactly the view that was absent, not one found earlier.
    missingId: {
      id = R.id.feature_1_text;
      TextView feature1Text = ViewBindings.findChildViewById(rootView, id);
      if (feature1Text == null) {
        break missingId;
      }

      id = R.id.feature_2_text;
      TextView feature2Text = ViewBindings.findChildViewById(rootView, id);
      if (feature2Text == null) {
        break missingId;
      }

      id = R.id.feature_3_text;
      TextView feature3Text = ViewBindings.findChildViewById(rootView, id);
      if (feature3Text == null) {
        break missingId;
      }

      id = R.id.feature_4_text;
      TextView feature4Text = ViewBindings.findChildViewById(rootView, id);
      if (feature4Text == null) {
        break missingId;
      }

      id = R.id.feature_5_text;
      TextView feature5Text = ViewBindings.findChildViewById(rootView, id);
      if (feature5Text == null) {
        break missingId;
      }

      // Guidelines are checked like any other child, so a layout that drops either guideline fails
      // binding even though guidelines hold no text.
      id = R.id.feature_end;
      Guideline featureEnd = ViewBindings.findChildViewById(rootView, id);
      if (featureEnd == null) {
        break missingId;
      }

      id = R.id.feature_start;
      Guideline featureStart = ViewBindings.findChildViewById(rootView, id);
      if (featureStart == null) {
        break missingId;
      }

      // The root is not found as its own child, so it is taken by cast; a root of another type
      // throws ClassCastException here before construction.
      NestedScrollView scroll = (NestedScrollView) rootView;

      return new GrowthPhFeaturesTableVariant2Binding((NestedScrollView) rootView, feature1Text,
          feature2Text, feature3Text, feature4Text, feature5Text, featureEnd, featureStart, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
