/*
 * Typed handle to the activity_collage layout that exposes its two FrameLayout containers as final
 * fields. The inflate overloads build the views from the layout resource and bind them, while bind
 * attaches to a view tree that is already inflated. The overloads that take no component fill in
 * the default one and delegate to the deprecated forms, which call into ViewDataBinding. A
 * concrete subclass looks up the two containers and passes them to the protected constructor.
 */
package com.elvalia.collagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.collagelib.R;

public abstract class ActivityCollageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageRootContainer;

  @NonNull
  public final FrameLayout patternFragmentContainer;

  /**
   * Views are positional: a subclass must pass the root container first and the pattern container
   * second, because both are FrameLayout and a swap would still compile. _localFieldCount goes to
   * ViewDataBinding to size its observable-field listener slots.
   */
  protected ActivityCollageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout collageRootContainer, FrameLayout patternFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collageRootContainer = collageRootContainer;
    this.patternFragmentContainer = patternFragmentContainer;
  }

  @NonNull
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and its layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityCollageBinding>inflateInternal(inflater, R.layout.activity_collage, null, false, component);
  }

  @NonNull
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollageBinding>inflateInternal(inflater, R.layout.activity_collage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityCollageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from activity_collage, because the result of
    // the generic bind is cast to this type.
    return (ActivityCollageBinding)bind(component, view, R.layout.activity_collage);
  }
}
