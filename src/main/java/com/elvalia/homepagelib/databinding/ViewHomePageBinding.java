/*
 * Exposes the home page layout to callers as typed view fields and as nested bindings for its
 * three included button layouts, plus a bindable HomePageViewState. The concrete binding supplies
 * every reference through the constructor. The static factories either inflate
 * R.layout.view_home_page or wrap a view already inflated from it.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.homepagelib.HomePageViewState;
import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.utils.AutoFocusedTextView;

/**
 * Binding for view_home_page, the old home page: tool bar, story feed, the main-button layouts
 * (included, one shown per config) and the bottom bar, drawn from a HomePageViewState.
 */
public abstract class ViewHomePageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonBottomFive;

  @NonNull
  public final LinearLayout buttonBottomFour;

  @NonNull
  public final LinearLayout buttonBottomOne;

  @NonNull
  public final LinearLayout buttonBottomThree;

  @NonNull
  public final LinearLayout buttonBottomTwo;

  @NonNull
  public final AppCompatImageView buttonPro;

  @NonNull
  public final AppCompatImageView buttonSettings;

  @NonNull
  public final AppCompatImageView imageViewCover;

  /**
   * Each included layout is exposed as its own binding rather than as a View, so callers reach its
   * buttons through it, for example layoutTwoButtons.buttonOne, and can give it a view state of
   * its own through its setViewState.
   */
  @NonNull
  public final IncludeFiveButtonsBinding layoutFiveButtons;

  @NonNull
  public final IncludeFourButtonsBinding layoutFourButtons;

  @NonNull
  public final RelativeLayout layoutStories;

  @NonNull
  public final RelativeLayout layoutToolBar;

  @NonNull
  public final IncludeTwoButtonsBinding layoutTwoButtons;

  @NonNull
  public final RecyclerView recyclerViewStories;

  @NonNull
  public final FrameLayout storyContainer;

  @NonNull
  public final AutoFocusedTextView textViewButtonFive;

  @NonNull
  public final AutoFocusedTextView textViewButtonFour;

  @NonNull
  public final AutoFocusedTextView textViewButtonOne;

  @NonNull
  public final AutoFocusedTextView textViewButtonThree;

  @NonNull
  public final AutoFocusedTextView textViewButtonTwo;

  @Bindable
  protected HomePageViewState mViewState;

  /**
   * The concrete binding must pass all twenty views in exactly this order; many share a type, such
   * as the five LinearLayouts and five AutoFocusedTextViews, so a swap would still compile but
   * would wire the wrong views.
   */
  protected ViewHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonBottomFive, LinearLayout buttonBottomFour, LinearLayout buttonBottomOne,
      LinearLayout buttonBottomThree, LinearLayout buttonBottomTwo, AppCompatImageView buttonPro,
      AppCompatImageView buttonSettings, AppCompatImageView imageViewCover,
      IncludeFiveButtonsBinding layoutFiveButtons, IncludeFourButtonsBinding layoutFourButtons,
      RelativeLayout layoutStories, RelativeLayout layoutToolBar,
      IncludeTwoButtonsBinding layoutTwoButtons, RecyclerView recyclerViewStories,
      FrameLayout storyContainer, AutoFocusedTextView textViewButtonFive,
      AutoFocusedTextView textViewButtonFour, AutoFocusedTextView textViewButtonOne,
      AutoFocusedTextView textViewButtonThree, AutoFocusedTextView textViewButtonTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBottomFive = buttonBottomFive;
    this.buttonBottomFour = buttonBottomFour;
    this.buttonBottomOne = buttonBottomOne;
    this.buttonBottomThree = buttonBottomThree;
    this.buttonBottomTwo = buttonBottomTwo;
    this.buttonPro = buttonPro;
    this.buttonSettings = buttonSettings;
    this.imageViewCover = imageViewCover;
    this.layoutFiveButtons = layoutFiveButtons;
    this.layoutFourButtons = layoutFourButtons;
    this.layoutStories = layoutStories;
    this.layoutToolBar = layoutToolBar;
    this.layoutTwoButtons = layoutTwoButtons;
    this.recyclerViewStories = recyclerViewStories;
    this.storyContainer = storyContainer;
    this.textViewButtonFive = textViewButtonFive;
    this.textViewButtonFour = textViewButtonFour;
    this.textViewButtonOne = textViewButtonOne;
    this.textViewButtonThree = textViewButtonThree;
    this.textViewButtonTwo = textViewButtonTwo;
  }

  public abstract void setViewState(@Nullable HomePageViewState viewState);

  @Nullable
  public HomePageViewState getViewState() {
    return mViewState;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here, passing the caller's root, attach flag and
   * component to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ViewHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewHomePageBinding>inflateInternal(inflater, R.layout.view_home_page, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent or attachment, so the root view has no parent layout parameters
   * until it is added.
   */
  @NonNull
  public static ViewHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewHomePageBinding>inflateInternal(inflater, R.layout.view_home_page, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from view_home_page instead of inflating a new one.
   */
  public static ViewHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomePageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewHomePageBinding)bind(bindingComponent, view, R.layout.view_home_page);
  }
}
