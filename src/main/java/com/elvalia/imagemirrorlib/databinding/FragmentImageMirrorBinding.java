/*
 * Holds typed references to the views of the fragment_image_mirror layout and two bindable
 * view-state variables, and offers static factories that inflate that layout or bind an already
 * inflated view. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_image_mirror. The abstract setters are implemented by a subclass, which stores
 * the variables in mViewState and mMirrorConfigViewState and schedules a rebind. The getters here
 * only return those fields.
 */
package com.elvalia.imagemirrorlib.databinding;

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
import com.google.android.material.tabs.TabLayout;
import com.elvalia.imagemirrorlib.R;
import com.elvalia.imagemirrorlib.ui.ImageMirrorFragmentViewState;
import com.elvalia.imagemirrorlib.ui.MirrorConfigViewState;
import com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorListView;
import com.elvalia.imagemirrorlib.ui.view.MirrorView;
import com.elvalia.imagefilterlib.util.view.NonSwipeViewPager;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class FragmentImageMirrorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewOriginal;

  @NonNull
  public final RelativeLayout layoutAppBarActions;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutImages;

  @NonNull
  public final MirrorListView mirrorListView2D;

  @NonNull
  public final MirrorListView mirrorListView3D;

  @NonNull
  public final MirrorView mirrorView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final NonSwipeViewPager viewPager;

  /**
   * Protected so the subclass setter can write it. getViewState returns whatever was last set,
   * null included.
   */
  @Bindable
  protected ImageMirrorFragmentViewState mViewState;

  @Bindable
  protected MirrorConfigViewState mMirrorConfigViewState;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy.
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of observed
   * fields.
   */
  protected FragmentImageMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, PhShimmerBannerAdView bannerAd, CardView cardBannerAd,
      AppCompatImageView imageViewBack, AppCompatImageView imageViewOriginal,
      RelativeLayout layoutAppBarActions, LinearLayout layoutApply, LinearLayout layoutBottom,
      RelativeLayout layoutImages, MirrorListView mirrorListView2D, MirrorListView mirrorListView3D,
      MirrorView mirrorView, TabLayout tabLayout, AppCompatTextView toolbarTitle,
      NonSwipeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.cardBannerAd = cardBannerAd;
    this.imageViewBack = imageViewBack;
    this.imageViewOriginal = imageViewOriginal;
    this.layoutAppBarActions = layoutAppBarActions;
    this.layoutApply = layoutApply;
    this.layoutBottom = layoutBottom;
    this.layoutImages = layoutImages;
    this.mirrorListView2D = mirrorListView2D;
    this.mirrorListView3D = mirrorListView3D;
    this.mirrorView = mirrorView;
    this.tabLayout = tabLayout;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  /**
   * Null is accepted. The subclass then leaves both visibility values at 0, which is View.VISIBLE,
   * on the next pass.
   */
  public abstract void setViewState(@Nullable ImageMirrorFragmentViewState viewState);

  @Nullable
  public ImageMirrorFragmentViewState getViewState() {
    return mViewState;
  }

  /**
   * Null is accepted. The subclass then applies a tab indicator colour of 0 and passes the null
   * state on to the mirror list adapters.
   */
  public abstract void setMirrorConfigViewState(
      @Nullable MirrorConfigViewState mirrorConfigViewState);

  @Nullable
  public MirrorConfigViewState getMirrorConfigViewState() {
    return mMirrorConfigViewState;
  }

  @NonNull
  public static FragmentImageMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params. With attachToRoot true, the inflated hierarchy is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_image_mirror and returns the binding associated
    // with its root, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentImageMirrorBinding>inflateInternal(inflater, R.layout.fragment_image_mirror, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent layout params are not applied and
    // the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentImageMirrorBinding>inflateInternal(inflater, R.layout.fragment_image_mirror, null, false, component);
  }

  public static FragmentImageMirrorBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_image_mirror, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageMirrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared static bind resolves the binding from the layout id and returns the base
    // ViewDataBinding type, hence the cast.
    return (FragmentImageMirrorBinding)bind(component, view, R.layout.fragment_image_mirror);
  }
}
