/*
 * Typed handle on the activity_photo_editor layout, exposing its single FrameLayout container.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_photo_editor, filling in DataBindingUtil's default component when the caller
 * passes none; bind wraps a view that is already inflated, using the same layout id.
 */
package com.elvalia.photoeditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.photoeditorlib.R;

public abstract class ActivityPhotoEditorBinding extends ViewDataBinding {
  /**
   * The layout's root view; ActivityPhotoEditorBindingImpl passes bindings[0] here.
   */
  public final FrameLayout containerPhotoEditor;

  protected ActivityPhotoEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerPhotoEditor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPhotoEditor = containerPhotoEditor;
  }

  @NonNull
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoEditorBinding>inflateInternal(inflater, R.layout.activity_photo_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false inflate the view detached, so the caller has to add
    // the returned root to a parent.
    return ViewDataBinding.<ActivityPhotoEditorBinding>inflateInternal(inflater, R.layout.activity_photo_editor, null, false, component);
  }

  public static ActivityPhotoEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPhotoEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns an ActivityPhotoEditorBindingImpl for
    // this layout; a root whose tag isn't "layout/activity_photo_editor_0" makes the mapper throw
    // instead.
    return (ActivityPhotoEditorBinding)bind(component, view, R.layout.activity_photo_editor);
  }
}
