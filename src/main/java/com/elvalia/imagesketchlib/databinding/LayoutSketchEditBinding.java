/*
 * Holds typed references to the three views of the sketch edit panel. They can be obtained by
 * inflating the layout anew or by binding a view already inflated from it. Both static factories
 * pass the layout's resource id and the default data binding component to ViewDataBinding, which
 * returns the concrete subclass.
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
 * View references for the layout_sketch_edit layout (the sketch edit panel).
 */
public abstract class LayoutSketchEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayoutSketchProgress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewSketchEditDone;

  @NonNull
  public final android.widget.LinearLayout layoutSketchEditRoot;

  /**
   * Called by a subclass with the views already found in the inflated tree; the three references
   * are final and are set once here.
   */
  protected LayoutSketchEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayoutSketchProgress, androidx.appcompat.widget.AppCompatImageView imageViewSketchEditDone, android.widget.LinearLayout layoutSketchEditRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutSketchProgress = frameLayoutSketchProgress;
    this.imageViewSketchEditDone = imageViewSketchEditDone;
    this.layoutSketchEditRoot = layoutSketchEditRoot;
  }

  @NonNull
  public static LayoutSketchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated panel becomes a child of root; SketchEditView inflates
    // it that way into itself.
    return ViewDataBinding.<LayoutSketchEditBinding>inflateInternal(inflater, R.layout.layout_sketch_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSketchEditBinding bind(@NonNull View view) {
    // Works on a tree that already exists, so no new views are created; the cast expects view to
    // come from layout_sketch_edit.
    return (LayoutSketchEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_sketch_edit);
  }
}
