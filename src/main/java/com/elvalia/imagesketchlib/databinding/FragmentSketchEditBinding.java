/*
 * Gives typed access to the views of the sketch edit screen's layout and to the three state
 * objects bound into it. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with R.layout.fragment_sketch_edit. The bind overloads wrap a
 * view that already holds that layout. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(). The view fields are final and assigned once in the
 * constructor. The three state fields change only through the abstract setters, which
 * FragmentSketchEditBindingImpl implements by recording a dirty bit and requesting a rebind.
 * Getters return whatever was last set, or null before any setter call.
 */
package com.elvalia.imagesketchlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.elvalia.imagesketchlib.AppBarLayoutVisibilityState;
import com.elvalia.imagesketchlib.R;
import com.elvalia.imagesketchlib.SketchLoadingViewState;
import com.elvalia.imagesketchlib.SketchSaveViewState;
import com.elvalia.imagesketchlib.editview.SketchEditView;
import com.elvalia.imagesketchlib.sketchmodelayout.SketchModeLayout;
import com.elvalia.imagesketchlib.sketchview.SketchView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class FragmentSketchEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final RelativeLayout fragmentSketchEditRoot;

  @NonNull
  public final FrameLayout frameLayoutLoading;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final RelativeLayout layoutAppBarActions;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutSavingLoading;

  @NonNull
  public final ProgressBar progressBarSketchDownloading;

  @NonNull
  public final SketchEditView sketchEditView;

  @NonNull
  public final SketchModeLayout sketchModeLayout;

  @NonNull
  public final SketchView sketchView;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Drives the loading overlay: FragmentSketchEditBindingImpl reads its loadingVisibility for
   * frameLayoutLoading and its applyProgressVisibility as one input to layoutSavingLoading.
   */
  @Bindable
  protected SketchLoadingViewState mLoadingViewState;

  /**
   * Supplies the app bar visibility and the edit-mode flag that FragmentSketchEditBindingImpl
   * passes to translateSketchView for sketchView.
   */
  @Bindable
  protected AppBarLayoutVisibilityState mAppBarViewState;

  /**
   * Its loadingVisibility is combined with the loading state's applyProgressVisibility to give
   * layoutSavingLoading a single visibility.
   */
  @Bindable
  protected SketchSaveViewState mSavingViewState;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and
   * FragmentSketchEditBindingImpl passes 0. Every view argument comes from the layout's binding
   * slots and is stored once, so these fields never change after construction.
   */
  protected FragmentSketchEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, PhShimmerBannerAdView bannerAd, CardView cardBannerAd,
      RelativeLayout fragmentSketchEditRoot, FrameLayout frameLayoutLoading,
      AppCompatImageView imageViewBack, RelativeLayout layoutAppBarActions, LinearLayout layoutSave,
      LinearLayout layoutSavingLoading, ProgressBar progressBarSketchDownloading,
      SketchEditView sketchEditView, SketchModeLayout sketchModeLayout, SketchView sketchView,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.cardBannerAd = cardBannerAd;
    this.fragmentSketchEditRoot = fragmentSketchEditRoot;
    this.frameLayoutLoading = frameLayoutLoading;
    this.imageViewBack = imageViewBack;
    this.layoutAppBarActions = layoutAppBarActions;
    this.layoutSave = layoutSave;
    this.layoutSavingLoading = layoutSavingLoading;
    this.progressBarSketchDownloading = progressBarSketchDownloading;
    this.sketchEditView = sketchEditView;
    this.sketchModeLayout = sketchModeLayout;
    this.sketchView = sketchView;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implemented in FragmentSketchEditBindingImpl, which stores the value, marks it dirty and
   * requests a rebind. Passing null makes the next bind fall back to default values for the views
   * this state drives.
   */
  public abstract void setLoadingViewState(@Nullable SketchLoadingViewState loadingViewState);

  @Nullable
  public SketchLoadingViewState getLoadingViewState() {
    return mLoadingViewState;
  }

  public abstract void setAppBarViewState(
      @Nullable AppBarLayoutVisibilityState appBarViewState);

  @Nullable
  public AppBarLayoutVisibilityState getAppBarViewState() {
    return mAppBarViewState;
  }

  public abstract void setSavingViewState(@Nullable SketchSaveViewState savingViewState);

  @Nullable
  public SketchSaveViewState getSavingViewState() {
    return mSavingViewState;
  }

  /**
   * Inflates with the default binding component; root and attachToRoot keep their usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static FragmentSketchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSketchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSketchEditBinding>inflateInternal(inflater, R.layout.fragment_sketch_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentSketchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSketchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSketchEditBinding>inflateInternal(inflater, R.layout.fragment_sketch_edit, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated fragment_sketch_edit layout; the result is
   * typed as this abstract class.
   */
  @NonNull
  public static FragmentSketchEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSketchEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSketchEditBinding)bind(component, view, R.layout.fragment_sketch_edit);
  }
}
