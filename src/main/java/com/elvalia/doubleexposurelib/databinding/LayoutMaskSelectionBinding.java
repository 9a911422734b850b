/*
 * Exposes the tab layout and recycler view of layout_mask_selection as typed references, and
 * offers static factories that inflate or bind that layout. The class declares no bindable
 * variables, so an instance serves only to reach these two views. The concrete subclass supplies
 * the rebind logic.
 */
package com.elvalia.doubleexposurelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.doubleexposurelib.R;

public abstract class LayoutMaskSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout maskCategoriesTabLayout;

  @NonNull
  public final RecyclerView maskRecyclerView;

  /**
   * Stores the two views that the concrete subclass has already resolved. They never change
   * afterwards.
   */
  protected LayoutMaskSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout maskCategoriesTabLayout, RecyclerView maskRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskCategoriesTabLayout = maskCategoriesTabLayout;
    this.maskRecyclerView = maskRecyclerView;
  }

  @NonNull
  public static LayoutMaskSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMaskSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_mask_selection and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutMaskSelectionBinding>inflateInternal(inflater, R.layout.layout_mask_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMaskSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMaskSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout parameters are not resolved against a
    // container, and the caller adds the returned view itself.
    return ViewDataBinding.<LayoutMaskSelectionBinding>inflateInternal(inflater, R.layout.layout_mask_selection, null, false, component);
  }

  @NonNull
  public static LayoutMaskSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMaskSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_mask_selection and casts the result to this type.
    return (LayoutMaskSelectionBinding)bind(component, view, R.layout.layout_mask_selection);
  }
}
