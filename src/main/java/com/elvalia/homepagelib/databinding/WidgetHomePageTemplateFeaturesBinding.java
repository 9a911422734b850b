/*
 * Binds the features widget layout to typed fields. inflate builds the view tree from its layout
 * resource and passes the root to bind. bind looks up each required child by ID and stores them,
 * with the root, in an immutable holder. The root FrameLayout also serves as cardView, so both
 * fields refer to the same view. If a required child is absent, bind throws rather than returning
 * a partly filled binding, so a caller gets every view or none.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetAnimatedImageView;
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetBeforeAfterImageView;
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetStaticImageView;

public final class WidgetHomePageTemplateFeaturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FeatureWidgetAnimatedImageView animatedImageView;

  @NonNull
  public final FeatureWidgetBeforeAfterImageView beforeAfterImageView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final FeatureWidgetStaticImageView staticImageView;

  private WidgetHomePageTemplateFeaturesBinding(@NonNull FrameLayout rootView,
      @NonNull FeatureWidgetAnimatedImageView animatedImageView,
      @NonNull FeatureWidgetBeforeAfterImageView beforeAfterImageView,
      @NonNull FrameLayout cardView, @NonNull FeatureWidgetStaticImageView staticImageView) {
    this.rootView = rootView;
    this.animatedImageView = animatedImageView;
    this.beforeAfterImageView = beforeAfterImageView;
    this.cardView = cardView;
    this.staticImageView = staticImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no layout params from a parent and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left false here and done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_home_page_template_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateFeaturesBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.animatedImageView;
      FeatureWidgetAnimatedImageView animatedImageView = ViewBindings.findChildViewById(rootView, id);
      if (animatedImageView == null) {
        break missingId;
      }

      id = R.id.beforeAfterImageView;
      FeatureWidgetBeforeAfterImageView beforeAfterImageView = ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterImageView == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the card view; the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout cardView = (FrameLayout) rootView;

      id = R.id.staticImageView;
      FeatureWidgetStaticImageView staticImageView = ViewBindings.findChildViewById(rootView, id);
      if (staticImageView == null) {
        break missingId;
      }

      return new WidgetHomePageTemplateFeaturesBinding((FrameLayout) rootView, animatedImageView,
          beforeAfterImageView, cardView, staticImageView);
    }
    // Reached only through a break, so id is the first failed lookup in the fixed order animated,
    // before-after, static; e.g. if both the animated and static views are absent, the message
    // names only animatedImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
