/*
 * Typed handle on the fragment_light_fx layout, holding final references to its nine views that
 * have ids. Its static inflate and bind entry points all pass through the shared ViewDataBinding
 * machinery with the layout id fixed. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one. The
 * class has no variables or setters, so it exposes only views.
 */
package com.elvalia.imagefxlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefxlib.R;
import com.elvalia.imagefxlib.selection.ImageFXSelectionView;
import com.elvalia.imagefxlib.view.OverlayView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;

public abstract class FragmentLightFxBinding extends ViewDataBinding {
  /**
   * Each view field is set once, by the constructor, from views the subclass pulled out of the
   * inflated tree.
   */
  public final RelativeLayout cancelApplyHolder;

  public final ImageFXSelectionView fxSelectionView;

  public final AppCompatImageView imageViewApply;

  public final AppCompatImageView imageViewCancel;

  public final AppCompatImageView imageViewDiff;

  public final RelativeLayout layoutSeekBar;

  public final OverlayView overlayView;

  public final RewardedAndPlusView rewardedAndPlusView;

  public final AppCompatSeekBar seekBarAlpha;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * FragmentLightFxBindingImpl passes 0.
   */
  protected FragmentLightFxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cancelApplyHolder, ImageFXSelectionView fxSelectionView,
      AppCompatImageView imageViewApply, AppCompatImageView imageViewCancel,
      AppCompatImageView imageViewDiff, RelativeLayout layoutSeekBar, OverlayView overlayView,
      RewardedAndPlusView rewardedAndPlusView, AppCompatSeekBar seekBarAlpha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelApplyHolder = cancelApplyHolder;
    this.fxSelectionView = fxSelectionView;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.imageViewDiff = imageViewDiff;
    this.layoutSeekBar = layoutSeekBar;
    this.overlayView = overlayView;
    this.rewardedAndPlusView = rewardedAndPlusView;
    this.seekBarAlpha = seekBarAlpha;
  }

  @NonNull
  public static FragmentLightFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLightFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLightFxBinding>inflateInternal(inflater, R.layout.fragment_light_fx, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLightFxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLightFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root in a
    // container itself.
    return ViewDataBinding.<FragmentLightFxBinding>inflateInternal(inflater, R.layout.fragment_light_fx, null, false, component);
  }

  public static FragmentLightFxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLightFxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by layout id; a view whose tag does not name
    // fragment_light_fx makes DataBinderMapperImpl throw before the cast.
    return (FragmentLightFxBinding)bind(component, view, R.layout.fragment_light_fx);
  }
}
