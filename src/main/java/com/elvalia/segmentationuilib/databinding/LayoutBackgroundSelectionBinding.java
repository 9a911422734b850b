/*
 * Gives callers a typed handle on the RecyclerView of layout_background_selection. inflate builds
 * the layout and its binding together, while bind attaches a binding to a view already inflated
 * from that layout.
 */
package com.elvalia.segmentationuilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.segmentationuilib.R;

/**
 * Typed access to the views of layout_background_selection.
 */
public abstract class LayoutBackgroundSelectionBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor, which receives the view the subclass maps for
   * R.id.recyclerViewBackground.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewBackground;

  protected LayoutBackgroundSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerViewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewBackground = recyclerViewBackground;
  }

  @NonNull
  public static LayoutBackgroundSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the new tree is added to root,
    // as with LayoutInflater.
    return ViewDataBinding.<LayoutBackgroundSelectionBinding>inflateInternal(inflater, R.layout.layout_background_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBackgroundSelectionBinding bind(@NonNull View view) {
    // The view must be the root of layout_background_selection. The cast is needed because the
    // shared helper returns the base binding type.
    return (LayoutBackgroundSelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_background_selection);
  }
}
