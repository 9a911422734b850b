/*
 * Gives typed access to the views of the fragment_pop_art layout, together with two bindable
 * variables: a save view state and an HDR loading state. Subclasses supply the setters that store
 * those variables, and the getters here only read the protected fields back. The static inflate
 * and bind methods all funnel into ViewDataBinding with R.layout.fragment_pop_art, which resolves
 * the class through DataBinderMapperImpl. A view handed to bind must therefore carry the
 * layout/fragment_pop_art_0 tag.
 */
package com.elvalia.popartlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.popartlib.R;
import com.elvalia.popartlib.ui.HdrFilterLoadingViewState;
import com.elvalia.popartlib.ui.PopArtSaveViewState;
import com.elvalia.popartlib.ui.selection.FilterSelectionView;
import com.elvalia.popartlib.ui.view.PopArtView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class FragmentPopArtBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final FilterSelectionView filterSelectionView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewEdit;

  @NonNull
  public final RelativeLayout layoutAppBarActions;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final LinearLayout layoutMainLoading;

  @NonNull
  public final LinearLayout layoutSavingLoading;

  @NonNull
  public final PopArtView popArtView;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Both bindable fields stay null until a subclass setter stores a value, so the getters may
   * return null.
   */
  @Bindable
  protected PopArtSaveViewState mSaveViewState;

  @Bindable
  protected HdrFilterLoadingViewState mHdrViewState;

  protected FragmentPopArtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, PhShimmerBannerAdView bannerAd, CardView cardBannerAd,
      FilterSelectionView filterSelectionView, AppCompatImageView imageViewBack,
      AppCompatImageView imageViewEdit, RelativeLayout layoutAppBarActions,
      LinearLayout layoutApply, LinearLayout layoutMainLoading, LinearLayout layoutSavingLoading,
      PopArtView popArtView, AppCompatSeekBar seekbar, AppCompatTextView toolbarTitle) {
    // _localFieldCount tells the base class how many observable fields this binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.cardBannerAd = cardBannerAd;
    this.filterSelectionView = filterSelectionView;
    this.imageViewBack = imageViewBack;
    this.imageViewEdit = imageViewEdit;
    this.layoutAppBarActions = layoutAppBarActions;
    this.layoutApply = layoutApply;
    this.layoutMainLoading = layoutMainLoading;
    this.layoutSavingLoading = layoutSavingLoading;
    this.popArtView = popArtView;
    this.seekbar = seekbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implemented by the subclass, which decides how a new value is stored and whether the views are
   * refreshed.
   */
  public abstract void setSaveViewState(@Nullable PopArtSaveViewState saveViewState);

  @Nullable
  public PopArtSaveViewState getSaveViewState() {
    return mSaveViewState;
  }

  /**
   * Same contract as setSaveViewState, applied to the HDR filter loading state.
   */
  public abstract void setHdrViewState(@Nullable HdrFilterLoadingViewState hdrViewState);

  @Nullable
  public HdrFilterLoadingViewState getHdrViewState() {
    return mHdrViewState;
  }

  @NonNull
  public static FragmentPopArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. For example, inflate(inflater, parent, false) creates
    // the views with the parent's layout params but leaves them unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPopArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPopArtBinding>inflateInternal(inflater, R.layout.fragment_pop_art, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopArtBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the views are inflated with a null root and not attached, so the root gets
    // no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPopArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPopArtBinding>inflateInternal(inflater, R.layout.fragment_pop_art, null, false, component);
  }

  public static FragmentPopArtBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout; the cast holds because the mapper builds
    // FragmentPopArtBindingImpl for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopArtBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPopArtBinding)bind(component, view, R.layout.fragment_pop_art);
  }
}
