/*
 * Holds typed references to the views of the fragment_double_exposure layout and two bindable
 * state objects, and offers static factories that inflate or bind that layout. Callers get an
 * instance from inflate or bind, which go through ViewDataBinding and return the concrete
 * subclass. They then push state through the two abstract setters, whose implementations store the
 * value and schedule a rebind. The getters only read the stored fields, so they return null until
 * a setter has run. Each view reference is assigned once in the constructor and never changes
 * afterwards.
 */
package com.elvalia.doubleexposurelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.doubleexposurelib.R;
import com.elvalia.doubleexposurelib.onboarding.OnboardingGestureView;
import com.elvalia.doubleexposurelib.ui.DoubleExposureSaveViewState;
import com.elvalia.doubleexposurelib.ui.DoubleExposureView;
import com.elvalia.doubleexposurelib.ui.SegmentationLoadingViewState;
import com.elvalia.doubleexposurelib.ui.selection.ImageMaskSelectionView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class FragmentDoubleExposureBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final RelativeLayout cancelApplyHolder;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final DoubleExposureView doubleExposureView;

  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final AppCompatImageView imageViewCrop;

  @NonNull
  public final AppCompatImageView imageViewMaskEdit;

  @NonNull
  public final ImageMaskSelectionView maskSelectionView;

  @NonNull
  public final OnboardingGestureView onBoardingGestureView;

  @NonNull
  public final RewardedAndPlusView rewardedAndPlusView;

  /**
   * Last value passed to setSegmentationViewState, and null before the first call. The subclass
   * reads it when it rebinds views.
   */
  @Bindable
  protected SegmentationLoadingViewState mSegmentationViewState;

  /**
   * Last value passed to setSaveViewState, and null before the first call. It is read on rebind
   * together with the segmentation state.
   */
  @Bindable
  protected DoubleExposureSaveViewState mSaveViewState;

  /**
   * Receives views that the concrete subclass has already resolved from the layout. The first
   * three arguments pass to ViewDataBinding unchanged.
   */
  protected FragmentDoubleExposureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhShimmerBannerAdView bannerAd, RelativeLayout cancelApplyHolder, CardView cardBannerAd,
      DoubleExposureView doubleExposureView, AppCompatImageView imageViewApply,
      AppCompatImageView imageViewCancel, AppCompatImageView imageViewCrop,
      AppCompatImageView imageViewMaskEdit, ImageMaskSelectionView maskSelectionView,
      OnboardingGestureView onBoardingGestureView, RewardedAndPlusView rewardedAndPlusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
    this.cancelApplyHolder = cancelApplyHolder;
    this.cardBannerAd = cardBannerAd;
    this.doubleExposureView = doubleExposureView;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.imageViewCrop = imageViewCrop;
    this.imageViewMaskEdit = imageViewMaskEdit;
    this.maskSelectionView = maskSelectionView;
    this.onBoardingGestureView = onBoardingGestureView;
    this.rewardedAndPlusView = rewardedAndPlusView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. Null is accepted.
   */
  public abstract void setSegmentationViewState(
      @Nullable SegmentationLoadingViewState segmentationViewState);

  @Nullable
  public SegmentationLoadingViewState getSegmentationViewState() {
    // Returns the stored field directly without running or waiting for a pending rebind, so the
    // views may not yet reflect this value.
    return mSegmentationViewState;
  }

  /**
   * Same contract as setSegmentationViewState, but for the save state, which also drives the same
   * views.
   */
  public abstract void setSaveViewState(@Nullable DoubleExposureSaveViewState saveViewState);

  @Nullable
  public DoubleExposureSaveViewState getSaveViewState() {
    return mSaveViewState;
  }

  @NonNull
  public static FragmentDoubleExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which the app may install through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDoubleExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_double_exposure and attaches it to root only when attachToRoot is true.
    // Root still supplies layout parameters when it is not attached.
    return ViewDataBinding.<FragmentDoubleExposureBinding>inflateInternal(inflater, R.layout.fragment_double_exposure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoubleExposureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDoubleExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout parameters are not resolved against a
    // container, and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentDoubleExposureBinding>inflateInternal(inflater, R.layout.fragment_double_exposure, null, false, component);
  }

  @NonNull
  public static FragmentDoubleExposureBinding bind(@NonNull View view) {
    // For a view that was already inflated from fragment_double_exposure, rather than a fresh
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDoubleExposureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, and the result is cast to
    // this type.
    return (FragmentDoubleExposureBinding)bind(component, view, R.layout.fragment_double_exposure);
  }
}
