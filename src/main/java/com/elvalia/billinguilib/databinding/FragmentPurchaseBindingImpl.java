/*
 * Binds fragment_purchase to a PurchaseFragmentViewState: setViewState stores the state and marks
 * it dirty, a rebind is requested, and executeBindings copies the state's product and Play Store
 * error visibilities onto the two groups. mDirtyFlags is the state the setter, invalidateAll and
 * executeBindings share, and each reads or writes it inside synchronized(this) so a change made
 * during a binding pass is not lost. The constructor maps the views into slots, hands them to the
 * base class and forces a first binding.
 */
package com.elvalia.billinguilib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.billinguilib.BR;
import com.elvalia.billinguilib.R;

/**
 * Binds the offer group and the Play Store error group to the view state.
 */
public class FragmentPurchaseBindingImpl extends FragmentPurchaseBinding {

  /**
   * The layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view with an id to its slot in the bindings array; slots 0 to 2 hold the root and
    // the two bound groups, which mapBindings finds by their binding tags instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.btnGoPlayStore, 3);
    sViewsWithIds.put(R.id.btnPurchase, 4);
    sViewsWithIds.put(R.id.frgToolbar, 5);
    sViewsWithIds.put(R.id.groupNoConnection, 6);
    sViewsWithIds.put(R.id.imgClose, 7);
    sViewsWithIds.put(R.id.imgFirstStep, 8);
    sViewsWithIds.put(R.id.imgNoConnection, 9);
    sViewsWithIds.put(R.id.imgPlayStore, 10);
    sViewsWithIds.put(R.id.imgSecondStep, 11);
    sViewsWithIds.put(R.id.imgThirdStep, 12);
    sViewsWithIds.put(R.id.loadingContainer, 13);
    sViewsWithIds.put(R.id.purchaseButtonLoadingContainer, 14);
    sViewsWithIds.put(R.id.scrollView, 15);
    sViewsWithIds.put(R.id.shimmerFrameLayout, 16);
    sViewsWithIds.put(R.id.shimmerGradientBg, 17);
    sViewsWithIds.put(R.id.spaceBottom, 18);
    sViewsWithIds.put(R.id.spaceTop, 19);
    sViewsWithIds.put(R.id.textViewCancellationInformation, 20);
    sViewsWithIds.put(R.id.textViewPurchasePrimary, 21);
    sViewsWithIds.put(R.id.textViewPurchaseSecondary, 22);
    sViewsWithIds.put(R.id.tvFirstStepSubTitle, 23);
    sViewsWithIds.put(R.id.tvFirstStepTitle, 24);
    sViewsWithIds.put(R.id.tvFreeTrialInfo, 25);
    sViewsWithIds.put(R.id.tvFreeTrialUIRestore, 26);
    sViewsWithIds.put(R.id.tvNoConnectionSubtitle, 27);
    sViewsWithIds.put(R.id.tvNoConnectionTitle, 28);
    sViewsWithIds.put(R.id.tvPlayStoreErrorInfo, 29);
    sViewsWithIds.put(R.id.tvPlayStoreErrorTitle, 30);
    sViewsWithIds.put(R.id.tvPrivacy, 31);
    sViewsWithIds.put(R.id.tvReadablePrice, 32);
    sViewsWithIds.put(R.id.tvSecondStepSubTitle, 33);
    sViewsWithIds.put(R.id.tvSecondStepTitle, 34);
    sViewsWithIds.put(R.id.tvTerms, 35);
    sViewsWithIds.put(R.id.tvTermsAndPrivacySeparator, 36);
    sViewsWithIds.put(R.id.tvThirdStepSubTitle, 37);
    sViewsWithIds.put(R.id.tvThirdStepTitle, 38);
    sViewsWithIds.put(R.id.tvTitle, 39);
    sViewsWithIds.put(R.id.viewFirstToSecond, 40);
    sViewsWithIds.put(R.id.viewGradient, 41);
    sViewsWithIds.put(R.id.viewPlayStoreCardBg, 42);
    sViewsWithIds.put(R.id.viewScrollViewBottomShadow, 43);
    sViewsWithIds.put(R.id.viewSecondToThird, 44);
    sViewsWithIds.put(R.id.viewStatusBarBg, 45);
    sViewsWithIds.put(R.id.viewThirdToBottom, 46);
  }

  public FragmentPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 47 slots: the root, the two bound groups and the 44 views with ids in slots 3 to 46.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }

  private FragmentPurchaseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked; the casts hand each slot to the base class's
    // view fields in its parameter order, so the slot numbers above must match this list.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ScrollView) bindings[15]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
        , (android.view.View) bindings[17]
        , (android.widget.Space) bindings[18]
        , (android.widget.Space) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
        , (android.view.View) bindings[40]
        , (android.view.View) bindings[41]
        , (android.view.View) bindings[42]
        , (android.view.View) bindings[43]
        , (android.view.View) bindings[44]
        , (android.view.View) bindings[45]
        , (android.view.View) bindings[46]
        );
    // The binding tags were needed only while mapBindings looked for the views; setRootTag then
    // links the root to this binding.
    this.groupPlayStore.setTag(null);
    this.groupProductLoadedUI.setTag(null);
    this.purchaseProductFragmentRoot.setTag(null);
    setRootTag(root);
    // Forces a first binding even when no view state is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the catch-all flag; it replaces the all-ones start value, and executeBindings
        // treats it like a viewState change because it tests 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the start value of all ones, means executeBindings still has
        // work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // viewState is this layout's only variable; false tells the caller any other id doesn't belong
    // here.
    if (BR.viewState == variableId) {
      setViewState((com.elvalia.billinguilib.fragment.purchase.PurchaseFragmentViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable com.elvalia.billinguilib.fragment.purchase.PurchaseFragmentViewState ViewState) {
    // The state is stored before its flag is set, so a binding pass that sees the flag reads the
    // new state.
    this.mViewState = ViewState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Registered callbacks hear of the change now; requestRebind schedules executeBindings instead
    // of running it here.
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared together under the lock, so a setter called during this pass
      // sets fresh bits and triggers another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elvalia.billinguilib.fragment.purchase.PurchaseFragmentViewState viewState = mViewState;
    // 0 is View.VISIBLE, so with a null state both groups are shown.
    int viewStateProductVisibility = 0;
    int viewStatePlayStoreErrorVisibility = 0;

    // 0x3 covers a viewState change and invalidateAll; with neither bit set the groups keep their
    // current visibility.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewState != null) {
          viewStateProductVisibility = viewState.getProductVisibility();
          viewStatePlayStoreErrorVisibility = viewState.getPlayStoreErrorVisibility();
        }
        this.groupPlayStore.setVisibility(viewStatePlayStoreErrorVisibility);
        this.groupProductLoadedUI.setVisibility(viewStateProductVisibility);
    }
  }
  /**
   * Starts with every bit set, so hasPendingBindings answers true until the constructor's
   * invalidateAll replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): null
    flag mapping end*/
}
