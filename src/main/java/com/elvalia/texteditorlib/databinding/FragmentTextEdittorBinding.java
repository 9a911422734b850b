/*
 * Typed binding for the fragment_text_edittor editor screen. It holds final references to the
 * toolbar, the title, the cancel and save controls, the rewarded-ad and banner-ad containers, the
 * styled text preview and the two text controller views. It also holds two bindable state objects.
 * The subclass fills the view fields through this constructor and implements the abstract setters,
 * which store a state and schedule a rebind; the getters read the stored fields back. The static
 * inflate and bind factories all resolve to R.layout.fragment_text_edittor through
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.elvalia.texteditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.R;
import com.elvalia.texteditorlib.sticker.StyleableTextView;
import com.elvalia.texteditorlib.ui.fragment.TextEditorFragmentViewState;
import com.elvalia.texteditorlib.ui.fragment.TextToolbarTitleViewState;
import com.elvalia.texteditorlib.ui.view.TextControllerView;
import com.elvalia.texteditorlib.ui.view.addtext.AddTextControllerView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class FragmentTextEdittorBinding extends ViewDataBinding {
  @NonNull
  public final AddTextControllerView addTextControllerView;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final CardView cardBannerAd;

  @NonNull
  public final AppCompatImageView imageViewCancelButton;

  @NonNull
  public final AppCompatImageView imgRewarded;

  /**
   * Gets the apply-button background from TextEditorFragmentViewState when the subclass runs
   * executeBindings.
   */
  @NonNull
  public final LinearLayout imgSaveButton;

  /**
   * Shows the apply-button text that the fragment view state computes.
   */
  @NonNull
  public final AppCompatTextView itemState;

  /**
   * Its visibility follows shouldShowRewardedAd: VISIBLE when that returns true, GONE otherwise.
   */
  @NonNull
  public final FrameLayout layoutRewardedAd;

  @NonNull
  public final StyleableTextView styleableTextView;

  @NonNull
  public final TextControllerView textControllerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Its text comes from TextToolbarTitleViewState.getToolbarTitle.
   */
  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * While this is null, executeBindings binds defaults: a null background and text, icon 0,
   * watermark visibility 0 (VISIBLE) and a GONE rewarded-ad container.
   */
  @Bindable
  protected TextEditorFragmentViewState mFragmentViewState;

  /**
   * While this is null, the toolbar title is bound to null text.
   */
  @Bindable
  protected TextToolbarTitleViewState mTitleViewState;

  protected FragmentTextEdittorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddTextControllerView addTextControllerView,
      PhShimmerBannerAdView bannerAd, CardView cardBannerAd,
      AppCompatImageView imageViewCancelButton, AppCompatImageView imgRewarded,
      LinearLayout imgSaveButton, AppCompatTextView itemState, FrameLayout layoutRewardedAd,
      StyleableTextView styleableTextView, TextControllerView textControllerView, Toolbar toolbar,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTextControllerView = addTextControllerView;
    this.bannerAd = bannerAd;
    this.cardBannerAd = cardBannerAd;
    this.imageViewCancelButton = imageViewCancelButton;
    this.imgRewarded = imgRewarded;
    this.imgSaveButton = imgSaveButton;
    this.itemState = itemState;
    this.layoutRewardedAd = layoutRewardedAd;
    this.styleableTextView = styleableTextView;
    this.textControllerView = textControllerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The subclass also sets dirty bit 0x2 and requests a rebind, so the views change when the
   * scheduled pass or executePendingBindings runs, not inside this call.
   */
  public abstract void setFragmentViewState(@Nullable TextEditorFragmentViewState fragmentViewState);

  @Nullable
  public TextEditorFragmentViewState getFragmentViewState() {
    return mFragmentViewState;
  }

  /**
   * The subclass sets dirty bit 0x1 here, which limits the next pass to the toolbar title.
   */
  public abstract void setTitleViewState(@Nullable TextToolbarTitleViewState titleViewState);

  @Nullable
  public TextToolbarTitleViewState getTitleViewState() {
    return mTitleViewState;
  }

  @NonNull
  public static FragmentTextEdittorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextEdittorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Routes through inflateInternal with the layout id so the runtime builds the concrete
    // implementation class.
    return ViewDataBinding.<FragmentTextEdittorBinding>inflateInternal(inflater, R.layout.fragment_text_edittor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextEdittorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextEdittorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are dropped, so use the overload with
    // a ViewGroup to keep them.
    return ViewDataBinding.<FragmentTextEdittorBinding>inflateInternal(inflater, R.layout.fragment_text_edittor, null, false, component);
  }

  public static FragmentTextEdittorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextEdittorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_text_edittor for the runtime to return this binding type.
    return (FragmentTextEdittorBinding)bind(component, view, R.layout.fragment_text_edittor);
  }
}
