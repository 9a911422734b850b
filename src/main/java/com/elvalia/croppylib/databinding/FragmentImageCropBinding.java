/*
 * Typed holder for the views of the fragment_image_crop layout and for its two bindable state
 * objects. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_image_crop. Through this library's mapper, that call yields
 * FragmentImageCropBindingImpl. The constructor only stores views that were already located into
 * final fields. State is read through the getters here and written through the abstract setters,
 * so the subclass can mark bindings dirty and schedule a rebind.
 */
package com.elvalia.croppylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.croppylib.R;
import com.elvalia.croppylib.cropview.CropView;
import com.elvalia.croppylib.state.CropFragmentViewState;
import com.elvalia.croppylib.state.CroppedBitmapSaveViewState;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class FragmentImageCropBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout applyLoading;

  @NonNull
  public final ProgressBar applyLoadingProgressBar;

  @NonNull
  public final PhShimmerBannerAdView banner;

  @NonNull
  public final AppCompatTextView buttonSizeHeight;

  @NonNull
  public final AppCompatTextView buttonSizeWidth;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final AppCompatImageView imageViewFlipHorizontal;

  @NonNull
  public final AppCompatImageView imageViewFlipVertical;

  @NonNull
  public final AppCompatImageView imageViewRotate;

  @NonNull
  public final LinearLayout layoutBitmapSizeDisplayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AspectRatioRecyclerView recyclerViewAspectRatios;

  @NonNull
  public final FrameLayout saveContainer;

  /**
   * Holds the latest value passed to setViewState, and may be null. getViewState returns this
   * field directly.
   */
  @Bindable
  protected CropFragmentViewState mViewState;

  /**
   * Holds the value from setSaveViewState. Null is allowed, and getSaveViewState returns it as is.
   */
  @Bindable
  protected CroppedBitmapSaveViewState mSaveViewState;

  /**
   * Each view argument is stored exactly as given. The component, the root and _localFieldCount go
   * to the superclass.
   */
  protected FragmentImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout applyLoading, ProgressBar applyLoadingProgressBar,
      PhShimmerBannerAdView banner, AppCompatTextView buttonSizeHeight,
      AppCompatTextView buttonSizeWidth, CropView cropView, AppCompatImageView imageViewApply,
      AppCompatImageView imageViewCancel, AppCompatImageView imageViewFlipHorizontal,
      AppCompatImageView imageViewFlipVertical, AppCompatImageView imageViewRotate,
      LinearLayout layoutBitmapSizeDisplayer, ProgressBar progressBar,
      AspectRatioRecyclerView recyclerViewAspectRatios, FrameLayout saveContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.applyLoading = applyLoading;
    this.applyLoadingProgressBar = applyLoadingProgressBar;
    this.banner = banner;
    this.buttonSizeHeight = buttonSizeHeight;
    this.buttonSizeWidth = buttonSizeWidth;
    this.cropView = cropView;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.imageViewFlipHorizontal = imageViewFlipHorizontal;
    this.imageViewFlipVertical = imageViewFlipVertical;
    this.imageViewRotate = imageViewRotate;
    this.layoutBitmapSizeDisplayer = layoutBitmapSizeDisplayer;
    this.progressBar = progressBar;
    this.recyclerViewAspectRatios = recyclerViewAspectRatios;
    this.saveContainer = saveContainer;
  }

  /**
   * Implementations need to store the value in mViewState, because getViewState reads that field.
   */
  public abstract void setViewState(@Nullable CropFragmentViewState viewState);

  @Nullable
  public CropFragmentViewState getViewState() {
    return mViewState;
  }

  /**
   * Implementations need to store the value in mSaveViewState, because getSaveViewState reads that
   * field.
   */
  public abstract void setSaveViewState(@Nullable
      CroppedBitmapSaveViewState saveViewState);

  @Nullable
  public CroppedBitmapSaveViewState getSaveViewState() {
    return mSaveViewState;
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageCropBinding>inflateInternal(inflater, R.layout.fragment_image_crop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root view detached, so the caller
    // has to add it.
    return ViewDataBinding.<FragmentImageCropBinding>inflateInternal(inflater, R.layout.fragment_image_crop, null, false, component);
  }

  public static FragmentImageCropBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tag matching fragment_image_crop. With any other tag, the
    // mapper throws IllegalArgumentException before the cast is reached.
    return (FragmentImageCropBinding)bind(component, view, R.layout.fragment_image_crop);
  }
}
