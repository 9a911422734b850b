/*
 * Gives calling code typed references to the views of the activity_purchase layout, so it never
 * has to look them up by id. Instances come from the static inflate and bind factories, which pass
 * R.layout.activity_purchase to ViewDataBinding. The library either inflates a new view tree or
 * adopts an existing one, and creates the binding whose constructor receives every view. The short
 * factory overloads fill in DataBindingUtil's default component and forward to the deprecated long
 * forms, so both routes end in the same library call.
 */
package com.elvalia.billinguilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elvalia.billinguilib.R;

/**
 * The class is abstract and its constructor is protected, so callers get instances from the
 * factories below rather than with new. It declares no bindable variables, only view references.
 */
public abstract class ActivityPurchaseBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnGoPlayStore;

  /**
   * Declared as a ConstraintLayout, not a button, so it has no button text API. Clicks on it go
   * through the ordinary View listener methods.
   */
  @NonNull
  public final ConstraintLayout btnPurchase;

  @NonNull
  public final FrameLayout frgToolbar;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so this
   * one field shows or hides the whole no-connection block together.
   */
  @NonNull
  public final Group groupNoConnection;

  /**
   * Same Group mechanism for the Play Store block. Toggling it must not be mixed with setting the
   * visibility of its member views one by one, since the group's visibility is applied over them.
   */
  @NonNull
  public final Group groupPlayStore;

  /**
   * The Group that gathers the views shown once a product is loaded. It is switched as a unit,
   * like the two groups above.
   */
  @NonNull
  public final Group groupProductLoadedUI;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgFirstStep;

  @NonNull
  public final AppCompatImageView imgNoConnection;

  @NonNull
  public final AppCompatImageView imgPlayStore;

  @NonNull
  public final AppCompatImageView imgSecondStep;

  @NonNull
  public final AppCompatImageView imgThirdStep;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final FrameLayout purchaseButtonLoadingContainer;

  @NonNull
  public final ConstraintLayout purchaseProductFragmentRoot;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A shimmer container. Its animation is driven through startShimmer and stopShimmer on this
   * reference, independently of the views' visibility.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final View shimmerGradientBg;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView textViewCancellationInformation;

  @NonNull
  public final AppCompatTextView textViewPurchasePrimary;

  @NonNull
  public final AppCompatTextView textViewPurchaseSecondary;

  @NonNull
  public final AppCompatTextView tvFirstStepSubTitle;

  @NonNull
  public final AppCompatTextView tvFirstStepTitle;

  @NonNull
  public final AppCompatTextView tvFreeTrialInfo;

  @NonNull
  public final AppCompatTextView tvFreeTrialUIRestore;

  @NonNull
  public final AppCompatTextView tvNoConnectionSubtitle;

  @NonNull
  public final AppCompatTextView tvNoConnectionTitle;

  @NonNull
  public final AppCompatTextView tvPlayStoreErrorInfo;

  @NonNull
  public final AppCompatTextView tvPlayStoreErrorTitle;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvReadablePrice;

  @NonNull
  public final AppCompatTextView tvSecondStepSubTitle;

  @NonNull
  public final AppCompatTextView tvSecondStepTitle;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final AppCompatTextView tvTermsAndPrivacySeparator;

  @NonNull
  public final AppCompatTextView tvThirdStepSubTitle;

  @NonNull
  public final AppCompatTextView tvThirdStepTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewFirstToSecond;

  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewPlayStoreCardBg;

  @NonNull
  public final View viewScrollViewBottomShadow;

  @NonNull
  public final View viewSecondToThird;

  @NonNull
  public final View viewStatusBarBg;

  @NonNull
  public final View viewThirdToBottom;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * variables with it. The other arguments are matched to fields only by position. Swapping two
   * views of the same type would still compile and would silently point a field at the wrong view,
   * so parameter order must stay in step with the assignments below.
   */
  protected ActivityPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGoPlayStore, ConstraintLayout btnPurchase, FrameLayout frgToolbar,
      Group groupNoConnection, Group groupPlayStore, Group groupProductLoadedUI,
      AppCompatImageView imgClose, AppCompatImageView imgFirstStep, AppCompatImageView imgNoConnection,
      AppCompatImageView imgPlayStore, AppCompatImageView imgSecondStep,
      AppCompatImageView imgThirdStep, FrameLayout loadingContainer,
      FrameLayout purchaseButtonLoadingContainer, ConstraintLayout purchaseProductFragmentRoot,
      ScrollView scrollView, ShimmerFrameLayout shimmerFrameLayout, View shimmerGradientBg,
      Space spaceBottom, Space spaceTop, AppCompatTextView textViewCancellationInformation,
      AppCompatTextView textViewPurchasePrimary, AppCompatTextView textViewPurchaseSecondary,
      AppCompatTextView tvFirstStepSubTitle, AppCompatTextView tvFirstStepTitle,
      AppCompatTextView tvFreeTrialInfo, AppCompatTextView tvFreeTrialUIRestore,
      AppCompatTextView tvNoConnectionSubtitle, AppCompatTextView tvNoConnectionTitle,
      AppCompatTextView tvPlayStoreErrorInfo, AppCompatTextView tvPlayStoreErrorTitle,
      AppCompatTextView tvPrivacy, AppCompatTextView tvReadablePrice,
      AppCompatTextView tvSecondStepSubTitle, AppCompatTextView tvSecondStepTitle,
      AppCompatTextView tvTerms, AppCompatTextView tvTermsAndPrivacySeparator,
      AppCompatTextView tvThirdStepSubTitle, AppCompatTextView tvThirdStepTitle,
      AppCompatTextView tvTitle, View viewFirstToSecond, View viewGradient,
      View viewPlayStoreCardBg, View viewScrollViewBottomShadow, View viewSecondToThird,
      View viewStatusBarBg, View viewThirdToBottom) {
    // Java requires the superclass constructor first. ViewDataBinding keeps the binding component
    // and root view given here for later binding work.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is assigned once into a final field, so later code cannot swap a view and can
    // only change the state of the one stored here.
    this.btnGoPlayStore = btnGoPlayStore;
    this.btnPurchase = btnPurchase;
    this.frgToolbar = frgToolbar;
    this.groupNoConnection = groupNoConnection;
    this.groupPlayStore = groupPlayStore;
    this.groupProductLoadedUI = groupProductLoadedUI;
    this.imgClose = imgClose;
    this.imgFirstStep = imgFirstStep;
    this.imgNoConnection = imgNoConnection;
    this.imgPlayStore = imgPlayStore;
    this.imgSecondStep = imgSecondStep;
    this.imgThirdStep = imgThirdStep;
    this.loadingContainer = loadingContainer;
    this.purchaseButtonLoadingContainer = purchaseButtonLoadingContainer;
    this.purchaseProductFragmentRoot = purchaseProductFragmentRoot;
    this.scrollView = scrollView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.shimmerGradientBg = shimmerGradientBg;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.textViewCancellationInformation = textViewCancellationInformation;
    this.textViewPurchasePrimary = textViewPurchasePrimary;
    this.textViewPurchaseSecondary = textViewPurchaseSecondary;
    this.tvFirstStepSubTitle = tvFirstStepSubTitle;
    this.tvFirstStepTitle = tvFirstStepTitle;
    this.tvFreeTrialInfo = tvFreeTrialInfo;
    this.tvFreeTrialUIRestore = tvFreeTrialUIRestore;
    this.tvNoConnectionSubtitle = tvNoConnectionSubtitle;
    this.tvNoConnectionTitle = tvNoConnectionTitle;
    this.tvPlayStoreErrorInfo = tvPlayStoreErrorInfo;
    this.tvPlayStoreErrorTitle = tvPlayStoreErrorTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvReadablePrice = tvReadablePrice;
    this.tvSecondStepSubTitle = tvSecondStepSubTitle;
    this.tvSecondStepTitle = tvSecondStepTitle;
    this.tvTerms = tvTerms;
    this.tvTermsAndPrivacySeparator = tvTermsAndPrivacySeparator;
    this.tvThirdStepSubTitle = tvThirdStepSubTitle;
    this.tvThirdStepTitle = tvThirdStepTitle;
    this.tvTitle = tvTitle;
    this.viewFirstToSecond = viewFirstToSecond;
    this.viewGradient = viewGradient;
    this.viewPlayStoreCardBg = viewPlayStoreCardBg;
    this.viewScrollViewBottomShadow = viewScrollViewBottomShadow;
    this.viewSecondToThird = viewSecondToThird;
    this.viewStatusBarBg = viewStatusBarBg;
    this.viewThirdToBottom = viewThirdToBottom;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters. getDefaultComponent may yield null when no default was registered, which
   * the next overload accepts.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here: inflateInternal inflates
    // R.layout.activity_purchase under the given root and returns the binding built for it.
    return (ActivityPurchaseBinding)ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: it forwards with the default component and ends in an inflate with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout root's layout attributes have no container to turn them into
    // layout params. Whoever later adds the returned root view to a container must supply them.
    return (ActivityPurchaseBinding)ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, null, false, component);
  }

  /**
   * For a tree already inflated from activity_purchase, where view must be that tree's root.
   */
  public static ActivityPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds a binding over the existing views for this layout id instead of inflating
    // new ones.
    return (ActivityPurchaseBinding)bind(component, view, R.layout.activity_purchase);
  }
}
