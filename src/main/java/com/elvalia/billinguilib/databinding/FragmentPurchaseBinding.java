/*
 * Gives typed access to every view of the fragment_purchase layout, plus one bindable
 * PurchaseFragmentViewState variable. Callers get an instance from the static inflate or bind
 * factories, which pass R.layout.fragment_purchase to ViewDataBinding. The library inflates or
 * adopts the view tree and creates the binding around it. The view fields are final and fixed at
 * construction. The view state is read back through getViewState and offered for replacement
 * through the abstract setViewState. The short factory overloads supply DataBindingUtil's default
 * component and forward to the deprecated long forms.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elvalia.billinguilib.R;
import com.elvalia.billinguilib.fragment.purchase.PurchaseFragmentViewState;

/**
 * Declares the same view fields as ActivityPurchaseBinding, but it binds fragment_purchase and
 * adds the viewState variable. The two classes are unrelated types, so one cannot stand in for the
 * other even though their fields match.
 */
public abstract class FragmentPurchaseBinding extends ViewDataBinding {

  @Bindable
  protected PurchaseFragmentViewState mViewState;

  @NonNull
  public final AppCompatButton btnGoPlayStore;

  /**
   * A ConstraintLayout rather than a button type, so clicks are handled through plain View
   * listeners and it has no button text methods.
   */
  @NonNull
  public final ConstraintLayout btnPurchase;

  @NonNull
  public final FrameLayout frgToolbar;

  /**
   * A ConstraintLayout Group: its visibility is applied to each view it references, so the whole
   * no-connection block is shown or hidden through this single field.
   */
  @NonNull
  public final Group groupNoConnection;

  /**
   * Group for the Play Store block, switched as a unit in the same way. Setting member views'
   * visibility directly can be overridden by the group.
   */
  @NonNull
  public final Group groupPlayStore;

  /**
   * Group for the product-loaded views, toggled together like the other two groups.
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
   * A shimmer container whose animation is started and stopped through startShimmer and
   * stopShimmer on this reference.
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
   * _localFieldCount is handed to ViewDataBinding unchanged for its observable tracking. The views
   * are matched to fields purely by argument position. A swap between two views of the same type
   * compiles fine but would make the field refer to the wrong view.
   */
  protected FragmentPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    // Must run first under Java's rules. The superclass keeps the component and root view used by
    // later binding work.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once into a final field, so the set of views is fixed for the binding's
    // lifetime.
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
   * Only the signature is fixed here, and it accepts null. Its effect on mViewState and on the
   * views belongs to the implementing class.
   */
  public abstract void setViewState(@Nullable PurchaseFragmentViewState viewState);

  @Nullable
  public PurchaseFragmentViewState getViewState() {
    // Returns the field as it stands, with no fallback. Callers must handle null, for instance
    // before any state has been supplied.
    return mViewState;
  }

  /**
   * attachToRoot true adds the inflated tree to root, while false uses root only for layout
   * parameters. The default component may be null, which the long overload permits.
   */
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent arrives here. inflateInternal inflates
    // R.layout.fragment_purchase under root and returns the matching binding.
    return (FragmentPurchaseBinding)ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form that ends in an inflate with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout attributes are not turned into layout params. They
    // must be supplied when the returned root is later added to a container.
    return (FragmentPurchaseBinding)ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, null, false, component);
  }

  /**
   * For views already inflated from fragment_purchase, where view must be the root of that tree.
   */
  public static FragmentPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds a binding over the existing views for this layout id rather than
    // inflating a new tree.
    return (FragmentPurchaseBinding)bind(component, view, R.layout.fragment_purchase);
  }
}
