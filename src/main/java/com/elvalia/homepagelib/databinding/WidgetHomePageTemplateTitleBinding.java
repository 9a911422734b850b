/*
 * Binds the title layout, a ConstraintLayout root holding one text view, to an object exposing
 * that text view as textViewTitle. Both inflate overloads end in bind, which can also wrap an
 * existing root. The binding holds no other state.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;

public final class WidgetHomePageTemplateTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private WidgetHomePageTemplateTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomePageTemplateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false gives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomePageTemplateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.widget_home_page_template_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomePageTemplateTitleBinding bind(@NonNull View rootView) {
    int id = R.id.textViewTitle;
    AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
    // A layout without this child fails fast with the resource name, such as
    // package:id/textViewTitle, rather than yielding a binding with a null field.
    if (textViewTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetHomePageTemplateTitleBinding((ConstraintLayout) rootView, textViewTitle);
  }
}
