/*
 * Gives typed access to the four views of the bottom sketch mode controller. These are the root,
 * the container that takes the mode strip, the edit button and the list of palette or background
 * items. SketchModeLayout inflates this layout into itself.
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
 * View references for the view_sketch_mode layout (the sketch mode controller).
 */
public abstract class ViewSketchModeBinding extends ViewDataBinding {
  /**
   * SketchModeLayout inflates the mode strip layout into this container.
   */
  @NonNull
  public final android.widget.FrameLayout frameLayoutSketchModes;

  /**
   * Clicks here reach the listener passed to SketchModeLayout.setOnEditClickListener.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewSketchEdit;

  /**
   * SketchModeLayout gives this list a horizontal LinearLayoutManager and its SketchItemAdapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewSketchItems;

  @NonNull
  public final android.widget.LinearLayout viewSketchModeRoot;

  protected ViewSketchModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayoutSketchModes, androidx.appcompat.widget.AppCompatImageView imageViewSketchEdit, androidx.recyclerview.widget.RecyclerView recyclerViewSketchItems, android.widget.LinearLayout viewSketchModeRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutSketchModes = frameLayoutSketchModes;
    this.imageViewSketchEdit = imageViewSketchEdit;
    this.recyclerViewSketchItems = recyclerViewSketchItems;
    this.viewSketchModeRoot = viewSketchModeRoot;
  }

  @NonNull
  public static ViewSketchModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ViewSketchModeBinding>inflateInternal(inflater, R.layout.view_sketch_mode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSketchModeBinding bind(@NonNull View view) {
    return (ViewSketchModeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_sketch_mode);
  }
}
