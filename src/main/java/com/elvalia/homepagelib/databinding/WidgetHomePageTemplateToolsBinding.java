/*
 * Binds the tools layout, a ConstraintLayout root with a single RecyclerView, exposing the list as
 * recyclerViewTools. Callers inflate the layout or pass an existing root to bind. Either way bind
 * checks the child before any binding exists.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;

public final class WidgetHomePageTemplateToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTools;

  private WidgetHomePageTemplateToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewTools) {
    this.rootView = rootView;
    this.recyclerViewTools = recyclerViewTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so this call returns the layout root; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.widget_home_page_template_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateToolsBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerViewTools;
    // The lookup searches within rootView; if the layout lacks the list, the exception message
    // carries its resource name.
    RecyclerView recyclerViewTools = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewTools == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a check, so a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new WidgetHomePageTemplateToolsBinding((ConstraintLayout) rootView, recyclerViewTools);
  }
}
