/*
 * Wraps the growth_feature_table_pager layout's dots indicator and ViewPager2 in one typed holder.
 * inflate adds the layout's views straight into a caller-given parent and then passes that parent
 * to bind, so the parent itself becomes the root. bind then finds each child by id and throws on
 * the first one that is missing.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.telriro.premiumhelper.R;

public final class GrowthFeatureTablePagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 pager;

  private GrowthFeatureTablePagerBinding(@NonNull View rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthFeatureTablePagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and it serves as the root, so
    // this class offers no inflate without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.growth_feature_table_pager, parent);
    return bind(parent);
  }

  @NonNull
  public static GrowthFeatureTablePagerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw below, where id still holds the id that was not
    // found.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new GrowthFeatureTablePagerBinding(rootView, dotsIndicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
