/*
 * Typed handle for fragment_image_share, exposing thirteen views of that layout. The constructor
 * only stores the views the Impl pulls out of its binding array. The static methods inflate or
 * bind the layout through ViewDataBinding, which hands back a FragmentImageShareBindingImpl built
 * by the module mapper.
 */
package com.elvalia.imagesharelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.imagesharelib.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class FragmentImageShareBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView banner;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatImageButton buttonHome;

  @NonNull
  public final AppCompatImageButton buttonZoom;

  @NonNull
  public final CardView cardSaved;

  @NonNull
  public final FrameLayout containerPreview;

  @NonNull
  public final LinearLayout containerShareItems;

  @NonNull
  public final ShapeableImageView imageViewPreview;

  @NonNull
  public final LinearLayout lySaveContainer;

  @NonNull
  public final LinearLayout lyShareContainer;

  /**
   * Holds bindings[0], the same view the Impl passes as _root, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final LinearLayoutCompat toolbar;

  /**
   * Each field is final and set once here. The argument order follows the field order, not the
   * binding slot indices, which the Impl maps one by one.
   */
  protected FragmentImageShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhShimmerBannerAdView banner, AppCompatImageButton buttonBack, AppCompatImageButton buttonHome,
      AppCompatImageButton buttonZoom, CardView cardSaved, FrameLayout containerPreview,
      LinearLayout containerShareItems, ShapeableImageView imageViewPreview,
      LinearLayout lySaveContainer, LinearLayout lyShareContainer, ConstraintLayout root,
      Space spaceTop, LinearLayoutCompat toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.buttonBack = buttonBack;
    this.buttonHome = buttonHome;
    this.buttonZoom = buttonZoom;
    this.cardSaved = cardSaved;
    this.containerPreview = containerPreview;
    this.containerShareItems = containerShareItems;
    this.imageViewPreview = imageViewPreview;
    this.lySaveContainer = lySaveContainer;
    this.lyShareContainer = lyShareContainer;
    this.root = root;
    this.spaceTop = spaceTop;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the root parameter as a child; with
    // false the parent is used only to build layout params. The parameter root is the parent, not
    // the field of the same name.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageShareBinding>inflateInternal(inflater, R.layout.fragment_image_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes yield no layout params.
    return ViewDataBinding.<FragmentImageShareBinding>inflateInternal(inflater, R.layout.fragment_image_share, null, false, component);
  }

  public static FragmentImageShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, so a view whose tag is not layout/fragment_image_share_0 makes it
    // throw.
    return (FragmentImageShareBinding)bind(component, view, R.layout.fragment_image_share);
  }
}
