/*
 * Exposes the five action layouts of view_effect_controller as final fields. The subclass finds
 * the views and passes them to the constructor. inflate inflates the layout through
 * ViewDataBinding, using the default binding component, and returns the binding as this type.
 */
package com.elvalia.photoeditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.photoeditorlib.R;

/**
 * Binding for view_effect_controller: the effect tools' action layouts. It has no variables.
 */
public abstract class ViewEffectControllerBinding extends ViewDataBinding {
  public final LinearLayout layoutActionBackground;

  public final LinearLayout layoutActionDrip;

  public final LinearLayout layoutActionFx;

  public final LinearLayout layoutActionMotion;

  public final LinearLayout layoutActionSpiral;

  protected ViewEffectControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionBackground, LinearLayout layoutActionDrip, LinearLayout layoutActionFx, LinearLayout layoutActionMotion, LinearLayout layoutActionSpiral) {
    // _localFieldCount is the number of observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBackground = layoutActionBackground;
    this.layoutActionDrip = layoutActionDrip;
    this.layoutActionFx = layoutActionFx;
    this.layoutActionMotion = layoutActionMotion;
    this.layoutActionSpiral = layoutActionSpiral;
  }

  @NonNull
  public static ViewEffectControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot has the same meaning as in LayoutInflater: true adds the inflated layout to
    // root.
    return ViewDataBinding.<ViewEffectControllerBinding>inflateInternal(inflater, R.layout.view_effect_controller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
