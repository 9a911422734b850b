/*
 * Typed handle on the fragment_photo_editor layout: twelve view fields, including the app bar,
 * banner ad, photo display, history controls, save indicators and bottom bar, plus three bindable
 * state objects for saving, history and history loading. Constructors and the static inflate and
 * bind methods follow the same path as the other binding classes, and all of them reach
 * R.layout.fragment_photo_editor. The three setters are abstract, so storing and applying a state
 * is left to the concrete subclass, while each getter returns the protected field that the
 * subclass fills.
 */
package com.elvalia.photoeditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.photoeditorlib.R;
import com.elvalia.photoeditorlib.main.HistoryLoadingViewState;
import com.elvalia.photoeditorlib.main.HistoryViewState;
import com.elvalia.photoeditorlib.main.ImageDisplayView;
import com.elvalia.photoeditorlib.main.PhotoEditorSaveViewState;
import com.elvalia.photoeditorlib.main.view.MainBottomView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class FragmentPhotoEditorBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, in the order the subclass passes the
   * mapped views.
   */
  public final AppBarLayout appBarLayout;

  public final PhShimmerBannerAdView bannerAd;

  public final CardView cardBannerAd;

  public final AppCompatImageView imageViewBack;

  public final ImageDisplayView imageViewPhoto;

  public final AppCompatImageView imgNext;

  public final AppCompatImageView imgPrev;

  public final LinearLayout layoutHistoryControl;

  public final LinearLayout layoutHistoryLoading;

  public final LinearLayout layoutSave;

  public final LinearLayout layoutSavingLoading;

  public final MainBottomView mainBottomView;

  /**
   * The field name pairs with BR.savingViewState (15), the id for this property.
   */
  @Bindable
  protected PhotoEditorSaveViewState mSavingViewState;

  /**
   * Pairs with BR.historyViewState (8).
   */
  @Bindable
  protected HistoryViewState mHistoryViewState;

  /**
   * Pairs with BR.historyLoadingViewState (7).
   */
  @Bindable
  protected HistoryLoadingViewState mHistoryLoadingViewState;

  /**
   * The arguments go in alphabetical order of the view fields, so the subclass has to pass its
   * mapped views in the same order.
   */
  protected FragmentPhotoEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, PhShimmerBannerAdView bannerAd, CardView cardBannerAd,
      AppCompatImageView imageViewBack, ImageDisplayView imageViewPhoto, AppCompatImageView imgNext,
      AppCompatImageView imgPrev, LinearLayout layoutHistoryControl,
      LinearLayout layoutHistoryLoading, LinearLayout layoutSave, LinearLayout layoutSavingLoading,
      MainBottomView mainBottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.cardBannerAd = cardBannerAd;
    this.imageViewBack = imageViewBack;
    this.imageViewPhoto = imageViewPhoto;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.layoutHistoryControl = layoutHistoryControl;
    this.layoutHistoryLoading = layoutHistoryLoading;
    this.layoutSave = layoutSave;
    this.layoutSavingLoading = layoutSavingLoading;
    this.mainBottomView = mainBottomView;
  }

  /**
   * Nullable in both directions: the setter accepts null, and the getter below returns whatever
   * the subclass last left in mSavingViewState.
   */
  public abstract void setSavingViewState(@Nullable PhotoEditorSaveViewState savingViewState);

  @Nullable
  public PhotoEditorSaveViewState getSavingViewState() {
    return mSavingViewState;
  }

  public abstract void setHistoryViewState(@Nullable HistoryViewState historyViewState);

  @Nullable
  public HistoryViewState getHistoryViewState() {
    return mHistoryViewState;
  }

  public abstract void setHistoryLoadingViewState(
      @Nullable HistoryLoadingViewState historyLoadingViewState);

  @Nullable
  public HistoryLoadingViewState getHistoryLoadingViewState() {
    return mHistoryLoadingViewState;
  }

  @NonNull
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentPhotoEditorBinding>inflateInternal(inflater, R.layout.fragment_photo_editor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<FragmentPhotoEditorBinding>inflateInternal(inflater, R.layout.fragment_photo_editor, null, false, component);
  }

  public static FragmentPhotoEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPhotoEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBinderMapperImpl builds a FragmentPhotoEditorBindingImpl only when the root tag is
    // "layout/fragment_photo_editor_0", and throws otherwise.
    return (FragmentPhotoEditorBinding)bind(component, view, R.layout.fragment_photo_editor);
  }
}
