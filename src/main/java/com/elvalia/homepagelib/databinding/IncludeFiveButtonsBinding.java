/*
 * Declares the five button containers of the five-button layout, the bound
 * FiveButtonLayoutViewState, and the static factories that create the binding. The non-deprecated
 * inflate and bind overloads pass the default binding component to their deprecated counterparts,
 * which accept any component. The concrete subclass supplies setViewState and the redraw.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.buttonconfig.five.FiveButtonLayoutViewState;

/**
 * Binding for include_five_buttons: the old home page's 5 main buttons, drawn from a FiveButtonLayoutViewState.
 */
public abstract class IncludeFiveButtonsBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, not button order (five, four, one, three, two); the
   * constructor parameters follow the same order.
   */
  @NonNull
  public final FrameLayout buttonFive;

  @NonNull
  public final FrameLayout buttonFour;

  @NonNull
  public final FrameLayout buttonOne;

  @NonNull
  public final FrameLayout buttonThree;

  @NonNull
  public final FrameLayout buttonTwo;

  /**
   * Holds the last state passed to setViewState, including null.
   */
  @Bindable
  protected FiveButtonLayoutViewState mViewState;

  protected IncludeFiveButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonFive, FrameLayout buttonFour, FrameLayout buttonOne, FrameLayout buttonThree, FrameLayout buttonTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFive = buttonFive;
    this.buttonFour = buttonFour;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
  }

  /**
   * Subclasses store the state and mark it dirty; the views change only on the next rebind.
   */
  public abstract void setViewState(@Nullable FiveButtonLayoutViewState viewState);

  @Nullable
  public FiveButtonLayoutViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static IncludeFiveButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFiveButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeFiveButtonsBinding>inflateInternal(inflater, R.layout.include_five_buttons, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IncludeFiveButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no parent layout parameters
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFiveButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeFiveButtonsBinding>inflateInternal(inflater, R.layout.include_five_buttons, null, false, bindingComponent);
  }

  public static IncludeFiveButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeFiveButtonsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (IncludeFiveButtonsBinding)bind(bindingComponent, view, R.layout.include_five_buttons);
  }
}
