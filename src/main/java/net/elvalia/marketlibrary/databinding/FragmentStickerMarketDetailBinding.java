/*
 * Abstract binding for the sticker market detail layout. It exposes nine id-bearing views, among
 * them the cover image, the download button and its progress container, and holds the bindable
 * view state. The inflate and bind factories point ViewDataBinding at
 * R.layout.fragment_sticker_market_detail, which creates the concrete binding. That binding
 * implements setViewState and decides which views the state drives.
 */
package net.elvalia.marketlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

import net.elvalia.marketlibrary.R;
import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragmentViewState;

public abstract class FragmentStickerMarketDetailBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView banner;

  @NonNull
  public final Guideline guideBtnEnd;

  @NonNull
  public final Guideline guideBtnStart;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final ShapeableImageView imgStickerDetailCover;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final RelativeLayout layoutDownloadProgress;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final Toolbar toolbarMarketDetail;

  /**
   * Only the concrete binding's setViewState writes this, and getViewState returns it unchanged,
   * so it is null before the first set.
   */
  @Bindable
  protected StickerMarketDetailFragmentViewState mViewState;

  /**
   * The argument order must match the concrete binding's call, which casts each view from its
   * mapped slot. The fields are assigned in the same order.
   */
  protected FragmentStickerMarketDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhShimmerBannerAdView banner, Guideline guideBtnEnd,
      Guideline guideBtnStart, AppCompatImageView imageViewBack,
      ShapeableImageView imgStickerDetailCover, LinearLayout layoutDownload,
      RelativeLayout layoutDownloadProgress, AppCompatTextView textViewName,
      Toolbar toolbarMarketDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.guideBtnEnd = guideBtnEnd;
    this.guideBtnStart = guideBtnStart;
    this.imageViewBack = imageViewBack;
    this.imgStickerDetailCover = imgStickerDetailCover;
    this.layoutDownload = layoutDownload;
    this.layoutDownloadProgress = layoutDownloadProgress;
    this.textViewName = textViewName;
    this.toolbarMarketDetail = toolbarMarketDetail;
  }

  /**
   * Callers should use this rather than writing mViewState, because only the implementation marks
   * the binding dirty and schedules a rebind.
   */
  public abstract void setViewState(
      @Nullable StickerMarketDetailFragmentViewState viewState);

  @Nullable
  public StickerMarketDetailFragmentViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentStickerMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickerMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the sticker detail layout under root. The tree joins root only if attachToRoot is
    // true.
    return ViewDataBinding.<FragmentStickerMarketDetailBinding>inflateInternal(inflater, R.layout.fragment_sticker_market_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStickerMarketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not applied to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStickerMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStickerMarketDetailBinding>inflateInternal(inflater, R.layout.fragment_sticker_market_detail, null, false, component);
  }

  /**
   * Wraps an existing view tree. The view must be the root inflated from
   * fragment_sticker_market_detail.
   */
  public static FragmentStickerMarketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStickerMarketDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's id and casts the result to this type.
    return (FragmentStickerMarketDetailBinding)bind(component, view, R.layout.fragment_sticker_market_detail);
  }
}
