/*
 * Exposes the tab row and the sub-controller container of view_main_bottom as final fields, which
 * the subclass passes to the constructor. inflate inflates the layout through ViewDataBinding,
 * using the default binding component.
 */
package com.elvalia.photoeditorlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.photoeditorlib.R;

/**
 * Binding for view_main_bottom: the tab row and the place of the tab's sub-controller. It has no variables.
 */
public abstract class ViewMainBottomBinding extends ViewDataBinding {
  public final LinearLayout layoutMainTabs;

  public final FrameLayout layoutSubController;

  protected ViewMainBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMainTabs, FrameLayout layoutSubController) {
    // _localFieldCount is the number of observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMainTabs = layoutMainTabs;
    this.layoutSubController = layoutSubController;
  }

  @NonNull
  public static ViewMainBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot has the same meaning as in LayoutInflater: true adds the inflated layout to
    // root.
    return ViewDataBinding.<ViewMainBottomBinding>inflateInternal(inflater, R.layout.view_main_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
