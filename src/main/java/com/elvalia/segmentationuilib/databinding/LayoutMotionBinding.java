/*
 * Exposes the hint text view of layout_motion. inflate creates the layout together with its
 * binding, and bind wraps a view already inflated from it.
 */
package com.elvalia.segmentationuilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.segmentationuilib.R;

/**
 * Typed access to the views of layout_motion.
 */
public abstract class LayoutMotionBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, from the view the subclass maps to slot 1.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewMotionHint;

  protected LayoutMotionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView textViewMotionHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewMotionHint = textViewMotionHint;
  }

  @NonNull
  public static LayoutMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutMotionBinding>inflateInternal(inflater, R.layout.layout_motion, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMotionBinding bind(@NonNull View view) {
    // Looks the binding up by layout id with the default component. The view must be the root of
    // layout_motion.
    return (LayoutMotionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_motion);
  }
}
