/*
 * Binds the fragment_home_page_container layout, whose root FrameLayout is also its only exposed
 * view, homePageContainer. The inflate overloads inflate the layout and pass the root to bind,
 * which casts it and wraps it.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalia.homepagelib.R;

public final class FragmentHomePageContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout homePageContainer;

  private FragmentHomePageContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homePageContainer) {
    this.rootView = rootView;
    this.homePageContainer = homePageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the parent can still
    // supply layout params. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the container, so both fields hold the same view. A root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout homePageContainer = (FrameLayout) rootView;

    return new FragmentHomePageContainerBinding((FrameLayout) rootView, homePageContainer);
  }
}
