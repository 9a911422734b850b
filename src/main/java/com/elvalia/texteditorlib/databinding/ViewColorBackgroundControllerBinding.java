/*
 * Exposes the views of the view_color_background_controller layout as public final fields. There
 * are two mini tabs, for colors and for patterns, and each has a container, a label and a dot
 * view. There is also a recycler view for the selection list and an opacity seek bar with its icon
 * and value label. With no bindable state, callers fill the list and handle the tabs and the seek
 * bar themselves. A subclass locates the views and passes them to the constructor, which stores
 * each once.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.texteditorlib.R;

public abstract class ViewColorBackgroundControllerBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final, assigned once in the constructor and never replaced.
   */
  @NonNull
  public final View dotMiniTabColorsItem;

  @NonNull
  public final View dotMiniTabPatternsItem;

  @NonNull
  public final AppCompatImageView imageViewBackgroundAlphaIcon;

  @NonNull
  public final LinearLayout layoutMiniTabColorsItem;

  @NonNull
  public final LinearLayout layoutMiniTabPatternsItem;

  /**
   * Holds the selection list; nothing in this class sets its adapter or items.
   */
  @NonNull
  public final RecyclerView recyclerViewColorBackgroundSelection;

  @NonNull
  public final AppCompatSeekBar seekBarOpacity;

  @NonNull
  public final AppCompatTextView textViewMiniTabColorsItem;

  @NonNull
  public final AppCompatTextView textViewMiniTabPatternsItem;

  @NonNull
  public final AppCompatTextView textViewOpacityValue;

  /**
   * Parameters follow alphabetical field order. The two dots share a type, as do the two tab
   * layouts and the three text views, so swapping two views of the same type compiles and casts
   * without error but wires the wrong view.
   */
  protected ViewColorBackgroundControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dotMiniTabColorsItem, View dotMiniTabPatternsItem,
      AppCompatImageView imageViewBackgroundAlphaIcon, LinearLayout layoutMiniTabColorsItem,
      LinearLayout layoutMiniTabPatternsItem, RecyclerView recyclerViewColorBackgroundSelection,
      AppCompatSeekBar seekBarOpacity, AppCompatTextView textViewMiniTabColorsItem,
      AppCompatTextView textViewMiniTabPatternsItem, AppCompatTextView textViewOpacityValue) {
    // The local field count is handed to ViewDataBinding unchanged; this class watches no
    // observable fields of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.dotMiniTabColorsItem = dotMiniTabColorsItem;
    this.dotMiniTabPatternsItem = dotMiniTabPatternsItem;
    this.imageViewBackgroundAlphaIcon = imageViewBackgroundAlphaIcon;
    this.layoutMiniTabColorsItem = layoutMiniTabColorsItem;
    this.layoutMiniTabPatternsItem = layoutMiniTabPatternsItem;
    this.recyclerViewColorBackgroundSelection = recyclerViewColorBackgroundSelection;
    this.seekBarOpacity = seekBarOpacity;
    this.textViewMiniTabColorsItem = textViewMiniTabColorsItem;
    this.textViewMiniTabPatternsItem = textViewMiniTabPatternsItem;
    this.textViewOpacityValue = textViewOpacityValue;
  }

  @NonNull
  public static ViewColorBackgroundControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColorBackgroundControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; attachToRoot true adds the result under root,
    // and false uses root only for layout parameters.
    return ViewDataBinding.<ViewColorBackgroundControllerBinding>inflateInternal(inflater, R.layout.view_color_background_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewColorBackgroundControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewColorBackgroundControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the view detached, without parent layout parameters.
    return ViewDataBinding.<ViewColorBackgroundControllerBinding>inflateInternal(inflater, R.layout.view_color_background_controller, null, false, component);
  }

  public static ViewColorBackgroundControllerBinding bind(@NonNull View view) {
    // Delegates with the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewColorBackgroundControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_color_background_controller.
    return (ViewColorBackgroundControllerBinding)bind(component, view, R.layout.view_color_background_controller);
  }
}
