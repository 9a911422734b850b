/*
 * Binds the fragment_home_page_view layout, whose root is a HomePageView exposed both as the root
 * and as homePageView. The inflate overloads inflate the layout, add it to a parent if asked, and
 * pass it to bind.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalia.homepagelib.HomePageView;
import com.elvalia.homepagelib.R;

public final class FragmentHomePageViewBinding implements ViewBinding {
  @NonNull
  private final HomePageView rootView;

  @NonNull
  public final HomePageView homePageView;

  private FragmentHomePageViewBinding(@NonNull HomePageView rootView,
      @NonNull HomePageView homePageView) {
    this.rootView = rootView;
    this.homePageView = homePageView;
  }

  @Override
  @NonNull
  public HomePageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, not by the inflater. Passing true with a null
    // parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_home_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageViewBinding bind(@NonNull View rootView) {
    // This null check makes a null argument fail with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the bound view. A root of any other type
    // throws ClassCastException.
    HomePageView homePageView = (HomePageView) rootView;

    return new FragmentHomePageViewBinding((HomePageView) rootView, homePageView);
  }
}
