/*
 * Typed holder for the four child views of the view_input layout, with no bindable variables. Its
 * inflate overloads call ViewDataBinding.inflateInternal with R.layout.view_input, and its bind
 * overloads call ViewDataBinding.bind. Both return the ViewInputBindingImpl that the library's
 * mapper builds for that layout.
 */
package com.elvalia.croppylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.croppylib.R;

public abstract class ViewInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final AppCompatImageView buttonOk;

  @NonNull
  public final AppCompatEditText editTextInput;

  @NonNull
  public final AppCompatTextView textViewInputTitle;

  /**
   * Stores the located views exactly as given. The component, the root and _localFieldCount go to
   * the superclass.
   */
  protected ViewInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonCancel, AppCompatImageView buttonOk, AppCompatEditText editTextInput,
      AppCompatTextView textViewInputTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.editTextInput = editTextInput;
    this.textViewInputTitle = textViewInputTitle;
  }

  @NonNull
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewInputBinding>inflateInternal(inflater, R.layout.view_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller has to add the returned root view
    // itself.
    return ViewDataBinding.<ViewInputBinding>inflateInternal(inflater, R.layout.view_input, null, false, component);
  }

  public static ViewInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to carry the view_input tag. Otherwise the mapper throws
    // IllegalArgumentException before this cast.
    return (ViewInputBinding)bind(component, view, R.layout.view_input);
  }
}
