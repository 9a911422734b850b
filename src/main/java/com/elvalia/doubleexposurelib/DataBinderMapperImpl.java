/*
 * Resolves the three layouts of this module to their binding classes. A static SparseIntArray
 * turns a layout resource id into a small local id. A switch on that id checks the root view's tag
 * and builds the matching binding. Two more static tables turn tags back into layout ids and
 * bindable ids back into names. Anything not in these tables yields null or 0, and the
 * data-binding library can then ask the mappers listed by collectDependencies.
 */
package com.elvalia.doubleexposurelib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.doubleexposurelib.databinding.FragmentDoubleExposureBindingImpl;
import com.elvalia.doubleexposurelib.databinding.ItemMaskImageBindingImpl;
import com.elvalia.doubleexposurelib.databinding.LayoutMaskSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes; unknown layouts are left to the mappers of
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTDOUBLEEXPOSURE = 1;

  private static final int LAYOUT_ITEMMASKIMAGE = 2;

  private static final int LAYOUT_LAYOUTMASKSELECTION = 3;

  /**
   * Resource id to local id. SparseIntArray.get returns 0 for a key it does not hold, which is why
   * the local ids start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.doubleexposurelib.R.layout.fragment_double_exposure, LAYOUT_FRAGMENTDOUBLEEXPOSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.doubleexposurelib.R.layout.item_mask_image, LAYOUT_ITEMMASKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.doubleexposurelib.R.layout.layout_mask_selection, LAYOUT_LAYOUTMASKSELECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A local id of 0 means the layout is not one of this module's, so the method falls through to
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDOUBLEEXPOSURE: {
          // The root view's tag must be exactly layout/fragment_double_exposure_0; for example,
          // this layout id with the tag layout/item_mask_image_0 throws instead of building the
          // wrong binding class.
          if ("layout/fragment_double_exposure_0".equals(tag)) {
            return new FragmentDoubleExposureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_double_exposure is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMASKIMAGE: {
          if ("layout/item_mask_image_0".equals(tag)) {
            return new ItemMaskImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mask_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMASKSELECTION: {
          if ("layout/layout_mask_selection_0".equals(tag)) {
            return new LayoutMaskSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mask_selection is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In this mapper the array form builds no binding: it returns null for every input and throws
    // only when one of the three known layouts has a first view without a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The reverse of the tag check: for example, "layout/item_mask_image_0" gives
    // R.layout.item_mask_image, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0, 14, 16 and 22 have names here; any other id, including the other BR values,
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts not matched here are looked up in these two mappers, the base adapters one and the
    // android_core one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.saveViewState, "saveViewState");
      sKeys.put(BR.segmentationViewState, "segmentationViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_double_exposure_0", com.elvalia.doubleexposurelib.R.layout.fragment_double_exposure);
      sKeys.put("layout/item_mask_image_0", com.elvalia.doubleexposurelib.R.layout.item_mask_image);
      sKeys.put("layout/layout_mask_selection_0", com.elvalia.doubleexposurelib.R.layout.layout_mask_selection);
    }
  }
}
