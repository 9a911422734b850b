/*
 * Binds the stories layout, a FrameLayout root with one RecyclerView child, so callers reach the
 * list through recyclerViewStories. inflate creates the root and passes it to bind, which checks
 * the single child and casts the root.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;

public final class WidgetHomePageTemplateStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewStories;

  private WidgetHomePageTemplateStoriesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewStories) {
    this.rootView = rootView;
    this.recyclerViewStories = recyclerViewStories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here so the layout root, not the parent, goes to bind; asking to attach
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.widget_home_page_template_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateStoriesBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block: the absent case throws at once, naming the ID by
    // its full resource name.
    int id = R.id.recyclerViewStories;
    RecyclerView recyclerViewStories = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewStories == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a check, so a root that is not a FrameLayout throws
    // ClassCastException.
    return new WidgetHomePageTemplateStoriesBinding((FrameLayout) rootView, recyclerViewStories);
  }
}
