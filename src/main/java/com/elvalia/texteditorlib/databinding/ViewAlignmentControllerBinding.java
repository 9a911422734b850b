/*
 * Exposes the views of the view_alignment_controller layout as public final fields: a tab layout,
 * a character spacing container, and two seek bars, each with a label and a value text view. A
 * subclass finds the views and passes them to the constructor in a fixed order, and the
 * constructor stores each once. This binding holds no bindable view state, so callers read and
 * drive these views directly. The overloads of inflate and bind without a component pass
 * DataBindingUtil's default component to their deprecated twins.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.texteditorlib.R;

public abstract class ViewAlignmentControllerBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final, set once in the constructor.
   */
  @NonNull
  public final RelativeLayout layoutCharacterSpacing;

  @NonNull
  public final AppCompatSeekBar seekBarCharacter;

  @NonNull
  public final AppCompatSeekBar seekBarLine;

  @NonNull
  public final TabLayout tabLayoutAlignment;

  @NonNull
  public final AppCompatTextView textViewCharacter;

  @NonNull
  public final AppCompatTextView textViewCharacterValue;

  @NonNull
  public final AppCompatTextView textViewLine;

  @NonNull
  public final AppCompatTextView textViewLineValue;

  /**
   * Parameters follow alphabetical field order. The two seek bars share a type, and so do the four
   * text views, so a swapped argument would not fail the cast and would silently wire the wrong
   * view.
   */
  protected ViewAlignmentControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutCharacterSpacing,
      AppCompatSeekBar seekBarCharacter, AppCompatSeekBar seekBarLine, TabLayout tabLayoutAlignment,
      AppCompatTextView textViewCharacter, AppCompatTextView textViewCharacterValue,
      AppCompatTextView textViewLine, AppCompatTextView textViewLineValue) {
    // The local field count is passed to ViewDataBinding; the subclass shown passes 0 because
    // nothing observable is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCharacterSpacing = layoutCharacterSpacing;
    this.seekBarCharacter = seekBarCharacter;
    this.seekBarLine = seekBarLine;
    this.tabLayoutAlignment = tabLayoutAlignment;
    this.textViewCharacter = textViewCharacter;
    this.textViewCharacterValue = textViewCharacterValue;
    this.textViewLine = textViewLine;
    this.textViewLineValue = textViewLineValue;
  }

  @NonNull
  public static ViewAlignmentControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlignmentControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects view_alignment_controller; root and attachToRoot follow LayoutInflater
    // rules.
    return ViewDataBinding.<ViewAlignmentControllerBinding>inflateInternal(inflater, R.layout.view_alignment_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlignmentControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlignmentControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so parent layout parameters are absent until the view is attached.
    return ViewDataBinding.<ViewAlignmentControllerBinding>inflateInternal(inflater, R.layout.view_alignment_controller, null, false, component);
  }

  public static ViewAlignmentControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlignmentControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from view_alignment_controller.
    return (ViewAlignmentControllerBinding)bind(component, view, R.layout.view_alignment_controller);
  }
}
