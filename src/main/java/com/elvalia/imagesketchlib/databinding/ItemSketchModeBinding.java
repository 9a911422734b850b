/*
 * Abstract binding for the mode button layout. It holds the three view references found at bind
 * time: the root frame, the mode name text and the selection marker. Its inflate and bind entry
 * points go through the default DataBindingComponent, and the concrete subclass locates the views
 * and passes them to the protected constructor.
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
 * View references for the item_sketch_mode layout (a sketch mode button).
 */
public abstract class ItemSketchModeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout itemSketchModeRoot;

  @NonNull
  public final android.widget.TextView textViewSketchModeName;

  @NonNull
  public final android.view.View viewSketchModeSelected;

  protected ItemSketchModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout itemSketchModeRoot, android.widget.TextView textViewSketchModeName, android.view.View viewSketchModeSelected) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSketchModeRoot = itemSketchModeRoot;
    this.textViewSketchModeName = textViewSketchModeName;
    this.viewSketchModeSelected = viewSketchModeSelected;
  }

  @NonNull
  public static ItemSketchModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_sketch_mode; attachToRoot has the same meaning as in LayoutInflater.
    return ViewDataBinding.<ItemSketchModeBinding>inflateInternal(inflater, R.layout.item_sketch_mode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSketchModeBinding bind(@NonNull View view) {
    // The view must be the root of an item_sketch_mode layout; the generic result is cast to this
    // type.
    return (ItemSketchModeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_sketch_mode);
  }
}
