/*
 * Declares the four button containers of the four-button layout, the bound
 * FourButtonLayoutViewState, and static factories that inflate or bind include_four_buttons. The
 * non-deprecated overloads pass the default binding component on to the deprecated ones. The
 * concrete subclass supplies setViewState and the redraw. Unlike in the five-button binding, the
 * containers here are LinearLayouts.
 */
package com.elvalia.homepagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.buttonconfig.four.FourButtonLayoutViewState;

/**
 * Binding for include_four_buttons: the old home page's 4 main buttons, drawn from a FourButtonLayoutViewState.
 */
public abstract class IncludeFourButtonsBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters run in alphabetical order (four, one, three, two), not
   * button order; a subclass must pass its views in that order.
   */
  @NonNull
  public final LinearLayout buttonFour;

  @NonNull
  public final LinearLayout buttonOne;

  @NonNull
  public final LinearLayout buttonThree;

  @NonNull
  public final LinearLayout buttonTwo;

  /**
   * Holds the last state given to setViewState, null included; getViewState returns it unchanged.
   */
  @Bindable
  protected FourButtonLayoutViewState mViewState;

  protected IncludeFourButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonFour, LinearLayout buttonOne, LinearLayout buttonThree, LinearLayout buttonTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFour = buttonFour;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
  }

  public abstract void setViewState(@Nullable FourButtonLayoutViewState viewState);

  @Nullable
  public FourButtonLayoutViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static IncludeFourButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFourButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeFourButtonsBinding>inflateInternal(inflater, R.layout.include_four_buttons, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IncludeFourButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root has no layout parameters from a container until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFourButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeFourButtonsBinding>inflateInternal(inflater, R.layout.include_four_buttons, null, false, bindingComponent);
  }

  public static IncludeFourButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeFourButtonsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Pass a bindingComponent only when not using the default one, which the single-argument bind
    // supplies.
    return (IncludeFourButtonsBinding)bind(bindingComponent, view, R.layout.include_four_buttons);
  }
}
