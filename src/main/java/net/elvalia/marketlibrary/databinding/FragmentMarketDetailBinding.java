/*
 * Abstract binding for the font market detail layout. It exposes each view that has an id as a
 * public final field and holds the bindable view state. The static inflate and bind factories name
 * the layout resource and hand off to ViewDataBinding, which builds the concrete binding. That
 * concrete binding implements setViewState and pushes the state onto the views.
 */
package net.elvalia.marketlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.telriro.ads.banner.PhShimmerBannerAdView;

import net.elvalia.marketlibrary.R;
import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragmentViewState;

public abstract class FragmentMarketDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final Guideline guideBtnEnd;

  @NonNull
  public final Guideline guideBtnStart;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final Toolbar toolbarMarketDetail;

  /**
   * Written by the subclass's setViewState and returned as-is by getViewState, so it is null until
   * a state is set.
   */
  @Bindable
  protected FontMarketDetailFragmentViewState mViewState;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The layout's
   * implementation passes 0, so no field change triggers a rebind by itself.
   */
  protected FragmentMarketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, PhShimmerBannerAdView bannerAd, Guideline guideBtnEnd,
      Guideline guideBtnStart, AppCompatImageView imageViewBack, LinearLayout layoutDownload,
      AppCompatTextView textViewName, Toolbar toolbarMarketDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.guideBtnEnd = guideBtnEnd;
    this.guideBtnStart = guideBtnStart;
    this.imageViewBack = imageViewBack;
    this.layoutDownload = layoutDownload;
    this.textViewName = textViewName;
    this.toolbarMarketDetail = toolbarMarketDetail;
  }

  /**
   * An implementation must store the value, set its dirty bit and request a rebind. Assigning
   * mViewState alone would not update any view.
   */
  public abstract void setViewState(
      @Nullable FontMarketDetailFragmentViewState viewState);

  @Nullable
  public FontMarketDetailFragmentViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_market_detail. A non-null root supplies layout params even when
    // the tree is not attached.
    return ViewDataBinding.<FragmentMarketDetailBinding>inflateInternal(inflater, R.layout.fragment_market_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root view's layout_ attributes are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketDetailBinding>inflateInternal(inflater, R.layout.fragment_market_detail, null, false, component);
  }

  /**
   * For a view that is already inflated. The view must be the root of fragment_market_detail.
   */
  public static FragmentMarketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMarketDetailBinding)bind(component, view, R.layout.fragment_market_detail);
  }
}
