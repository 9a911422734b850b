/*
 * Binds the views of the dialog_native_app_picker layout to typed final fields, so callers hold
 * direct references instead of calling findViewById. Both inflate overloads end in bind, and bind
 * also accepts a root that was inflated elsewhere. bind resolves the six required children by ID
 * in a fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.elvalia.gallerylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalia.gallerylib.R;

public final class DialogNativeAppPickerBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the root to ConstraintLayout, so a layout whose root is
   * another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewGooglePhotos;

  @NonNull
  public final View indicator;

  @NonNull
  public final ConstraintLayout layoutGooglePhotos;

  @NonNull
  public final ConstraintLayout layoutMyDevice;

  @NonNull
  public final AppCompatTextView textViewGooglePhotos;

  @NonNull
  public final AppCompatTextView textViewMyDevice;

  private DialogNativeAppPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewGooglePhotos, @NonNull View indicator,
      @NonNull ConstraintLayout layoutGooglePhotos, @NonNull ConstraintLayout layoutMyDevice,
      @NonNull AppCompatTextView textViewGooglePhotos,
      @NonNull AppCompatTextView textViewMyDevice) {
    this.rootView = rootView;
    this.imageViewGooglePhotos = imageViewGooglePhotos;
    this.indicator = indicator;
    this.layoutGooglePhotos = layoutGooglePhotos;
    this.layoutMyDevice = layoutMyDevice;
    this.textViewGooglePhotos = textViewGooglePhotos;
    this.textViewMyDevice = textViewMyDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNativeAppPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNativeAppPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attachToRoot stays
    // false. Attaching is done below by hand so that bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_native_app_picker, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNativeAppPickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.imageViewGooglePhotos;
      // findChildViewById searches only below rootView and casts its result to the assigned type.
      // A child with this ID but a different class fails with ClassCastException instead of taking
      // the missing-ID path.
      AppCompatImageView imageViewGooglePhotos = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGooglePhotos == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutGooglePhotos;
      ConstraintLayout layoutGooglePhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutGooglePhotos == null) {
        break missingId;
      }

      id = R.id.layoutMyDevice;
      ConstraintLayout layoutMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDevice == null) {
        break missingId;
      }

      id = R.id.textViewGooglePhotos;
      AppCompatTextView textViewGooglePhotos = ViewBindings.findChildViewById(rootView, id);
      if (textViewGooglePhotos == null) {
        break missingId;
      }

      id = R.id.textViewMyDevice;
      AppCompatTextView textViewMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyDevice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root itself is never searched, so it is
      // cast rather than looked up.
      return new DialogNativeAppPickerBinding((ConstraintLayout) rootView, imageViewGooglePhotos,
          indicator, layoutGooglePhotos, layoutMyDevice, textViewGooglePhotos, textViewMyDevice);
    }
    // id still holds the last ID assigned before the break, so the message names the first missing
    // view. For example, if indicator and textViewMyDevice are both absent, only indicator is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
