/*
 * Binds the views of the activity_premium layout to typed fields. Both inflate overloads load the
 * layout and hand its root to bind, which looks up each required child by ID, wraps the three
 * included sections in their own binding classes and builds the object. If any child is absent,
 * bind throws with that view's resource name. The root view must be a ConstraintLayout, because
 * bind casts it.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space betweenFeaturesAndCta;

  @NonNull
  public final Space betweenHeaderAndFeatures;

  @NonNull
  public final Space betweenXAndHeader;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final PhCtaContainerBinding ctaLayout;

  @NonNull
  public final PhFeaturesTableBinding featuresLayout;

  @NonNull
  public final PhHeaderBinding headerLayout;

  /**
   * Only bind calls this constructor, and it does so after every lookup has succeeded, so each
   * field here is non-null.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenFeaturesAndCta, @NonNull Space betweenHeaderAndFeatures,
      @NonNull Space betweenXAndHeader, @NonNull ImageView btnClose,
      @NonNull PhCtaContainerBinding ctaLayout, @NonNull PhFeaturesTableBinding featuresLayout,
      @NonNull PhHeaderBinding headerLayout) {
    this.rootView = rootView;
    this.betweenFeaturesAndCta = betweenFeaturesAndCta;
    this.betweenHeaderAndFeatures = betweenHeaderAndFeatures;
    this.betweenXAndHeader = betweenXAndHeader;
    this.btnClose = btnClose;
    this.ctaLayout = ctaLayout;
    this.featuresLayout = featuresLayout;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is what bind needs. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so the code after the labeled block can report which
    // view was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Only a run where every view
    // is found returns from inside it.
    missingId: {
      id = R.id.between_features_and_cta;
      Space betweenFeaturesAndCta = ViewBindings.findChildViewById(rootView, id);
      if (betweenFeaturesAndCta == null) {
        break missingId;
      }

      id = R.id.between_header_and_features;
      Space betweenHeaderAndFeatures = ViewBindings.findChildViewById(rootView, id);
      if (betweenHeaderAndFeatures == null) {
        break missingId;
      }

      id = R.id.between_x_and_header;
      Space betweenXAndHeader = ViewBindings.findChildViewById(rootView, id);
      if (betweenXAndHeader == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cta_layout;
      View ctaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaLayout == null) {
        break missingId;
      }
      // The nested bind searches only this included subtree and can throw for children missing
      // there.
      PhCtaContainerBinding binding_ctaLayout = PhCtaContainerBinding.bind(ctaLayout);

      id = R.id.features_layout;
      View featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }
      PhFeaturesTableBinding binding_featuresLayout = PhFeaturesTableBinding.bind(featuresLayout);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      PhHeaderBinding binding_headerLayout = PhHeaderBinding.bind(headerLayout);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, betweenFeaturesAndCta,
          betweenHeaderAndFeatures, betweenXAndHeader, btnClose, binding_ctaLayout,
          binding_featuresLayout, binding_headerLayout);
    }
    // Turns the failing numeric ID into its readable "package:type/entry" resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
