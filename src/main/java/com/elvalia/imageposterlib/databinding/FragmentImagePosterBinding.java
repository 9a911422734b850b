/*
 * Gives typed access to the views of the fragment_image_poster layout and holds its two bindable
 * state objects, one for saving and one for segmentation loading. The setters are abstract: the
 * concrete subclass stores the value in the protected field and refreshes the views, and the
 * getters here only read those fields back. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id,
 * substituting the default DataBindingComponent when none is given. The object returned is
 * whatever the mapper builds after its tag check.
 */
package com.elvalia.imageposterlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imageposterlib.R;
import com.elvalia.imageposterlib.onboarding.OnboardingGestureView;
import com.elvalia.imageposterlib.ui.ImagePosterSaveViewState;
import com.elvalia.imageposterlib.ui.ImagePosterView;
import com.elvalia.imageposterlib.ui.SegmentationLoadingViewState;
import com.elvalia.imageposterlib.ui.selection.ItemSelectionView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

/**
 * Each view field is assigned once in the constructor, from views the subclass has located, and is
 * never reassigned.
 */
public abstract class FragmentImagePosterBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final RelativeLayout cancelApplyHolder;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final ImagePosterView imagePosterView;

  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final AppCompatImageView imageViewMaskEdit;

  @NonNull
  public final LinearLayout layoutMainLoading;

  @NonNull
  public final ItemSelectionView maskSelectionView;

  @NonNull
  public final OnboardingGestureView onBoardingGestureView;

  @NonNull
  public final RewardedAndPlusView rewardedAndPlusView;

  /**
   * Holds whatever the subclass's setSaveViewState stores. It is null until that setter first
   * runs.
   */
  @Bindable
  protected ImagePosterSaveViewState mSaveViewState;

  /**
   * Null until setSegmentationViewState in the subclass first stores a value.
   */
  @Bindable
  protected SegmentationLoadingViewState mSegmentationViewState;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are assigned to the fields in the order they are passed.
   */
  protected FragmentImagePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhShimmerBannerAdView bannerAd, RelativeLayout cancelApplyHolder, CardView cardBannerAd,
      ImagePosterView imagePosterView, AppCompatImageView imageViewApply,
      AppCompatImageView imageViewCancel, AppCompatImageView imageViewMaskEdit,
      LinearLayout layoutMainLoading, ItemSelectionView maskSelectionView,
      OnboardingGestureView onBoardingGestureView, RewardedAndPlusView rewardedAndPlusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
    this.cancelApplyHolder = cancelApplyHolder;
    this.cardBannerAd = cardBannerAd;
    this.imagePosterView = imagePosterView;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.imageViewMaskEdit = imageViewMaskEdit;
    this.layoutMainLoading = layoutMainLoading;
    this.maskSelectionView = maskSelectionView;
    this.onBoardingGestureView = onBoardingGestureView;
    this.rewardedAndPlusView = rewardedAndPlusView;
  }

  /**
   * Abstract so the concrete binding can record the change and update the views. getSaveViewState
   * simply returns mSaveViewState, which that subclass owns.
   */
  public abstract void setSaveViewState(@Nullable ImagePosterSaveViewState saveViewState);

  @Nullable
  public ImagePosterSaveViewState getSaveViewState() {
    return mSaveViewState;
  }

  public abstract void setSegmentationViewState(
      @Nullable SegmentationLoadingViewState segmentationViewState);

  @Nullable
  public SegmentationLoadingViewState getSegmentationViewState() {
    return mSegmentationViewState;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static FragmentImagePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImagePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImagePosterBinding>inflateInternal(inflater, R.layout.fragment_image_poster, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentImagePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImagePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImagePosterBinding>inflateInternal(inflater, R.layout.fragment_image_poster, null, false, component);
  }

  /**
   * Binds a view that has already been inflated. The mapper throws IllegalArgumentException if the
   * view's tag is not "layout/fragment_image_poster_0".
   */
  @NonNull
  public static FragmentImagePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImagePosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning FragmentImagePosterBindingImpl for
    // R.layout.fragment_image_poster.
    return (FragmentImagePosterBinding)bind(component, view, R.layout.fragment_image_poster);
  }
}
