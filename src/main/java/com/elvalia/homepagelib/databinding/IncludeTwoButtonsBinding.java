/*
 * Declares the typed button fields and the bindable view state that the generated implementation
 * fills in. It also declares static inflate and bind factories, all of which resolve to
 * R.layout.include_two_buttons.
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
import com.elvalia.homepagelib.buttonconfig.two.TwoButtonLayoutViewState;

/**
 * Binding for include_two_buttons: the old home page's 2 main buttons, drawn from a TwoButtonLayoutViewState.
 */
public abstract class IncludeTwoButtonsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonOne;

  @NonNull
  public final LinearLayout buttonTwo;

  /**
   * Holds the last state passed to setViewState; getViewState returns it as is, and it is null
   * until a state is set.
   */
  @Bindable
  protected TwoButtonLayoutViewState mViewState;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the two button
   * layouts are assigned once here and stay final.
   */
  protected IncludeTwoButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonOne, LinearLayout buttonTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
  }

  public abstract void setViewState(@Nullable TwoButtonLayoutViewState viewState);

  @Nullable
  public TwoButtonLayoutViewState getViewState() {
    return mViewState;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters for the inflated view.
   */
  @NonNull
  public static IncludeTwoButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTwoButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeTwoButtonsBinding>inflateInternal(inflater, R.layout.include_two_buttons, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the new root view has no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static IncludeTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeTwoButtonsBinding>inflateInternal(inflater, R.layout.include_two_buttons, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from include_two_buttons instead of inflating a new
   * one.
   */
  public static IncludeTwoButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTwoButtonsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (IncludeTwoButtonsBinding)bind(bindingComponent, view, R.layout.include_two_buttons);
  }
}
