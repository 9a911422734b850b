/*
 * Binds the fragment_home_page_template layout: a FrameLayout root that holds a banner ad view, a
 * container widget, a floating action view, a story container, a top bar and a widgets view.
 * inflate inflates the layout and hands the root to bind. bind finds each child by id in a fixed
 * order and builds the binding only if all six are present. If one is absent, bind reports the
 * resource name of the first missing id.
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
import com.elvalia.homepagelib.template.internal.ui.container.ContainerView;
import com.elvalia.homepagelib.template.internal.ui.floatingaction.FloatingActionView;
import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarView;
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetsView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class FragmentHomePageTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerView;

  @NonNull
  public final ContainerView containerWidget;

  @NonNull
  public final FloatingActionView floatingActionView;

  @NonNull
  public final FrameLayout storyContainer;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final WidgetsView widgetsView;

  private FragmentHomePageTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull PhShimmerBannerAdView bannerView, @NonNull ContainerView containerWidget,
      @NonNull FloatingActionView floatingActionView, @NonNull FrameLayout storyContainer,
      @NonNull TopBarView topBarView, @NonNull WidgetsView widgetsView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.containerWidget = containerWidget;
    this.floatingActionView = floatingActionView;
    this.storyContainer = storyContainer;
    this.topBarView = topBarView;
    this.widgetsView = widgetsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home_page_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageTemplateBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. When a lookup fails and control breaks out
    // of missingId, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.bannerView;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      PhShimmerBannerAdView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.containerWidget;
      ContainerView containerWidget = ViewBindings.findChildViewById(rootView, id);
      if (containerWidget == null) {
        break missingId;
      }

      id = R.id.floatingActionView;
      FloatingActionView floatingActionView = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionView == null) {
        break missingId;
      }

      id = R.id.storyContainer;
      FrameLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyContainer == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.widgetsView;
      WidgetsView widgetsView = ViewBindings.findChildViewById(rootView, id);
      if (widgetsView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a FrameLayout, or the cast
      // throws.
      return new FragmentHomePageTemplateBinding((FrameLayout) rootView, bannerView,
          containerWidget, floatingActionView, storyContainer, topBarView, widgetsView);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // topBarView is reported by the name of R.id.topBarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
