/*
 * Holds the two LinearLayouts of the editor_picker_options layout as public fields, and offers
 * static factories that either inflate that layout or bind a view that is already inflated. Every
 * overload ends in ViewDataBinding.inflateInternal or bind, always with
 * R.layout.editor_picker_options. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The subclass
 * EditorPickerOptionsBindingImpl finds the views and hands them to the constructor.
 */
package com.elvalia.montagenscolagem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.montagenscolagem.R;

public abstract class EditorPickerOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutSelectPhoto;

  @NonNull
  public final LinearLayout layoutTakePhoto;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0 because the
   * layout observes no fields.
   */
  protected EditorPickerOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutSelectPhoto, LinearLayout layoutTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSelectPhoto = layoutSelectPhoto;
    this.layoutTakePhoto = layoutTakePhoto;
  }

  @NonNull
  public static EditorPickerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; root may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorPickerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditorPickerOptionsBinding>inflateInternal(inflater, R.layout.editor_picker_options, root, attachToRoot, component);
  }

  @NonNull
  public static EditorPickerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorPickerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned tree has no parent until
    // the caller adds it.
    return ViewDataBinding.<EditorPickerOptionsBinding>inflateInternal(inflater, R.layout.editor_picker_options, null, false, component);
  }

  public static EditorPickerOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorPickerOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an editor_picker_options layout, since bind picks
    // the binding class by that layout id.
    return (EditorPickerOptionsBinding)bind(component, view, R.layout.editor_picker_options);
  }
}
