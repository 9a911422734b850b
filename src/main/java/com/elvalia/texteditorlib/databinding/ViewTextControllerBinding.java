/*
 * Binds the text controller layout to a tab layout and five controller views (preset, font,
 * colour, shadow and alignment), all exposed as final fields. It also holds a bindable
 * selectedType carrying the current TextControllerType. The static inflate and bind methods all
 * resolve view_text_controller through ViewDataBinding, and the non-deprecated overloads supply
 * DataBindingUtil's default component. setSelectedType is abstract. The implementing class stores
 * the value, marks it dirty and schedules the rebind that pushes it to the tab layout, while
 * getSelectedType reads the stored field.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.util.view.SelectableTabLayout;
import com.elvalia.texteditorlib.ui.view.TextControllerType;
import com.elvalia.texteditorlib.ui.view.alignment.AlignmentControllerView;
import com.elvalia.texteditorlib.ui.view.color.ColorControllerView;
import com.elvalia.texteditorlib.ui.view.fonts.FontSelectionView;
import com.elvalia.texteditorlib.ui.view.preset.PresetSelectionView;
import com.elvalia.texteditorlib.ui.view.shadow.ShadowControllerView;

public abstract class ViewTextControllerBinding extends ViewDataBinding {
  @NonNull
  public final AlignmentControllerView alignmentControllerView;

  @NonNull
  public final ColorControllerView colorControllerView;

  @NonNull
  public final FontSelectionView fontSelectionView;

  @NonNull
  public final PresetSelectionView presetSelectionView;

  @NonNull
  public final ShadowControllerView shadowControllerView;

  @NonNull
  public final SelectableTabLayout tabLayoutTextController;

  @Bindable
  protected TextControllerType mSelectedType;

  /**
   * The tab layout is the last argument here, even though the implementation takes it from slot 1
   * of its bindings array.
   */
  protected ViewTextControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlignmentControllerView alignmentControllerView, ColorControllerView colorControllerView,
      FontSelectionView fontSelectionView, PresetSelectionView presetSelectionView,
      ShadowControllerView shadowControllerView, SelectableTabLayout tabLayoutTextController) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alignmentControllerView = alignmentControllerView;
    this.colorControllerView = colorControllerView;
    this.fontSelectionView = fontSelectionView;
    this.presetSelectionView = presetSelectionView;
    this.shadowControllerView = shadowControllerView;
    this.tabLayoutTextController = tabLayoutTextController;
  }

  /**
   * Implementations must store the value in mSelectedType, because getSelectedType reads only that
   * field.
   */
  public abstract void setSelectedType(@Nullable TextControllerType selectedType);

  @Nullable
  public TextControllerType getSelectedType() {
    // Returns null until a type has been set.
    return mSelectedType;
  }

  @NonNull
  public static ViewTextControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTextControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When root is non-null but
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ViewTextControllerBinding>inflateInternal(inflater, R.layout.view_text_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTextControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewTextControllerBinding>inflateInternal(inflater, R.layout.view_text_controller, null, false, component);
  }

  public static ViewTextControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against the view_text_controller layout, then casts
    // the result to this type.
    return (ViewTextControllerBinding)bind(component, view, R.layout.view_text_controller);
  }
}
