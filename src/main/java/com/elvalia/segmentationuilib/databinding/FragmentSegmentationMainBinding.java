/*
 * Gives typed, non-null references to the eight views of fragment_segmentation_main, so callers
 * read fields instead of calling findViewById. There are two ways to get a binding: inflate builds
 * the view tree and its binding together, and bind attaches to a tree that is already inflated.
 * Both use the default binding component. The concrete subclass looks each view up by id and
 * passes it to the protected constructor, which fills the final fields once.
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
 * Typed access to the views of fragment_segmentation_main.
 */
public abstract class FragmentSegmentationMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout layoutCanvas;

  @NonNull
  public final com.elvalia.segmentationuilib.SegmentationView segmentationView;

  @NonNull
  public final com.elvalia.segmentationuilib.util.onboarding.OnboardingGestureView onboardingGestureView;

  @NonNull
  public final android.widget.ProgressBar progressBarSegmentation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewError;

  @NonNull
  public final com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView rewardedAndPlusView;

  @NonNull
  public final android.widget.FrameLayout selectionContainer;

  @NonNull
  public final android.widget.FrameLayout controllerContainer;

  /**
   * Stores each view the subclass found by id. The fields are final, so they are set exactly once
   * here and keep pointing at the same views for the binding's whole life.
   */
  protected FragmentSegmentationMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout layoutCanvas, com.elvalia.segmentationuilib.SegmentationView segmentationView, com.elvalia.segmentationuilib.util.onboarding.OnboardingGestureView onboardingGestureView, android.widget.ProgressBar progressBarSegmentation, androidx.appcompat.widget.AppCompatImageView imageViewError, com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView rewardedAndPlusView, android.widget.FrameLayout selectionContainer, android.widget.FrameLayout controllerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCanvas = layoutCanvas;
    this.segmentationView = segmentationView;
    this.onboardingGestureView = onboardingGestureView;
    this.progressBarSegmentation = progressBarSegmentation;
    this.imageViewError = imageViewError;
    this.rewardedAndPlusView = rewardedAndPlusView;
    this.selectionContainer = selectionContainer;
    this.controllerContainer = controllerContainer;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters and may be null, and the caller attaches the returned binding's root itself.
   */
  @NonNull
  public static FragmentSegmentationMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSegmentationMainBinding>inflateInternal(inflater, R.layout.fragment_segmentation_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of a fragment_segmentation_main tree, and the result is cast to
   * this type.
   */
  public static FragmentSegmentationMainBinding bind(@NonNull View view) {
    return (FragmentSegmentationMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_segmentation_main);
  }
}
