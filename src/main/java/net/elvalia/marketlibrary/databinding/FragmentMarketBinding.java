/*
 * This abstract binding holds the layout's views that have ids as final fields, each set once by
 * the constructor. It also holds the two bindable variables, mViewState and mProViewState.
 * DataBinderMapperImpl creates the concrete FragmentMarketBindingImpl after checking the view's
 * tag. The getters only return the fields, so each one gives null until something assigns it.
 */
package net.elvalia.marketlibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.elvalia.marketlibrary.ui.MarketFragmentViewState;
import net.elvalia.marketlibrary.ui.MarketProViewState;

/**
 * Binding of fragment_market: the toolbar with back and pro buttons, the tabs and the pages.
 */
public abstract class FragmentMarketBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutPro;

  @NonNull
  public final TabLayout tabLayoutMarket;

  @NonNull
  public final Toolbar toolbarMarket;

  @NonNull
  public final ViewPager viewPagerMarket;

  /**
   * The bindable variable with BR id viewState (22).
   */
  @Bindable
  protected MarketFragmentViewState mViewState;

  /**
   * The bindable variable with BR id proViewState (13).
   */
  @Bindable
  protected MarketProViewState mProViewState;

  /**
   * _bindingComponent, _root and _localFieldCount are passed to ViewDataBinding unchanged. The
   * view arguments must be the layout's own views, because the final fields cannot be reassigned
   * later.
   */
  protected FragmentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewBack, LinearLayout layoutPro, TabLayout tabLayoutMarket,
      Toolbar toolbarMarket, ViewPager viewPagerMarket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.layoutPro = layoutPro;
    this.tabLayoutMarket = tabLayoutMarket;
    this.toolbarMarket = toolbarMarket;
    this.viewPagerMarket = viewPagerMarket;
  }

  /**
   * The concrete binding implements this. Passing null is allowed by the annotation.
   */
  public abstract void setViewState(@Nullable MarketFragmentViewState viewState);

  @Nullable
  public MarketFragmentViewState getViewState() {
    return mViewState;
  }

  public abstract void setProViewState(@Nullable MarketProViewState proViewState);

  @Nullable
  public MarketProViewState getProViewState() {
    return mProViewState;
  }
}
