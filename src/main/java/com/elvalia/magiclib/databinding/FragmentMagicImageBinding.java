/*
 * Gives typed access to the ten views of the fragment_magic_image layout and to the
 * MagicFragmentViewState bound to it. These include a MagicView, a RecyclerView, a seek bar, a
 * ToggleSwitch and a RewardedAndPlusView. An instance comes from the inflate overloads, or from
 * bind on an existing view. Each path passes R.layout.fragment_magic_image to a ViewDataBinding
 * helper and casts the result to this type. The state is stored through the abstract setViewState
 * and read back with getViewState.
 */
package com.elvalia.magiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.magiclib.R;
import com.elvalia.magiclib.ui.magic.MagicFragmentViewState;
import com.elvalia.magiclib.ui.magic.MagicView;
import com.elvalia.magiclib.util.toggleswitch.ToggleSwitch;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class FragmentMagicImageBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final RelativeLayout cancelApplyHolder;

  @NonNull
  public final FrameLayout cardBannerAd;

  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final MagicView magicView;

  @NonNull
  public final RecyclerView recyclerViewMagics;

  @NonNull
  public final RewardedAndPlusView rewardedAndPlusView;

  @NonNull
  public final AppCompatSeekBar seekBarAlpha;

  @NonNull
  public final ToggleSwitch toggleSwitchMode;

  @Bindable
  protected MagicFragmentViewState mViewState;

  /**
   * The view parameters come in the same order as the fields they fill. Because the fields are
   * final, each view reference is fixed for the life of the binding.
   */
  protected FragmentMagicImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhShimmerBannerAdView bannerAd, RelativeLayout cancelApplyHolder, FrameLayout cardBannerAd,
      AppCompatImageView imageViewApply, AppCompatImageView imageViewCancel, MagicView magicView,
      RecyclerView recyclerViewMagics, RewardedAndPlusView rewardedAndPlusView,
      AppCompatSeekBar seekBarAlpha, ToggleSwitch toggleSwitchMode) {
    // _localFieldCount goes straight to ViewDataBinding. Nothing in this class reads it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
    this.cancelApplyHolder = cancelApplyHolder;
    this.cardBannerAd = cardBannerAd;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.magicView = magicView;
    this.recyclerViewMagics = recyclerViewMagics;
    this.rewardedAndPlusView = rewardedAndPlusView;
    this.seekBarAlpha = seekBarAlpha;
    this.toggleSwitchMode = toggleSwitchMode;
  }

  public abstract void setViewState(@Nullable MagicFragmentViewState viewState);

  @Nullable
  public MagicFragmentViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentMagicImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and uses the two-argument overload, which has no parent and does
    // not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMagicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false leaves the inflated view detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentMagicImageBinding>inflateInternal(inflater, R.layout.fragment_magic_image, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMagicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMagicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentMagicImageBinding>inflateInternal(inflater, R.layout.fragment_magic_image, root, attachToRoot, bindingComponent);
  }

  public static FragmentMagicImageBinding bind(@NonNull View view) {
    // Binds an existing, already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMagicImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // When DataBinderMapperImpl.getDataBinder handles this layout id, the root must be tagged
    // "layout/fragment_magic_image_0", or IllegalArgumentException is thrown.
    return (FragmentMagicImageBinding)bind(bindingComponent, view, R.layout.fragment_magic_image);
  }
}
