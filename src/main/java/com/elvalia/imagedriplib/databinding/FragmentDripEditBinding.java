/*
 * Holds typed references to the views of the fragment_drip_edit layout, plus two bindable state
 * objects (a saving state and a loading state) that drive that layout. Callers get an instance
 * from inflate, which builds the view tree from the layout resource, or from bind, which wraps a
 * view that is already inflated. All of these pass R.layout.fragment_drip_edit to ViewDataBinding.
 * The subclass supplies the view references through the protected constructor and implements both
 * state setters. The getters here only read the protected fields that those setters write.
 */
package com.elvalia.imagedriplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.DripOverlayView;
import com.elvalia.imagedriplib.DripSaveViewState;
import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.SegmentationLoadingViewState;
import com.elvalia.imagedriplib.util.onboarding.OnboardingGestureView;
import com.elvalia.imagedriplib.view.main.DripControllerView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;

public abstract class FragmentDripEditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cancelApplyHolder;

  @NonNull
  public final DripControllerView dripControllerView;

  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final AppCompatImageView imageViewMaskEdit;

  @NonNull
  public final LinearLayout layoutMainLoading;

  @NonNull
  public final OnboardingGestureView onBoardingGestureView;

  @NonNull
  public final DripOverlayView overlayView;

  @NonNull
  public final RelativeLayout overlayViewContainer;

  @NonNull
  public final RewardedAndPlusView rewardedAndPlusView;

  /**
   * Written only by the subclass setter, and null until a state is set; getSavingViewState returns
   * it as stored.
   */
  @Bindable
  protected DripSaveViewState mSavingViewState;

  @Bindable
  protected SegmentationLoadingViewState mLoadingViewState;

  /**
   * Takes views the subclass has already located. Each one is stored once in a final field, so the
   * set of views cannot change after construction. _localFieldCount goes unchanged to the
   * ViewDataBinding base.
   */
  protected FragmentDripEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cancelApplyHolder, DripControllerView dripControllerView,
      AppCompatImageView imageViewApply, AppCompatImageView imageViewCancel,
      AppCompatImageView imageViewMaskEdit, LinearLayout layoutMainLoading,
      OnboardingGestureView onBoardingGestureView, DripOverlayView overlayView,
      RelativeLayout overlayViewContainer, RewardedAndPlusView rewardedAndPlusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelApplyHolder = cancelApplyHolder;
    this.dripControllerView = dripControllerView;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.imageViewMaskEdit = imageViewMaskEdit;
    this.layoutMainLoading = layoutMainLoading;
    this.onBoardingGestureView = onBoardingGestureView;
    this.overlayView = overlayView;
    this.overlayViewContainer = overlayViewContainer;
    this.rewardedAndPlusView = rewardedAndPlusView;
  }

  /**
   * Abstract so that the implementation can mark the value dirty and schedule a rebind as well as
   * store it. A null state is accepted.
   */
  public abstract void setSavingViewState(@Nullable DripSaveViewState svl);

  @Nullable
  public DripSaveViewState getSavingViewState() {
    return mSavingViewState;
  }

  public abstract void setLoadingViewState(@Nullable SegmentationLoadingViewState lvl);

  @Nullable
  public SegmentationLoadingViewState getLoadingViewState() {
    return mLoadingViewState;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component. attachToRoot
   * decides whether the inflated view is added to root.
   */
  @NonNull
  public static FragmentDripEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDripEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_drip_edit against the given parent and returns
    // the binding typed as this class.
    return ViewDataBinding.<FragmentDripEditBinding>inflateInternal(inflater, R.layout.fragment_drip_edit, root, attachToRoot, component);
  }

  /**
   * Parentless variant. It ends in a call with a null parent and attachToRoot false, so the
   * returned root view is attached to nothing.
   */
  @NonNull
  public static FragmentDripEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDripEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDripEditBinding>inflateInternal(inflater, R.layout.fragment_drip_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentDripEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDripEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for R.layout.fragment_drip_edit, which is cast to
    // this type.
    return (FragmentDripEditBinding)bind(component, view, R.layout.fragment_drip_edit);
  }
}
