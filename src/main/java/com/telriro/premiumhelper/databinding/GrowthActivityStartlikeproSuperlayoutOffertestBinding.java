/*
 * Wraps an inflated growth_activity_startlikepro_superlayout_offertest tree whose root is a
 * StartLikeProSuperLayout. No children are looked up, so the binding only exposes that root.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.offerabtest.StartLikeProSuperLayout;
import com.telriro.premiumhelper.R;

public final class GrowthActivityStartlikeproSuperlayoutOffertestBinding implements ViewBinding {
  @NonNull
  private final StartLikeProSuperLayout rootView;

  private GrowthActivityStartlikeproSuperlayoutOffertestBinding(
      @NonNull StartLikeProSuperLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StartLikeProSuperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthActivityStartlikeproSuperlayoutOffertestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthActivityStartlikeproSuperlayoutOffertestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.growth_activity_startlikepro_superlayout_offertest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthActivityStartlikeproSuperlayoutOffertestBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new GrowthActivityStartlikeproSuperlayoutOffertestBinding((StartLikeProSuperLayout) rootView);
  }
}
