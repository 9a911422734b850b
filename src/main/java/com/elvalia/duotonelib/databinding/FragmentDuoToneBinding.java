/*
 * Declares the binding for the fragment_duo_tone layout. Final fields expose the layout's views,
 * two bindable fields hold the save and HDR view states, and the static inflate and bind factories
 * produce a concrete instance through the data binding library. The subclass
 * FragmentDuoToneBindingImpl supplies the setters and decides from the two states when the loading
 * layouts show.
 */
package com.elvalia.duotonelib.databinding;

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
import com.elvalia.duotonelib.R;
import com.elvalia.duotonelib.ui.DuoToneSaveViewState;
import com.elvalia.duotonelib.ui.HdrFilterLoadingViewState;
import com.elvalia.duotonelib.ui.selection.ItemSelectionView;
import com.elvalia.duotonelib.ui.view.DuoToneView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class FragmentDuoToneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final DuoToneView duoToneView;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewEdit;

  @NonNull
  public final ItemSelectionView itemSelectionView;

  @NonNull
  public final RelativeLayout layoutAppBarActions;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final LinearLayout layoutMainLoading;

  @NonNull
  public final LinearLayout layoutSavingLoading;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Set through setHdrViewState, which in the subclass also marks the binding dirty and schedules
   * a rebind.
   */
  @Bindable
  protected HdrFilterLoadingViewState mHdrViewState;

  /**
   * Set through setSaveViewState; its isLoading flag decides the loading layouts' visibility
   * first.
   */
  @Bindable
  protected DuoToneSaveViewState mSaveViewState;

  /**
   * Called by the subclass with views already located by mapBindings. _localFieldCount is the
   * number of observed fields, which the subclass passes as 0.
   */
  protected FragmentDuoToneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, PhShimmerBannerAdView bannerAd, CardView cardBannerAd,
      DuoToneView duoToneView, AppCompatImageView imageViewBack, AppCompatImageView imageViewEdit,
      ItemSelectionView itemSelectionView, RelativeLayout layoutAppBarActions,
      LinearLayout layoutApply, LinearLayout layoutMainLoading, LinearLayout layoutSavingLoading,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.cardBannerAd = cardBannerAd;
    this.duoToneView = duoToneView;
    this.imageViewBack = imageViewBack;
    this.imageViewEdit = imageViewEdit;
    this.itemSelectionView = itemSelectionView;
    this.layoutAppBarActions = layoutAppBarActions;
    this.layoutApply = layoutApply;
    this.layoutMainLoading = layoutMainLoading;
    this.layoutSavingLoading = layoutSavingLoading;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setHdrViewState(@Nullable HdrFilterLoadingViewState hdrViewState);

  @Nullable
  public HdrFilterLoadingViewState getHdrViewState() {
    return mHdrViewState;
  }

  public abstract void setSaveViewState(@Nullable DuoToneSaveViewState saveViewState);

  @Nullable
  public DuoToneSaveViewState getSaveViewState() {
    return mSaveViewState;
  }

  /**
   * Inflates fragment_duo_tone with the default binding component; attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static FragmentDuoToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDuoToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and then asks the mapper chain for the binding; for this
    // layout, DataBinderMapperImpl.getDataBinder creates a FragmentDuoToneBindingImpl.
    return ViewDataBinding.<FragmentDuoToneBinding>inflateInternal(inflater, R.layout.fragment_duo_tone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDuoToneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and no parent layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDuoToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDuoToneBinding>inflateInternal(inflater, R.layout.fragment_duo_tone, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_duo_tone; if the view's root tag does not match,
   * the mapper throws.
   */
  public static FragmentDuoToneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDuoToneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDuoToneBinding)bind(component, view, R.layout.fragment_duo_tone);
  }
}
