/*
 * Holds the spiral list's RecyclerView from layout_spiral_selection. inflate produces the layout
 * and its binding in one step, and bind attaches to a view tree already inflated from that layout.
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
 * Typed access to the views of layout_spiral_selection.
 */
public abstract class LayoutSpiralSelectionBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass constructor with the view at slot 1, so it stays fixed for the
   * binding's life.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewSpiral;

  protected LayoutSpiralSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerViewSpiral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewSpiral = recyclerViewSpiral;
  }

  @NonNull
  public static LayoutSpiralSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the new tree is added to root.
    return ViewDataBinding.<LayoutSpiralSelectionBinding>inflateInternal(inflater, R.layout.layout_spiral_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSpiralSelectionBinding bind(@NonNull View view) {
    return (LayoutSpiralSelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_spiral_selection);
  }
}
