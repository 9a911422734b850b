/*
 * Holds typed references to the views of the image filter screen and the three state objects that
 * drive it, and offers static ways to create the binding. The inflate overloads without a
 * component argument fetch the default component from DataBindingUtil and pass it to the overloads
 * that take one. Those inflate R.layout.fragment_image_filter through inflateInternal, while bind
 * attaches to a view tree that already exists. The getters read the protected state fields, but
 * writing them is left to the abstract setters so a subclass can mark its bindings dirty when a
 * state changes.
 */
package com.elvalia.imagefilterlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.FilterSaveViewState;
import com.elvalia.imagefilterlib.FilterToolbarTitleViewState;
import com.elvalia.imagefilterlib.ImageFilterFragmentViewState;
import com.elvalia.imagefilterlib.R;
import com.elvalia.imagefilterlib.ui.ImageFilterControllerView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * View fields are final and set once in the constructor, so callers read them directly instead of
 * looking views up.
 */
public abstract class FragmentImageFilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cancelApplyHolder;

  @NonNull
  public final ImageFilterControllerView imageFilterControllerView;

  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final AppCompatImageView imageViewDiff;

  @NonNull
  public final GPUImageView imageViewFilter;

  @NonNull
  public final AppCompatImageView imageViewOriginal;

  @NonNull
  public final RelativeLayout layoutImages;

  @NonNull
  public final LinearLayout layoutMainFilterLibLoading;

  @NonNull
  public final RelativeLayout layoutSeekBar;

  @NonNull
  public final RewardedAndPlusView rewardedAndPlusView;

  @NonNull
  public final SeekBar seekBarFilter;

  /**
   * Written only through setSavingViewState; null is allowed and is what getSavingViewState
   * returns before any set.
   */
  @Bindable
  protected FilterSaveViewState mSavingViewState;

  @Bindable
  protected ImageFilterFragmentViewState mViewState;

  @Bindable
  protected FilterToolbarTitleViewState mTitleViewState;

  /**
   * The view arguments arrive already resolved from the inflated tree; _localFieldCount is the
   * number of observable fields the subclass watches and goes straight to the superclass.
   */
  protected FragmentImageFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cancelApplyHolder, ImageFilterControllerView imageFilterControllerView,
      AppCompatImageView imageViewApply, AppCompatImageView imageViewCancel,
      AppCompatImageView imageViewDiff, GPUImageView imageViewFilter,
      AppCompatImageView imageViewOriginal, RelativeLayout layoutImages,
      LinearLayout layoutMainFilterLibLoading, RelativeLayout layoutSeekBar,
      RewardedAndPlusView rewardedAndPlusView, SeekBar seekBarFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelApplyHolder = cancelApplyHolder;
    this.imageFilterControllerView = imageFilterControllerView;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.imageViewDiff = imageViewDiff;
    this.imageViewFilter = imageViewFilter;
    this.imageViewOriginal = imageViewOriginal;
    this.layoutImages = layoutImages;
    this.layoutMainFilterLibLoading = layoutMainFilterLibLoading;
    this.layoutSeekBar = layoutSeekBar;
    this.rewardedAndPlusView = rewardedAndPlusView;
    this.seekBarFilter = seekBarFilter;
  }

  /**
   * Abstract so the implementation decides whether setting this state schedules a rebind of the
   * views.
   */
  public abstract void setSavingViewState(@Nullable FilterSaveViewState savingViewState);

  @Nullable
  public FilterSaveViewState getSavingViewState() {
    return mSavingViewState;
  }

  public abstract void setViewState(@Nullable ImageFilterFragmentViewState viewState);

  @Nullable
  public ImageFilterFragmentViewState getViewState() {
    return mViewState;
  }

  public abstract void setTitleViewState(@Nullable FilterToolbarTitleViewState titleViewState);

  @Nullable
  public FilterToolbarTitleViewState getTitleViewState() {
    return mTitleViewState;
  }

  @NonNull
  public static FragmentImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent may be null; the layout id fixes which binding type inflateInternal returns.
    return ViewDataBinding.<FragmentImageFilterBinding>inflateInternal(inflater, R.layout.fragment_image_filter, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentImageFilterBinding>inflateInternal(inflater, R.layout.fragment_image_filter, null, false, component);
  }

  public static FragmentImageFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_image_filter.
    return (FragmentImageFilterBinding)bind(component, view, R.layout.fragment_image_filter);
  }
}
