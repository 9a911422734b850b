/*
 * Exposes the views of the view_add_text_controller layout as public final fields and holds its
 * AddTextControllerViewState. The constructor receives the views already found by a subclass and
 * stores each once, so callers can reach the two buttons, the text field and both layouts
 * directly. Setting the state is left to a subclass. The overloads of inflate and bind without a
 * component fill in DataBindingUtil's default component before delegating.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.ui.view.addtext.AddTextControllerViewState;

public abstract class ViewAddTextControllerBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final, assigned once in the constructor from the view located
   * in the layout.
   */
  @NonNull
  public final AppCompatImageView applyButton;

  @NonNull
  public final AppCompatImageView cancelButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editTextNewText;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected AddTextControllerViewState mViewState;

  /**
   * Parameters follow alphabetical field order. Both buttons are AppCompatImageView and both
   * layouts are RelativeLayout, so swapping two of them would not fail a cast.
   */
  protected ViewAddTextControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView applyButton, AppCompatImageView cancelButton,
      androidx.appcompat.widget.AppCompatEditText editTextNewText, RelativeLayout layoutActionBar,
      RelativeLayout rootLayout) {
    // The local field count tells ViewDataBinding how many observable fields to track; the
    // subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.editTextNewText = editTextNewText;
    this.layoutActionBar = layoutActionBar;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewState(@Nullable AddTextControllerViewState viewState);

  @Nullable
  public AddTextControllerViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ViewAddTextControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAddTextControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; attachToRoot decides whether the result is
    // added to root.
    return ViewDataBinding.<ViewAddTextControllerBinding>inflateInternal(inflater, R.layout.view_add_text_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAddTextControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAddTextControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ViewAddTextControllerBinding>inflateInternal(inflater, R.layout.view_add_text_controller, null, false, component);
  }

  public static ViewAddTextControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAddTextControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_add_text_controller.
    return (ViewAddTextControllerBinding)bind(component, view, R.layout.view_add_text_controller);
  }
}
