/*
 * Declares the typed binding for the fragment_image_fit layout. It exposes ten views as non-null
 * final fields and holds two bindable state objects: the fragment state and the toolbar title
 * state. Subclasses supply the setters, which store each state and schedule a rebind; the getters
 * here only read the stored fields. Every static inflate and bind factory passes this layout's
 * resource id to the data binding library, which creates the binding for that layout.
 */
package com.elvalia.imagefitlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.imagefitlib.FitToolbarTitleViewState;
import com.elvalia.imagefitlib.ImageFitFragmentViewState;
import com.elvalia.imagefitlib.R;
import com.elvalia.imagefitlib.backgroundview.BackgroundView;
import com.elvalia.imagefitlib.bottomcontroller.main.ImageFitCompoundView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

/**
 * Abstract so the layout's concrete implementation can keep the private bound views and the
 * dirty-flag bookkeeping, while callers work only through this type.
 */
public abstract class FragmentImageFitBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BackgroundView backgroundView;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final ImageFitCompoundView imageFitCompoundView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final RelativeLayout layoutAppBarActions;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final LinearLayout layoutPro;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Last value passed to setViewState; it is null until set and may be set back to null.
   */
  @Bindable
  protected ImageFitFragmentViewState mViewState;

  /**
   * Last value passed to setTitleViewState, read during the binding pass to produce the toolbar
   * text.
   */
  @Bindable
  protected FitToolbarTitleViewState mTitleViewState;

  /**
   * Takes views already located in the inflated hierarchy, in the order the implementation passes
   * them, plus the count of observable fields it tracks.
   */
  protected FragmentImageFitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BackgroundView backgroundView, PhShimmerBannerAdView bannerAd,
      CardView cardBannerAd, ImageFitCompoundView imageFitCompoundView,
      AppCompatImageView imageViewBack, RelativeLayout layoutAppBarActions, LinearLayout layoutApply,
      LinearLayout layoutPro, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundView = backgroundView;
    this.bannerAd = bannerAd;
    this.cardBannerAd = cardBannerAd;
    this.imageFitCompoundView = imageFitCompoundView;
    this.imageViewBack = imageViewBack;
    this.layoutAppBarActions = layoutAppBarActions;
    this.layoutApply = layoutApply;
    this.layoutPro = layoutPro;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setViewState(@Nullable ImageFitFragmentViewState viewState);

  @Nullable
  public ImageFitFragmentViewState getViewState() {
    return mViewState;
  }

  public abstract void setTitleViewState(@Nullable FitToolbarTitleViewState titleViewState);

  @Nullable
  public FitToolbarTitleViewState getTitleViewState() {
    return mTitleViewState;
  }

  /**
   * Uses the process-wide default binding component, which may be null if none was set;
   * attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentImageFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentImageFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a parent end here; inflateInternal inflates the layout resource and
    // returns the binding created for it.
    return ViewDataBinding.<FragmentImageFitBinding>inflateInternal(inflater, R.layout.fragment_image_fit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentImageFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // is placed.
    return ViewDataBinding.<FragmentImageFitBinding>inflateInternal(inflater, R.layout.fragment_image_fit, null, false, component);
  }

  @NonNull
  public static FragmentImageFitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentImageFitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy rather than inflating one, passing this layout's id so the
    // library builds the binding for fragment_image_fit.
    return (FragmentImageFitBinding)bind(component, view, R.layout.fragment_image_fit);
  }
}
