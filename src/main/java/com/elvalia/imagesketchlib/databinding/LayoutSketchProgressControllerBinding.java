/*
 * Gives typed access to the stroke width controller: its root, the seek bar the user drags and the
 * text view showing its value. Instances come from inflating the layout or from binding a view
 * inflated from it. Both paths go through ViewDataBinding with the default component.
 */
package com.elvalia.imagesketchlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagesketchlib.R;

/**
 * View references for the layout_sketch_progress_controller layout (the stroke width controller).
 */
public abstract class LayoutSketchProgressControllerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutSketchProgressRoot;

  /**
   * SketchEditView sets this bar's maximum and listens to it; its progress is the stroke width.
   */
  @NonNull
  public final android.widget.SeekBar seekBarSketchStroke;

  /**
   * Shows the bar's current progress as a whole number, written by SketchEditView's listener.
   */
  @NonNull
  public final android.widget.TextView textViewSketchStroke;

  protected LayoutSketchProgressControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutSketchProgressRoot, android.widget.SeekBar seekBarSketchStroke, android.widget.TextView textViewSketchStroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSketchProgressRoot = layoutSketchProgressRoot;
    this.seekBarSketchStroke = seekBarSketchStroke;
    this.textViewSketchStroke = textViewSketchStroke;
  }

  @NonNull
  public static LayoutSketchProgressControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // SketchEditView inflates this into the edit panel's frameLayoutSketchProgress with
    // attachToRoot true.
    return ViewDataBinding.<LayoutSketchProgressControllerBinding>inflateInternal(inflater, R.layout.layout_sketch_progress_controller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSketchProgressControllerBinding bind(@NonNull View view) {
    return (LayoutSketchProgressControllerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_sketch_progress_controller);
  }
}
