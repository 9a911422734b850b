/*
 * Maps this module's layout resources to their binding classes for the data binding library.
 * getDataBinder checks a view's layout id and root tag and builds the matching binding,
 * getLayoutId goes from a tag string to a layout resource, and convertBrIdToString names variable
 * ids. Layouts this mapper does not know are left to the mappers that collectDependencies returns.
 */
package com.elvalia.duotonelib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.duotonelib.databinding.FragmentDuoToneBindingImpl;
import com.elvalia.duotonelib.databinding.ItemFilterDuoBindingImpl;
import com.elvalia.duotonelib.databinding.LayoutItemSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes for the switch in getDataBinder start at 1 because SparseIntArray.get returns 0
   * for an absent key, so 0 means the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTDUOTONE = 1;

  private static final int LAYOUT_ITEMFILTERDUO = 2;

  private static final int LAYOUT_LAYOUTITEMSELECTION = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.duotonelib.R.layout.fragment_duo_tone, LAYOUT_FRAGMENTDUOTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.duotonelib.R.layout.item_filter_duo, LAYOUT_ITEMFILTERDUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elvalia.duotonelib.R.layout.layout_item_selection, LAYOUT_LAYOUTITEMSELECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId of R.layout.item_filter_duo yields 2 and reaches the
    // LAYOUT_ITEMFILTERDUO case, while a layout from another module yields 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag records which layout variant was inflated. Each case accepts only its own
      // layout's _0 tag and throws IllegalArgumentException for any other value.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDUOTONE: {
          if ("layout/fragment_duo_tone_0".equals(tag)) {
            return new FragmentDuoToneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duo_tone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERDUO: {
          if ("layout/item_filter_duo_0".equals(tag)) {
            return new ItemFilterDuoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_duo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSELECTION: {
          if ("layout/layout_item_selection_0".equals(tag)) {
            return new LayoutItemSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_selection is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array. Otherwise it only checks that the first view has a
    // tag when the layout is known, and returns null in every case that doesn't throw.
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
    // Reverses getDataBinder's tag check: a tag such as "layout/fragment_duo_tone_0" gives that
    // layout's resource id, and a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only six ids are in InnerBrLookup, so any other BR id, such as BR.appBarViewState, gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the mappers of five other modules so their layouts can also be resolved; the
    // capacity of 5 matches the number added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagesharelib.DataBinderMapperImpl());
    result.add(new com.elvalia.maskeditlib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.hdrViewState, "hdrViewState");
      sKeys.put(BR.saveViewState, "saveViewState");
      sKeys.put(BR.selectedItemViewState, "selectedItemViewState");
      sKeys.put(BR.undoRedoViewState, "undoRedoViewState");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_duo_tone_0", com.elvalia.duotonelib.R.layout.fragment_duo_tone);
      sKeys.put("layout/item_filter_duo_0", com.elvalia.duotonelib.R.layout.item_filter_duo);
      sKeys.put("layout/layout_item_selection_0", com.elvalia.duotonelib.R.layout.layout_item_selection);
    }
  }
}
