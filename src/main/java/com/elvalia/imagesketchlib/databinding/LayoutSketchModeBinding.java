/*
 * Holds typed references to the sketch mode strip's root scroll view and the row inside it.
 * Instances come from inflating the layout or from binding an already inflated tree. Both
 * factories hand the layout's resource id and the default data binding component to
 * ViewDataBinding.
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
 * View references for the layout_sketch_mode layout (the row of sketch modes).
 */
public abstract class LayoutSketchModeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.HorizontalScrollView layoutSketchModeRoot;

  @NonNull
  public final android.widget.LinearLayout linearLayoutSketchModes;

  /**
   * The root scrolls sideways, and linearLayoutSketchModes is the row inside it that
   * SketchModeLayout fills with one item per mode.
   */
  protected LayoutSketchModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.HorizontalScrollView layoutSketchModeRoot, android.widget.LinearLayout linearLayoutSketchModes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSketchModeRoot = layoutSketchModeRoot;
    this.linearLayoutSketchModes = linearLayoutSketchModes;
  }

  @NonNull
  public static LayoutSketchModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutSketchModeBinding>inflateInternal(inflater, R.layout.layout_sketch_mode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSketchModeBinding bind(@NonNull View view) {
    return (LayoutSketchModeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_sketch_mode);
  }
}
