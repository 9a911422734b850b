/*
 * Typed handles on the controls of view_segmentation_controller: two image views and three text
 * views. inflate creates the layout and binding together, and bind wraps a view already inflated
 * from this layout. The constructor stores the views handed over by the concrete subclass, in the
 * order of its parameters.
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
 * Typed access to the views of view_segmentation_controller.
 */
public abstract class ViewSegmentationControllerBinding extends ViewDataBinding {
  /**
   * Every view field here is final and assigned once in the constructor, so each one refers to a
   * view of the root this binding was made for.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewSpiral;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewBackground;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewMotion;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewApply;

  /**
   * Parameter order must match the slots the subclass maps. Cancel, spiral, background, motion and
   * apply are slots 1 to 5.
   */
  protected ViewSegmentationControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageViewCancel, androidx.appcompat.widget.AppCompatTextView textViewSpiral, androidx.appcompat.widget.AppCompatTextView textViewBackground, androidx.appcompat.widget.AppCompatTextView textViewMotion, androidx.appcompat.widget.AppCompatImageView imageViewApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCancel = imageViewCancel;
    this.textViewSpiral = textViewSpiral;
    this.textViewBackground = textViewBackground;
    this.textViewMotion = textViewMotion;
    this.imageViewApply = imageViewApply;
  }

  @NonNull
  public static ViewSegmentationControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewSegmentationControllerBinding>inflateInternal(inflater, R.layout.view_segmentation_controller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSegmentationControllerBinding bind(@NonNull View view) {
    return (ViewSegmentationControllerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_segmentation_controller);
  }
}
