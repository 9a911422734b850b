package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;

/**
 * Holds the views of view_shadow_controller; the layout binds no variables.
 */
public abstract class ViewShadowControllerBinding extends ViewDataBinding {
  @NonNull
  public final com.elvalia.texteditorlib.ui.view.shadow.adjust.ShadowAdjustControllerView shadowAdjustControllerView;

  @NonNull
  public final com.elvalia.texteditorlib.ui.view.shadow.color.ShadowColorSelectionView shadowColorSelectionView;

  @NonNull
  public final com.elvalia.texteditorlib.ui.view.shadow.position.ShadowPositionControllerView shadowPositionControllerView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayoutShadow;

  protected ViewShadowControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.elvalia.texteditorlib.ui.view.shadow.adjust.ShadowAdjustControllerView shadowAdjustControllerView, com.elvalia.texteditorlib.ui.view.shadow.color.ShadowColorSelectionView shadowColorSelectionView, com.elvalia.texteditorlib.ui.view.shadow.position.ShadowPositionControllerView shadowPositionControllerView, com.google.android.material.tabs.TabLayout tabLayoutShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowAdjustControllerView = shadowAdjustControllerView;
    this.shadowColorSelectionView = shadowColorSelectionView;
    this.shadowPositionControllerView = shadowPositionControllerView;
    this.tabLayoutShadow = tabLayoutShadow;
  }

  @NonNull
  public static ViewShadowControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShadowControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewShadowControllerBinding>inflateInternal(inflater, R.layout.view_shadow_controller, root, attachToRoot, component);
  }

  public static ViewShadowControllerBinding bind(@NonNull View view) {
    return (ViewShadowControllerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_shadow_controller);
  }
}
